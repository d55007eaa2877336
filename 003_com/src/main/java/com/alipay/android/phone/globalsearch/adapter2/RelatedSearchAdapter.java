/*
 * Binds a row of related-search buttons. The row is inflated with a MultiButtonHolder only when no
 * view is recycled. Each bind resets the holder and binds one button per entry of the model's
 * related_data array, each wired to the list's search host.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.adapter.BaseClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public final class RelatedSearchAdapter 
	extends BaseClickHandler {

	public RelatedSearchAdapter(Activity activity) {
		super(activity);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
        GlobalSearchModel model = (GlobalSearchModel) item;
        MultiButtonHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_related, parent, false);
            holder = new MultiButtonHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MultiButtonHolder) convertView.getTag();
        }
        holder.reset();
        holder.updateDivider(model);

        // Entry i supplies its phrase string for button i, so the buttons follow array order; an
        // empty array binds no buttons.
        JSONArray arr = model.extJson.getJSONArray("related_data");
        int size = arr.size();
        for (int i = 0; i < size; ++i) {
            JSONObject data = arr.getJSONObject(i);
            holder.bindButton(adapter.searchHost, model, i, data.getString("phrase"));
        }
        return convertView;
    }

	@Override
	public final void release() {
		// Inflating a new row needs activity, so release belongs after the last getView call.
		activity = null;
	}
}
