package com.lorrezo.android.mist.core.ui;

/**
 * Dimension resource IDs; each value must match the packaged resource table, so edit none by hand.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 1426325504;
	public static final int activity_vertical_margin = 1426325505;

	public R$dimen() {
	}
}
