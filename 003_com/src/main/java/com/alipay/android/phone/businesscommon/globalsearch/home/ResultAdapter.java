/*
 * List adapter for search results. updateResults replaces the items and remembers the request and
 * total. Each row's view type comes from its template id through TemplateIdRegistry. Drawing and
 * click handling go to the handler that SearchHandlerFactory returns for that type. Rows with no
 * model get reused or padding views.
 */
package com.alipay.android.phone.businesscommon.globalsearch.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter.SearchHandlerFactory;
import com.alipay.android.phone.globalsearch.adapter2.PaddingAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.TemplateIdRegistry;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;
import java.util.Map;

/**
 * 负责搜索结果列表的适配器
 */
public final class ResultAdapter extends BaseSearchAdapter {
    /** 负责构造每一个ItemView的构造器 */
    private SearchHandlerFactory viewFactory;

    /** 负责添加EmptyView */
    private PaddingAdapter emptyViewBuilder;

    /** 当前的会话 */
    private SearchRequest2 query;

    /** 当前的totalCount */
    private int totalCount;

    /**
     * Time of the last result click, set by the click handlers and logged by them as clickId.
     */
    public static long clickTime;

    public ResultAdapter(Activity activity, SearchConfig controller) {
        super(activity, controller);
        viewFactory = new SearchHandlerFactory(activity);
        emptyViewBuilder = new PaddingAdapter(activity);
    }

    @Override
    public final void release() {
        super.release();
        if (viewFactory != null) {
            viewFactory.release();
        }
        viewFactory = null;
        if (emptyViewBuilder != null) {
            emptyViewBuilder.release();
        }
    }

    /**
     * 刷新列表结果
     */
    public final void updateResults(List<GlobalSearchModel> data, SearchRequest2 newSession, int newTotalCount) {
        // A null request is replaced by one with a null keyword. A keyword change, such as "abc"
        // to "abd", or the first update calls notifyDataSetInvalidated. The same keyword with new
        // items only calls notifyDataSetChanged.
        synchronized (this) {
            if (newSession == null) {
                newSession = new SearchRequest2((String) null);
            }
            super.items.clear();
            if (data != null) {
                super.items.addAll(data);
            }
            boolean needReset = (query == null || (!TextUtils.equals(query.keyword, newSession.keyword)));
            if (needReset) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
            query = newSession;
            totalCount = newTotalCount;
        }
    }

    @Override
    public final boolean handleClick(Object data, int position) {
        GlobalSearchModel model = (GlobalSearchModel) data;
        return viewFactory.getHandler(getItemViewType(position)).onClick(this, model, position);
    }

    @Override
    public final SearchRequest2 getSearchKeyword() {
        // Never returns null; an empty request with a null keyword is created on demand.
        if (query == null) {
            query = new SearchRequest2((String) null);
        }
        return query;
    }

    @Override
    public final int getSearchType() {
        // Reports the total count stored by updateResults.
        return totalCount;
    }

    @Override
    public final void clearItems() {
        synchronized (this) {
            super.clearItems();
            this.query = null;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 0 for a missing item, a missing registry map, or an unregistered template id.
        GlobalSearchModel model = (GlobalSearchModel) getItem(position);

        // item可能为空
        if (model == null) {
            LogCatLog.d("jiushi", "item is null , position :" + position);
            return 0;
        }

        String templateId = model.templateId;
        Map<String, Integer> typeMap = TemplateIdRegistry.getTemplateIds();
        if (typeMap == null) {
            LogCatLog.e("search", "typeMap is null , position :" + position + " , templateId = " + templateId);
            return 0;
        }

        int viewType = typeMap.containsKey(templateId) ? typeMap.get(templateId) : 0;
        LogCatLog.i("flybird", "type = " + viewType + " templateID = " + templateId);
        return viewType;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GlobalSearchModel model = (GlobalSearchModel) getItem(position);
        // A missing model reuses the recycled view if there is one; otherwise it inflates a
        // padding view.
        if (model == null) {
            if (convertView != null) {
                return convertView;
            }

            return emptyViewBuilder.inflatePadding(null, parent);
        }

        return viewFactory.getHandler(getItemViewType(position)).getView(this, model, position, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        // The count comes from the registry, so every id it maps to must be below this count for
        // the list to accept the view types.
        return TemplateIdRegistry.getViewTypeCount();
    }
}
