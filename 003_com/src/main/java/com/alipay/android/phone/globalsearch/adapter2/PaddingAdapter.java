/*
 * Supplies a spacer row with no data: getView ignores the adapter, data and position, and only
 * inflates the padding layout when there is no view to recycle.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.adapter.BaseClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;

/**
 * 填充间隙的布局文件，列表尾部做下padding
 */
public final class PaddingAdapter extends BaseClickHandler {


    public PaddingAdapter(Activity activity) {
        super(activity);
    }

    /**
     * A recycled view is returned untouched, since the padding row has no content to refresh.
     */
    public final View inflatePadding(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    LayoutIds.item_list_bottom_padding, parent, false);
        }
        return convertView;
    }

	@Override
	public final View getView(BaseSearchAdapter adapter, Object dataObj, int position, View convertView, ViewGroup parent) {
		return inflatePadding(convertView, parent);
	}
}
