/*
 * Marker item for the footer at the end of the list; its key is null.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.lorrezo.android.block.IDelegateData;

public class HeadLineFooter implements IDelegateData {
    @Override
    public String uniqueKey() {
        return null;
    }
}
