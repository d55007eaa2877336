/*
 * Divider item for the block list, keyed by a settable uniqueKey and shown by default.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.lorrezo.android.block.IDelegateData;

public class DivideData implements IDelegateData {
    public String uniqueKey;
    public boolean show = true;

    public String uniqueKey() {
        return this.uniqueKey;
    }
}
