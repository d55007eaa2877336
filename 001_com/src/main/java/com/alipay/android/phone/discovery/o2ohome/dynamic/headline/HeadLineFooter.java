/*
 * Empty data marker that makes the adapter show the footer row.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.lorrezo.android.block.IDelegateData;

public class HeadLineFooter implements IDelegateData {
    @Override
    public String uniqueKey() {
        return null;
    }
}
