package com.lorrezo.android.mist.core.ui;

/**
 * Menu resource ID; the value must match the packaged resources, so never renumber it.
 */
public final class R$menu {
	public static final int main = 1426522112;

	public R$menu() {
	}
}
