/*
 * Binds search-suggestion rows and handles their clicks, implementing ClickActionHandler directly
 * and keeping its own activity reference. fillSuggestView picks one of two layouts from
 * actionType. A "more" row shows the top line and extra padding; any other row shows the item line
 * only when showFooterDivider is set. onClick turns the chosen suggestion into a SearchRequest2 on
 * the model's actionParam and asks the host's tab controller to query it. It logs the click only
 * when that query is accepted.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter.ClickActionHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public final class SuggestAdapter 
	implements ClickActionHandler {
    /**
     * Used only to inflate rows; release sets it to null, so no new row can be inflated
     * afterwards.
     */
    private Activity activity;

    public SuggestAdapter(Activity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private View fillSuggestView(GlobalSearchModel model, View convertView, ViewGroup parent) {
        SuggestViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_suggest, parent, false);
            holder = new SuggestViewHolder(this);
            holder.iconView = convertView.findViewById(ViewIds.suggest_icon);
            holder.itemLayout = (LinearLayout) convertView.findViewById(ViewIds.suggest_item);
            holder.textView = (TextView) convertView.findViewById(ViewIds.suggest_txt);
            holder.itemLine = convertView.findViewById(ViewIds.item_line);
            holder.topLine = convertView.findViewById(ViewIds.top_line);
            convertView.setTag(holder);
        } else {
            // If the recycled view's tag is not a SuggestViewHolder, the cast throws and a new row
            // is inflated in place of convertView instead of reusing it.
            try {
            	holder = (SuggestViewHolder) convertView.getTag();
            } catch (Exception e) {
                convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_suggest, parent, false);
                holder = new SuggestViewHolder(this);
                holder.iconView = convertView.findViewById(ViewIds.suggest_icon);
                holder.itemLayout = (LinearLayout) convertView.findViewById(ViewIds.suggest_item);
                holder.textView = (TextView) convertView.findViewById(ViewIds.suggest_txt);
                holder.itemLine = convertView.findViewById(ViewIds.item_line);
                holder.topLine = convertView.findViewById(ViewIds.top_line);
                convertView.setTag(holder);
            }
        }

        // A "more" row hides the item line and shows the top line; both lines are set on every
        // bind because rows are reused.
        if (TextUtils.equals(model.actionType, "more")) {
        	holder.itemLine.setVisibility(View.GONE);
        	holder.topLine.setVisibility(View.VISIBLE);
        	holder.iconView.setVisibility(View.VISIBLE);
            int paddingBottom = SearchUtils.dipToPx(4);
            int paddingTop = SearchUtils.dipToPx(2);
            holder.textView.setPadding(0, paddingTop, 0, paddingBottom);
        } else {
        	if (model.showFooterDivider)
        		holder.itemLine.setVisibility(View.VISIBLE);
            else
        		holder.itemLine.setVisibility(View.GONE);
        	holder.topLine.setVisibility(View.GONE);
        	holder.iconView.setVisibility(View.VISIBLE);
        	// Zero padding is set explicitly because a recycled row may still carry the padding of
        	// an earlier "more" row.
        	holder.textView.setPadding(0, 0, 0, 0);
        }
        
        // An empty or null name clears the text, so a recycled row does not keep an old
        // suggestion.
        if (!TextUtils.isEmpty(model.name)) {
        	holder.textView.setText(Html.fromHtml(model.name));
        	return convertView;
        } else {
        	holder.textView.setText(null);
            return convertView;
        }
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
    	return fillSuggestView((GlobalSearchModel) item, convertView, parent);
    }

    @Override
    public final void release() {
    	activity = null;
    }

    /**
     * Returns true whenever the host exists, even if queryTab rejects the request; it returns
     * false only when adapter.searchHost is null.
     */
    @Override
    public final boolean onClick(BaseSearchAdapter adapter, Object item, int position) {
        boolean handled = false;
        GlobalSearchModel model = (GlobalSearchModel) item;
        SearchConfig context = adapter.searchHost;
        if (context != null) {
        	SearchRequest2 request = new SearchRequest2(model.actionParam);
        	request.category = "search";
            if (!TextUtils.equals(model.actionType, "more")) {
            	// For example, bizId "abc" gives "suggest_[abc]"; a null bizId is formatted as
            	// "suggest_[null]".
            	request.buttonText = String.format("suggest_[%s]", model.bizId);
            } else {
            	request.buttonText = "common";
            }
            
            int mode = context.getMode();
            String keyword = context.getKeyword();
            if (context.getTabController().queryTab(mode, keyword, request)) {
            	SearchTabController.logEvent(keyword, model.actionParam);
                String clickType = "moreClick";
                if (!TextUtils.equals(model.actionType, "more")) {
                	clickType = "resultClick";
                }
                // Logs the adapter's current search keyword and model.position, not the position
                // argument of this call.
                SearchLogger.logClickItem("sugClick", adapter.getSearchKeyword().keyword, clickType, model.bizId, model.groupIdForLog, model.position, model.name);
            }
            handled = true;
        }
        return handled;
    }
}
