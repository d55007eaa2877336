/*
 * Marker interface with no methods; its only member is a constant class reference.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public interface BaseModel {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
