package com.lorrezo.android.mist.core.ui;

/**
 * Drawable resource IDs for the title bar; values must match the packaged resources or lookups
 * resolve the wrong drawable.
 */
public final class R$drawable {
	public static final int title_bar_back_btn = 1426194432;
	public static final int title_bar_back_btn_bg_selector = 1426194433;
	public static final int title_bar_back_btn_press = 1426194434;
	public static final int title_bar_back_btn_selector = 1426194435;
	public static final int title_bar_more_btn_selector = 1426194436;
	public static final int titlebar_bg = 1426194437;
	public static final int titlebar_more_normal = 1426194438;
	public static final int titlebar_more_press = 1426194439;

	public R$drawable() {
	}
}
