package com.lorrezo.android.mist.core.ui;

/**
 * Layout resource IDs; values must match the packaged resources, so never renumber them.
 */
public final class R$layout {
	public static final int activity_mist_list_page = 1426259968;
	public static final int activity_mist_page = 1426259969;
	public static final int activity_mist_simple_page = 1426259970;
	public static final int title_bar = 1426259971;

	public R$layout() {
	}
}
