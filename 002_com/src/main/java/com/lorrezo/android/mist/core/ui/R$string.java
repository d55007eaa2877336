package com.lorrezo.android.mist.core.ui;

/**
 * String resource IDs; values must match the packaged resources, so never renumber them.
 */
public final class R$string {
	public static final int action_settings = 1426391040;
	public static final int app_name = 1426391041;
	public static final int hello = 1426391042;
	public static final int hello_world = 1426391043;

	public R$string() {
	}
}
