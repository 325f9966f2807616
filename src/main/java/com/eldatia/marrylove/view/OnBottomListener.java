/*
 * Declares one no-argument callback for implementers to run when content reaches bottom.
 */
package com.eldatia.marrylove.view;

public interface OnBottomListener {
	/**
	 * 滚动到到底时回调用
	 */
	public void onBottom();
}
