/*
 * Supplies KbViewFlipper's pages: its startFlipping reads getCount, then calls getView for each
 * index from 0 below that count.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class FlipperAdapter {

	public FlipperAdapter() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    public abstract int getCount();

    public abstract View getView(int current);
}
