package com.alipay.mobile.android.mvp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Interfaces hold no statements, so the reference sits in a field initializer. sInjector always
 * evaluates to String.class.
 */
public interface IManager {
    // Refers to ClassVerifier without ever loading it
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
