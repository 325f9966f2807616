/*
 * Single callback passing a FlexiScrollView with its current and old x and y values.
 */
package com.eldatia.marrylove.view;

public interface ScrollViewListener {
	void onScrollChanged(FlexiScrollView scrollView, int x, int y, int oldx, int oldy);
}
