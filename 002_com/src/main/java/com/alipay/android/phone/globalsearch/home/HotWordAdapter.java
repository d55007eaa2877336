/*
 * Shows hot-word chips and turns a tap into either a scheme launch or a new search. bindHotWord
 * fills a chip's text and optional icon from the model and its ext map. It is static and needs
 * only a view whose tag is a HotWordViewHolder. A tap with an actionParam opens that scheme.
 * Otherwise the text to search is chosen from the model and the page's onSearch runs, with
 * tracking logged only when onSearch accepts the search.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

import java.util.Map;

public final class HotWordAdapter extends SearchResultClickHandler
{
    public HotWordAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The default of 5 is kept when the key is absent or its value is not an integer.
     */
    private static int getIntParam(Map<String, String> extParams, String key) {
        int value = 5;
        if (extParams.containsKey(key)) {
            try {
                value = Integer.parseInt(extParams.get(key));
            }
            catch (Exception e) {
            }
        }
        return value;
    }

    public static void bindHotWord(View v, GlobalSearchModel model) {
        HotWordViewHolder viewHolder = (HotWordViewHolder)v.getTag();
        int maxLen = getIntParam(model.ext, "maxLen");
        String name = model.name;
        // An empty name falls back to the hot_word_show value when that value is non-empty.
        if (TextUtils.isEmpty((CharSequence)name) && model.ext.containsKey("hot_word_show") && !TextUtils.isEmpty((CharSequence)model.ext.get("hot_word_show"))) {
            name = model.ext.get("hot_word_show");
        }
        // Text longer than maxLen keeps maxLen - 1 characters plus "..."; maxLen 5 turns "abcdefg"
        // into "abcd...". A maxLen of 0 or below disables cutting.
        if (!TextUtils.isEmpty((CharSequence)name) && maxLen > 0 && name.length() > maxLen) {
            name = name.substring(0, maxLen - 1) + "...";
        }
        viewHolder.titleView.setText((CharSequence)name);
        // The icon shows only for a non-empty hot_word_url, loaded with null sizes and 0 as the
        // default. Otherwise it is hidden, so a recycled chip drops its old icon.
        if (model.ext.containsKey("hot_word_url") && !TextUtils.isEmpty((CharSequence)model.ext.get("hot_word_url"))) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            loadImage(viewHolder.iconView, model.ext.get("hot_word_url"), null, 0);
        }
        else {
            viewHolder.iconView.setVisibility(View.GONE);
        }
    }

    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            HotWordViewHolder vh = new HotWordViewHolder(this, (byte)0);
            view = LayoutInflater.from(super.activity).inflate(LayoutIds.hybird_pile_up_item, parent, false);
            view.setTag((Object)vh);
            vh.titleView = (TextView)view.findViewById(IdIds.pile_upd_txt);
            vh.iconView = (ImageView)view.findViewById(IdIds.pile_up_icon);
        }
        return view;
    }

    public final void bindView(View convertView, SearchResultAdapter presenter, Object data, int position) {
        GlobalSearchModel model = (GlobalSearchModel)data;
        bindHotWord(convertView, model);
    }

    @Override
    public final boolean handleResultClick(SearchResultAdapter presenter, GlobalSearchModel model, int position) {
        // A non-empty actionParam takes priority and skips the search path entirely.
        if (!TextUtils.isEmpty((CharSequence)model.actionParam)) {
            SearchUtils.openScheme(model.actionParam);
        }
        else {
            String query = model.name;
            // Query order is name, then hot_word_value, then hot_word_show; if all are empty, the
            // query keeps the empty or null name.
            if (TextUtils.isEmpty((CharSequence)query)) {
                if (model.ext.containsKey("hot_word_value") && !TextUtils.isEmpty((CharSequence)model.ext.get("hot_word_value"))) {
                    query = model.ext.get("hot_word_value");
                }
                else if (model.ext.containsKey("hot_word_show") && !TextUtils.isEmpty((CharSequence)model.ext.get("hot_word_show"))) {
                    query = model.ext.get("hot_word_show");
                }
            }
            SearchRequest2 searchInfo = new SearchRequest2(query);
            // The model's group serves as both request type and source, and the page context's
            // cached params are copied in.
            searchInfo.requestType = model.group;
            searchInfo.source = model.group;
            searchInfo.putAllParams(presenter.searchContext.getCache());
            PageConfig2 config = presenter.searchContext;
            int filterType = config.getDisplayLimit();
            String searchKey = config.getSearchKey();
            searchInfo.loading = true;
            // Logging happens only when the page accepts the search by returning true.
            if (config.getPage().onSearch(filterType, searchKey, searchInfo)) {
                SearchPage.logEvent(searchKey, searchInfo.getQuery());
                SearchTrackHelper.logExpose("UC-SS-150324-02", model.group, config.getName(), "resultClick", searchInfo.getQuery(), model.group, position, model.group);
                GlobalSearchLogger listener = searchInfo.getListener();
                // The tracking callback is skipped when the new request carries no listener.
                if (listener != null) {
                    listener.trackClick(model.group, config.getName(), "resultClick", searchInfo.getQuery(), model.group, position, model.group, config.getName());
                }
            }
        }
        // The click counts as handled on both paths, even when onSearch declines.
        return true;
    }

    @Override
    public final boolean handleClick(SearchResultAdapter presenter, Object data, int position) {
        return this.handleResultClick(presenter, (GlobalSearchModel)data, position);
    }
}
