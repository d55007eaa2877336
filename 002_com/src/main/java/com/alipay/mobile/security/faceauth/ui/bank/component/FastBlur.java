/*
 * Blurs a bitmap with a stack blur that weights neighbours in a triangle over 2*radius+1 pixels.
 * The blur works on the bitmap itself or on a mutable copy. The pixels are read into one array,
 * blurred row by row into three channel arrays, then blurred column by column back into that array
 * and written to the bitmap. Edge pixels are repeated past the borders, and alpha is kept from the
 * source.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.graphics.Bitmap;

public class FastBlur {
	// Stack blur: a horizontal pass into pr/pg/pb, then a vertical pass back into the pixels
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap;
		// When reuse is allowed, the caller's bitmap is changed and returned, so it must be
		// mutable for setPixels; otherwise a mutable copy with the same config is blurred.
		if (canReuseInBitmap) {
			bitmap = sentBitmap;
		} else {
			Bitmap.Config config = sentBitmap.getConfig();
			boolean mutable = true;
			bitmap = sentBitmap.copy(config, mutable);
		}
		// A radius of zero or less returns null instead of a bitmap.
		if (radius <= 0) {
			return null;
		} else {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int[] original = new int[width * height];
			bitmap.getPixels(original, 0, width, 0, 0, width, height);
			int offsetMax = width - 1;
			int heightMax = height - 1;
			int totalSize = width * height;
			int radiusSize = radius + radius + 1;
			int[] pr = new int[totalSize];
			int[] pg = new int[totalSize];
			int[] pb = new int[totalSize];
			int[] divide = new int[Math.max(width, height)];
			// divRadius becomes (radius+1)^2, the sum of the weights. For radius 2 the weights are
			// 1,2,3,2,1, which sum to 9, and dv[v] = v/9 covers every sum up to 255*9.
			int divRadius = (radiusSize + 1) >> 1;
			divRadius = divRadius * divRadius;
			int[] dv = new int[divRadius * 256];
			for (int value = 0; value < divRadius * 256; value++) {
				dv[value] = value / divRadius;
			}
			int[][] stack = new int[radiusSize][3];
			int r1 = radius + 1;
			int yw = 0;
			int yi = 0;
			for (int h = 0; h < height; h++) {
				int rinsum = 0;
				int ginsum = 0;
				int binsum = 0;
				int routsum = 0;
				int goutsum = 0;
				int boutsum = 0;
				int rsum = 0;
				int gsum = 0;
				int bsum = 0;
				// Primes the window for a row, with x clamped to 0..offsetMax so the first pixel
				// fills the left half. The out sums take i <= 0 and the in sums take i > 0.
				for (int i = -radius; i <= radius; i++) {
					int p = original[Math.min(offsetMax, Math.max(i, 0)) + yi];
					int[] sir = stack[i + radius];
					sir[0] = (p & 0xff0000) >> 16;
					sir[1] = (p & 0xff00) >> 8;
					sir[2] = p & 0xff;
					int rbs = r1 - Math.abs(i);
					rsum += sir[0] * rbs;
					gsum += sir[1] * rbs;
					bsum += sir[2] * rbs;
					if (i > 0) {
						rinsum += sir[0];
						ginsum += sir[1];
						binsum += sir[2];
					} else {
						routsum += sir[0];
						goutsum += sir[1];
						boutsum += sir[2];
					}
				}
				int stackpointer = radius;
				// Each step emits the weighted average and subtracts the out sum, which drops one
				// weight from the left half. It then swaps the leaving pixel for the entering one,
				// adds the in sum, and moves the new centre pixel from the in sums to the out
				// sums.
				for (int x = 0; x < width; x++) {
					pr[yi] = dv[rsum];
					pg[yi] = dv[gsum];
					pb[yi] = dv[bsum];
					rsum -= routsum;
					gsum -= goutsum;
					bsum -= boutsum;
					int[] sir = stack[(stackpointer - radius + radiusSize) % radiusSize];
					routsum -= sir[0];
					goutsum -= sir[1];
					boutsum -= sir[2];
					if (h == 0) {
						// The clamped source column for each x is computed on the first row and
						// reused for every later row.
						divide[x] = Math.min(x + radius + 1, offsetMax);
					}
					int p = original[divide[x] + yw];
					sir[0] = (p & 0xff0000) >> 16;
					sir[1] = (p & 0xff00) >> 8;
					sir[2] = p & 0xff;
					rinsum += sir[0];
					ginsum += sir[1];
					binsum += sir[2];
					rsum += rinsum;
					gsum += ginsum;
					bsum += binsum;
					stackpointer = (stackpointer + 1) % radiusSize;
					sir = stack[stackpointer % radiusSize];
					routsum += sir[0];
					goutsum += sir[1];
					boutsum += sir[2];
					rinsum -= sir[0];
					ginsum -= sir[1];
					binsum -= sir[2];
					yi++;
				}
				yw += width;
			}
			for (int x = 0; x < width; x++) {
				int rinsum = 0;
				int ginsum = 0;
				int binsum = 0;
				int routsum = 0;
				int goutsum = 0;
				int boutsum = 0;
				int rsum = 0;
				int gsum = 0;
				int bsum = 0;
				// yp starts radius rows above the column. max(0, yp) clamps the top, and yp stops
				// advancing at heightMax, which clamps the bottom.
				int yp = -radius * width;
				for (int i = -radius; i <= radius; i++) {
					int index = Math.max(0, yp) + x;
					int[] sir = stack[i + radius];
					sir[0] = pr[index];
					sir[1] = pg[index];
					sir[2] = pb[index];
					int rbs = r1 - Math.abs(i);
					rsum += pr[index] * rbs;
					gsum += pg[index] * rbs;
					bsum += pb[index] * rbs;
					if (i > 0) {
						rinsum += sir[0];
						ginsum += sir[1];
						binsum += sir[2];
					} else {
						routsum += sir[0];
						goutsum += sir[1];
						boutsum += sir[2];
					}
					if (i < heightMax) {
						yp += width;
					}
				}
				int index = x;
				int stackpointer = radius;
				for (int y = 0; y < height; y++) {
					// Alpha comes from the source pixel, which the horizontal pass left unchanged.
					original[index] = (0xff000000 & original[index]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
					rsum -= routsum;
					gsum -= goutsum;
					bsum -= boutsum;
					int[] sir = stack[(stackpointer - radius + radiusSize) % radiusSize];
					routsum -= sir[0];
					goutsum -= sir[1];
					boutsum -= sir[2];
					if (x == 0) {
						// Stored as a row offset (row times width), so the index is just divide[y]
						// + x.
						divide[y] = Math.min(y + r1, heightMax) * width;
					}
					int p = divide[y] + x;
					sir[0] = pr[p];
					sir[1] = pg[p];
					sir[2] = pb[p];
					rinsum += sir[0];
					ginsum += sir[1];
					binsum += sir[2];
					rsum += rinsum;
					gsum += ginsum;
					bsum += binsum;
					stackpointer = (stackpointer + 1) % radiusSize;
					sir = stack[stackpointer];
					routsum += sir[0];
					goutsum += sir[1];
					boutsum += sir[2];
					rinsum -= sir[0];
					ginsum -= sir[1];
					binsum -= sir[2];
					index += width;
				}
			}
			bitmap.setPixels(original, 0, width, 0, 0, width, height);
			return bitmap;
		}
	}
}
