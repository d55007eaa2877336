package com.alipay.wealthbffweb.stock;

import com.alipay.android.hackbyte.ClassVerifier;

public interface StockQengineSetting {
    // Always String.class; the other branch only keeps a reference to ClassVerifier.
    public static final Class sInjector = (Boolean.TRUE ? String.class : ClassVerifier.class);

    /**
     * Takes no arguments; the whole answer comes back as one QengineSettingResponse.
     */
    QengineSettingResponse query();
}
