/*
 * Empty utility class with no members.
 */
package com.eldatia.marrylove.utils;

public class SPListUtil {
}
