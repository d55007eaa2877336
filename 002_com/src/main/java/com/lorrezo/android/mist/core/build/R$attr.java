package com.lorrezo.android.mist.core.build;

/**
 * No attribute ids are generated for this bundle, so the class has no fields.
 */
public final class R$attr {
}
