/*
 * Supplies the footer row shown while the next page of results loads. The row is a static layout,
 * and binding only writes a log line.
 */
package com.alipay.android.phone.globalsearch.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.mobile.common.logging.LogCatLog;

public final class LoadingFooterItem extends FixedColorViewFactory { // 底部翻页加载等待

    public LoadingFooterItem(Activity activity) {
        super(activity);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        // A recycled view is returned as is, because nothing in the row depends on the item.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_loading_footer, parent, false);
        }

        return convertView;
    }

    @Override
    public final void bindView(View convertView, SearchResultAdapter adapter, Object item, int para) {
        LogCatLog.i("search", "show loading");
    }

}
