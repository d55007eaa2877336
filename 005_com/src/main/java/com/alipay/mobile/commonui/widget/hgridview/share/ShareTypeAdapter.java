/*
 * Adapter over a list of Integer share types, taking both icon and label straight from the base
 * class lookups.
 */
package com.alipay.mobile.commonui.widget.hgridview.share;

import android.content.Context;

import java.util.ArrayList;

/**
 * @description 传入 List<Integer>
 */
public class ShareTypeAdapter extends ShareItemAdapter {

    public ShareTypeAdapter(Context context, ArrayList items) {
        super(context, items);
    }

    @Override
    int getBackgroundResource(ArrayList items, int position) {
        // Elements must be non-null Integers, since unboxing a null throws a NullPointerException.
        return getIconResId((Integer) items.get(position));
    }

    @Override
    String getName(ArrayList items, int position) {
        final int type = (Integer) items.get(position);
        String name = getName(type);

        return name;
    }
}
