/*
 * Exposes the END_SMALL TruncateAt constant, read once by name through ReflectionUtil when the
 * class initializes.
 */
package com.lorrezo.android.asyncdisplay.compat.text;

import android.text.TextUtils.TruncateAt;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.compat.ReflectionUtil;

/**
 * Provides Compatible {@link android.text.TextUtils.TruncateAt}
 */
public class TextUtils_TruncateAtCompat {
  public static final TruncateAt END_SMALL;
  static {
    Object oo = ReflectionUtil.getField(TruncateAt.class, "END_SMALL", null);
    // Stays null when the read yields null, so callers must check before passing it on.
    END_SMALL = oo == null ? null : (TruncateAt)oo;
  }

  public TextUtils_TruncateAtCompat() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
