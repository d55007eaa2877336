/*
 * Holds no views for the loading row; its constructor only writes the context and view to the
 * debug log.
 */
package com.alipay.mobile.group.proguard.g;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * 表示“正在加载”的 ViewHolder
 */
public final class LoadingViewHolder {

    public LoadingViewHolder(Context context, View view) {
        LogCatUtil.debug("LoadingViewHodler", "(" + context + ", " + view + ")");
    }

}
