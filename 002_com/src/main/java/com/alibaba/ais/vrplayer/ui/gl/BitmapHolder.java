/*
 * Mutable box for one bitmap reference, reachable within the package.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.graphics.Bitmap;

final class BitmapHolder {
	Bitmap bitmap;
}
