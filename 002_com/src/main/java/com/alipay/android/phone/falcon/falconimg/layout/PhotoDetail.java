/*
 * A plain holder for a picture's integer width and height, both starting at 0.
 */
package com.alipay.android.phone.falcon.falconimg.layout;

public class PhotoDetail {
	
	public int width = 0;
	
	public int height = 0;

}
