package com.lorrezo.android.mist.core.ui;

public final class R {
	public R() {
	}
}
