package com.lorrezo.android.asyncdisplay.data;

import com.alipay.android.hackbyte.ClassVerifier;

public interface DataId {
    // Always String.class; the other branch only keeps a reference to ClassVerifier
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * Implementers give BindData an id to use instead of hashCode().
     */
    Object getDataId();
}
