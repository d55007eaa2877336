/*
 * Binds group title rows. The title text comes from the model's itemId, and its layout is hidden
 * when that is empty. The top line is hidden for the first position, and rows of group "cpd" hide
 * both the top line and the padding line. The row's tag holds the title view itself instead of a
 * holder object.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.globalsearch.adapter.BaseClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.commonui.widget.APTextView;

public final class TitleAdapter 
	extends BaseClickHandler {

	public TitleAdapter(Activity activity) {
		super(activity);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
        GlobalSearchModel model = (GlobalSearchModel) item;
        APTextView titleView;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_title, parent, false);
            titleView = (APTextView) convertView.findViewById(ViewIds.group_title);
            convertView.setTag(titleView);
        } else {
            titleView = (APTextView) convertView.getTag();
        }
        // The item must be a SearchItemModel; any other GlobalSearchModel type makes this cast
        // throw ClassCastException.
        SearchItemModel itemModel = (SearchItemModel) model;
        // Looked up on every bind, since only the title view is cached in the tag.
        View titleLayout = convertView.findViewById(ViewIds.title_layout);
        if (TextUtils.isEmpty(itemModel.itemId)) {
        	titleLayout.setVisibility(View.GONE);            
        } else {
        	titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(itemModel.itemId);
        }
        
    	View topLine = convertView.findViewById(ViewIds.top_line);
        if (position == 0) {
        	topLine.setVisibility(View.GONE);
        } else {
        	topLine.setVisibility(View.VISIBLE);
        }
        
        // Overrides the position check: a "cpd" row at position 3 still hides its top line, and
        // its padding line too.
        if (TextUtils.equals(model.group, "cpd")) {
        	topLine.setVisibility(View.GONE);
        	convertView.findViewById(ViewIds.padding_line).setVisibility(View.GONE);
        } else {
        	convertView.findViewById(ViewIds.padding_line).setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
