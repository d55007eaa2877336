/*
 * Renders ranked hot-news rows and handles clicks on them. getView passes the model to
 * bindHotNews, which inflates a row or recycles one through its HotNewsHolder tag. It then picks a
 * rank badge from the model's position and shows the name as HTML. onClick turns the row's action
 * parameter into a hotword query on the host's tab controller, and when that query is accepted it
 * sends click feedback and logs the click. release clears the activity.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter.ClickActionHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public final class HotNewsAdapter implements ClickActionHandler {
    private Activity activity;

    public HotNewsAdapter(Activity context) {
        this.activity = context;
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
        GlobalSearchModel result = (GlobalSearchModel) item;
        return bindHotNews(result, convertView, parent);
    }

    private View bindHotNews(GlobalSearchModel model, View convertView, ViewGroup parent) {
        HotNewsHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_hot_news, parent, false);
            holder = new HotNewsHolder(HotNewsAdapter.this, convertView);
            holder.title = (TextView) convertView.findViewById(ViewIds.hot_news_title);
            holder.icon = (TextView) convertView.findViewById(ViewIds.hot_news_icon);
            convertView.setTag(holder);
        } else {
            // If the recycled view's tag is not a HotNewsHolder, the cast throws and the row is
            // rebuilt exactly like a new one. A view recycled from another item type is therefore
            // replaced rather than bound.
            try {
                holder = (HotNewsHolder) convertView.getTag();
            } catch (Exception e) {
                convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_hot_news, parent, false);
                holder = new HotNewsHolder(HotNewsAdapter.this, convertView);
                holder.title = (TextView) convertView.findViewById(ViewIds.hot_news_title);
                holder.icon = (TextView) convertView.findViewById(ViewIds.hot_news_icon);
                convertView.setTag(holder);
            }
        }
        holder.updateDivider(model);
        // Positions 0 to 2 each get their own badge background and show ranks 1 to 3 as text.
        // Position 5, for instance, falls to the default icon with its text cleared, so a recycled
        // rank number does not linger.
        switch (model.position) {
            case 0:
                holder.icon.setBackgroundResource(DrawableIds.hot_news_1);
                holder.icon.setText(String.valueOf(model.position + 1));
                break;
            case 1:
                holder.icon.setBackgroundResource(DrawableIds.hot_news_2);
                holder.icon.setText(String.valueOf(model.position + 1));
                break;
            case 2:
                holder.icon.setBackgroundResource(DrawableIds.hot_news_3);
                holder.icon.setText(String.valueOf(model.position + 1));
                break;
            default:
                holder.icon.setBackgroundResource(DrawableIds.icon_hot_news);
                holder.icon.setText(null);
                break;
        }

        // An empty or null name clears the title, which keeps a recycled row from showing the
        // previous entry.
        if (!TextUtils.isEmpty(model.name)) {
            holder.title.setText(Html.fromHtml(model.name));
        } else {
            holder.title.setText(null);
        }

        return convertView;
    }

    @Override
    public final boolean onClick(BaseSearchAdapter owner, Object item, int position) {
        GlobalSearchModel result = (GlobalSearchModel) item;
        SearchConfig context = owner.searchHost;
        if (context != null) {
            // The request uses the action parameter as its query text and the fixed hotword
            // category for both its category and its button text.
            SearchRequest2 request = new SearchRequest2(result.actionParam);
            request.category = "hotword_a";
            request.buttonText = "hotword_a";
            int mode = context.getMode();
            String text = context.getKeyword();
            boolean queryResult = context.getTabController().queryTab(mode, text, request);
            // Feedback and logging are sent only when the tab controller accepted the query, while
            // the click counts as handled either way.
            if (queryResult) {
                HotwordCache.sendFeedback(result.queryWord, result.bizId, "CLICK");
                SearchLogger.logItemClicked("hotClick", "resultClick", result.bizId, result.groupIdForLog, result.position, result.name, result.desc, request.sessionToken);
            }
        }
        return true;
    }

    @Override
    public final void release() {
        activity = null;
    }

}
