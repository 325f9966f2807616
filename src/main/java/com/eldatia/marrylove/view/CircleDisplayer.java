/*
 * Displays a loaded picture as a circle cut from its centre square: the output is a transparent
 * square as wide as the picture's shorter side, with the circle painted onto it from a shader over
 * the original picture.
 */
package com.eldatia.marrylove.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Universal Image Loader displayer that shows the loaded picture cut to a circle (the centre
 * square of the picture).
 */
public class CircleDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The side of the square output, e.g. 32 for a 48x32 picture.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // A new ARGB_8888 bitmap starts fully transparent, so the corners outside the circle stay
        // see-through.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifts the canvas so the centre of the picture falls at the centre of the output. For
        // 48x32 this is (-8, 0), and the circle centred at (24, 16) with radius 16 lands at (16,
        // 16) in the 32x32 output. The divisor is 2f, so an odd difference gives half-pixel
        // offsets.
        canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        paint.setShader(shader);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
        imageAware.setImageBitmap(output);
    }
}
