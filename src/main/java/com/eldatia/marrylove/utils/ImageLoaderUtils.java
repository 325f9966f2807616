/*
 * Each method builds one Glide request from the context, loads the url and binds it into the view.
 * The four centerCrop variants are identical apart from their names, and so are the two
 * placeholder variants.
 */
package com.eldatia.marrylove.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images by URL into ImageViews with Glide. The variants name the places they serve
 * (banners, city recommendations, self-drive cars, list pictures, business cards).
 */
public class ImageLoaderUtils {

    /**
     * The url is loaded exactly as given, so a relative path has to be made full before it is
     * passed in.
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder is shown while loading and error when the load fails; both are drawable resource
     * ids.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * centerCrop fills the whole view and cuts off the overflow, keeping the image's aspect ratio.
     */
    public static void displayBranner(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void displayCityCarBac(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void displaySelfCar(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void displayTwo(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void displayMingpian(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
