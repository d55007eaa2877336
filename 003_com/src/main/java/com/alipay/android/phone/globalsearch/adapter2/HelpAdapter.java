/*
 * Renders help results as rows with an HTML-formatted title and an optional description. getView
 * casts the item to GlobalSearchModel and hands it to bindHelpView. That method inflates a row or
 * recycles one through its HelpHolder tag, updates the divider and then binds both texts.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.globalsearch.adapter.BaseItemClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

public final class HelpAdapter extends BaseItemClickHandler {

    public HelpAdapter(Activity context) {
        super(context);
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
        GlobalSearchModel serviceItem = (GlobalSearchModel) item;
        return bindHelpView(serviceItem, convertView, parent);
    }

    private View bindHelpView(GlobalSearchModel model, View convertView, ViewGroup parent) {
        HelpHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_help, parent, false);
            // The holder looks up its divider in the freshly inflated row, so the layout must
            // contain the shared divider id for updateDivider to have any effect.
            holder = new HelpHolder(HelpAdapter.this, convertView);
            holder.name = (APTextView) convertView.findViewById(ViewIds.name);
            holder.desc = (APTextView) convertView.findViewById(ViewIds.desc);
            convertView.setTag(holder);
        } else {
            holder = (HelpHolder) convertView.getTag();
        }
        holder.updateDivider(model);
        // If HTML parsing throws, the error is logged and the raw string is shown instead, so a
        // malformed name still renders as plain text.
        Spanned nameHtml = null;
        try {
            nameHtml = Html.fromHtml(model.name);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        if (nameHtml != null) {
            holder.name.setText(nameHtml);
        } else {
            holder.name.setText(model.name);
        }
        // An empty or null description hides the second line. A non-empty one is parsed like the
        // name, with the same fallback to raw text.
        if (TextUtils.isEmpty(model.desc)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            Spanned descHtml = null;
            try {
                descHtml = Html.fromHtml(model.desc);
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            if (descHtml != null) {
                holder.desc.setText(descHtml);
            } else {
                holder.desc.setText(model.desc);
            }

            // Visibility is restored here because a recycled row may have been hidden for an
            // earlier item without a description.
            holder.desc.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
