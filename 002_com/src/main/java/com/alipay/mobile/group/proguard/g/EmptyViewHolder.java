/*
 * Holds no views for an empty-list row; its constructor only logs the context and root view at
 * debug level.
 */
package com.alipay.mobile.group.proguard.g;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * 表示“空列表”的 ViewHolder
 */
public final class EmptyViewHolder {

    public EmptyViewHolder(Context context, View root) {
        LogCatUtil.debug("EmptyViewHolder", "(" + context + ", " + root + ")");
    }

}
