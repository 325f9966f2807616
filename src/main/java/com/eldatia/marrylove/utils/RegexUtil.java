package com.eldatia.marrylove.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexUtil {

    // A mainland mobile number: 11 digits starting with 1.
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobile(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }
}
