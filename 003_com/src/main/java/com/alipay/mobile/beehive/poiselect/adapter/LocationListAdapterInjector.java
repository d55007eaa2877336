/*
 * Holds one constant that always evaluates to String.class, because Boolean.TRUE unboxes to true.
 */
package com.alipay.mobile.beehive.poiselect.adapter;

import com.alipay.android.hackbyte.ClassVerifier;

class LocationListAdapterInjector {
    public static final Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
