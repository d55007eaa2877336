package com.lorrezo.android.mist.core.ui;

/**
 * Style resource IDs; values must match the packaged resources, so never renumber them.
 */
public final class R$style {
	public static final int AppBaseTheme = 1426456576;
	public static final int AppTheme = 1426456577;

	public R$style() {
	}
}
