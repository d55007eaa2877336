/*
 * Finds, by tag, the row container and the whole block view that the gourmet resolver fills or
 * hides.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.LinearLayout;

import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

public class GourmetResolver$Holder extends ResolverHolder{
    public LinearLayout content;
    public View block;

    public GourmetResolver$Holder(View root) {
        content = (LinearLayout) root.findViewWithTag("content");
        block = root.findViewWithTag("gourmet_block");
    }
}
