/*
 * Holds one image request: a URL and target size, plus the ImageView that ImageLoaderCallback
 * fills once loading succeeds.
 */
package com.alipay.android.shareassist.utils;

import android.widget.ImageView;

public class ImageLoader {

	public final String url;
	final ImageView view;
	public final int width;
	public final int height;

	public ImageLoader(String url,ImageView imageView, int width, int height) {
		this.url = url;
		this.view = imageView;
		this.width = width;
		this.height = height;
	}
}
