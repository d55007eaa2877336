/*
 * Renders rows of a hot-news list in the search results and turns a tap on a row into a new
 * search. createItemView inflates each row once and stores a HotNewsViewHolder as the view's tag.
 * bindView reads that tag back, so it must only be given views built by createItemView.
 * handleClick hands a tagged request to the current page, and records click feedback and tracking
 * only when the page accepts the request.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.result.ResultViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.AdCache;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

public final class HotNewsRenderer extends ResultViewFactory {

    
    public HotNewsRenderer(Activity activity) {
		
        super(activity);
    }

    
    @Override
    public final View createItemView(View v, ViewGroup parent) {
        // Only a fresh row is inflated. A recycled row already carries its holder in the tag, so
        // the view lookups below run once per row.
        if (v == null) {
        	LayoutInflater mInflater = LayoutInflater.from(activity);
            v = mInflater.inflate(LayoutIds.item_hot_news, parent, false);
            HotNewsViewHolder holder = new HotNewsViewHolder(this, v);
            v.setTag(holder);
            
            holder.titleView = (TextView) v.findViewById(IdIds.hot_news_title);
            holder.rankView = (TextView) v.findViewById(IdIds.hot_news_icon);
        }
        return v;
    }

    
    @Override
    public final void bindView(View v, SearchResultAdapter adapter, Object model,
    		int category) {
        GlobalSearchModel item = (GlobalSearchModel) model;
        // The cast depends on the tag set in createItemView; a view built by another renderer
        // would throw ClassCastException here.
        HotNewsViewHolder holder = (HotNewsViewHolder) v.getTag();
        holder.updateDivider(item);
        
        // The rank comes from the zero-based position. Position 0 shows background hot_news_1 with
        // text "1", and position 2 shows hot_news_3 with "3". Position 7 falls through to the
        // default case.
        switch (item.position) {
            case 0:
            {
                holder.rankView.setBackgroundResource(DrawableIds.hot_news_1);
                holder.rankView.setText(String.valueOf(item.position + 1));
                break;
            }
            case 1:
            {
                holder.rankView.setBackgroundResource(DrawableIds.hot_news_2);
                holder.rankView.setText(String.valueOf(item.position + 1));
                break;
            }
            case 2:
            {
                holder.rankView.setBackgroundResource(DrawableIds.hot_news_3);
                holder.rankView.setText(String.valueOf(item.position + 1));
                break;
            }
            default:
            {
                holder.rankView.setBackgroundResource(DrawableIds.icon_hot_news);
                // The text is cleared because rows are recycled; a row that last showed rank "2"
                // would otherwise keep that digit over the generic icon.
                holder.rankView.setText(null);
                break;
            }
        }
        
        // Names may contain HTML markup, so they are shown as styled text. An empty or null name
        // clears the title so a recycled value does not stay.
        if (!TextUtils.isEmpty(item.name)) {
            holder.titleView.setText(Html.fromHtml(item.name));
        } else {
            holder.titleView.setText(null);
        }
    }

    @Override
    public final boolean handleClick(SearchResultAdapter adapter,
    		Object model, int index) {
        
        GlobalSearchModel item = (GlobalSearchModel) model;
        
        PageConfig2 searchSession = adapter.searchContext;
        // Without a page configuration there is no way to start a search, and the click is
        // consumed with no effect.
        if (adapter.searchContext != null) {
            // cleanup html
        	String cleanQueryWord = SearchUtils.stripHtml(item.actionParam);
        	SearchRequest2 req = new SearchRequest2(cleanQueryWord);
        	req.requestType = "hotword_a";
        	req.source = "hotword_a";
            int limit = searchSession.getDisplayLimit();
            String queryWord = searchSession.getSearchKey();
            // The page receives the current display limit and search key together with the new
            // request. Its boolean result decides whether the click counts, so feedback and both
            // logs are skipped when it returns false.
            boolean catchReq = searchSession.getPage().onSearch(limit, queryWord, req);
            
            if (catchReq) {
            	AdCache.feedback(item.queryWord, item.bizId, "CLICK");
            	SearchTrackHelper.logClick("hotClick", "resultClick", item.bizId, item.groupIdForLog,
        				item.position, item.name, item.desc, req.deviceId);
				// The tracking event is sent only if the adapter's search info supplies a
				// listener.
				GlobalSearchLogger logger = adapter.getSearchInfo().getListener();
				if (logger != null) {
                    logger.trackClickEvent("a194.b1961.c4089.d6140", "hotClick", "resultClick", item.bizId, item.groupIdForLog,
                            item.position, item.name, item.desc, req.deviceId);
                }
            }
        }
        // Always returns true, whether or not a search was started.
        return true;
    }
    
}
