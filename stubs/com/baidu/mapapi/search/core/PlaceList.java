/*
 * Part of the stand-in for the Baidu Map SDK search part (not served by any registry): the small
 * place list that the stand-in searches and reverse-geocodes against. It is read once from
 * stubs/places.txt (relative to the working directory, else "places.txt" on the class path), one
 * place a line: name|address|street|district|city|latitude|longitude. Lines starting with # are
 * comments.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PlaceList {

    public static class Place {
        public String name;
        public String address;
        public String street;
        public String district;
        public String city;
        public LatLng location;
    }

    private static List<Place> sPlaces;

    public static synchronized List<Place> all() {
        if (sPlaces == null) {
            sPlaces = load();
        }
        return sPlaces;
    }

    /** Same city, whether or not a name ends with 市 ("上海" and "上海市"). */
    public static boolean sameCity(String a, String b) {
        return shortCity(a).equals(shortCity(b));
    }

    /** Distance in metres, flat-earth approximation (good enough inside a city). */
    public static double distance(LatLng a, LatLng b) {
        double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double y = Math.toRadians(b.latitude - a.latitude);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    private static String shortCity(String city) {
        String s = city.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    private static List<Place> load() {
        List<Place> places = new ArrayList<>();
        try {
            InputStream in;
            File file = new File("stubs/places.txt");
            if (file.exists()) {
                in = new FileInputStream(file);
            } else {
                in = PlaceList.class.getClassLoader().getResourceAsStream("places.txt");
            }
            if (in == null) {
                return places;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                Place place = new Place();
                place.name = f[0];
                place.address = f[1];
                place.street = f[2];
                place.district = f[3];
                place.city = f[4];
                place.location = new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                places.add(place);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return places;
    }
}
