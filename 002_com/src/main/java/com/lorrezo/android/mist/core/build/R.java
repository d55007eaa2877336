package com.lorrezo.android.mist.core.build;

public final class R {
}
