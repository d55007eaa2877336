/*
 * Lays out search results as a two-column grid of item views inside a container the caller
 * supplies. fillGrid copies the models into the inherited items, groups them two per horizontal
 * row, and records each cell view's index in viewPositions. One shared GridItemClickListener reads
 * that map to route taps back into handleItemClick, which logs the click and delegates to the
 * item's provider. resetClickListeners runs before cells are discarded, so old views keep neither
 * the listener nor a map entry.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.ItemViewManager;
import com.alipay.android.phone.globalsearch.result.ResultViewProvider;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.logtask.ClickEventTask;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 格子搜索结果适配器
 */
public final class GridResultAdapter extends SearchResultAdapter {
    private GlobalSearchLogger monitor;
    private String sessionId;
    private View.OnClickListener clickListener;
    /**
     * Maps each cell view to its Integer index in items; fillGrid fills it, and
     * resetClickListeners empties it.
     */
    Map viewPositions;
    /**
     * Empty request returned by getSearchInfo; it is null after dispose.
     */
    private SearchRequest2 model;

    public GridResultAdapter(Activity activity, PageConfig2 dataSource, GlobalSearchLogger monitor, String sessionId) {
        super(activity, dataSource);
        this.clickListener = new GridItemClickListener(this);
        this.viewPositions = new HashMap();
        this.model = new SearchRequest2(null);
        this.monitor = monitor;
        this.sessionId = sessionId;
    }

    /**
     * Detaches the shared listener from every mapped cell and then empties the map, so old cells
     * cannot fire clicks for indices that no longer match items.
     */
    private void resetClickListeners() {
        for (View next : (Set<View>) this.viewPositions.keySet()) {
            next.setOnClickListener(null);
        }
        this.viewPositions.clear();
    }

    @Override
    public final SearchRequest2 getSearchInfo() {
        return this.model;
    }

    public final void fillGrid(ViewGroup viewGroup, List list) {
        resetClickListeners();
        viewGroup.removeAllViews();
        // Items are rewritten and cells built under the adapter's monitor, so other synchronized
        // methods on this adapter never see a half-filled list.
        synchronized (this) {
            super.items.clear();
            if (!(list == null || list.isEmpty())) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    super.items.add((GlobalSearchModel) it.next());
                }
            }
            LinearLayout obj = null;
            for (int i = 0; i < super.items.size(); i++) {
                // Each even index starts a new full-width horizontal row, and the odd index after
                // it joins that row; for example, 5 items give rows [0,1], [2,3] and [4], the last
                // holding one cell.
                if (i % 2 == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    LinearLayout linearLayout = new LinearLayout(super.activity);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    viewGroup.addView(linearLayout);
                    obj = linearLayout;
                }
                if (obj != null) {
                    // No view is offered for reuse here; the provider for the item's type builds
                    // the cell.
                    View view = getView(i, null, obj);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Zero width with weight 1 makes the cells of a row share its width equally.
                    layoutParams.width = 0;
                    layoutParams.weight = 1.0f;
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view.findViewById(IdIds.bottom_line).getLayoutParams();
                    // Left cells drop the bottom line's right margin and right cells drop its left
                    // margin, so the two lines meet in the middle of the row.
                    if (i % 2 == 0) {
                        layoutParams2.rightMargin = 0;
                    } else {
                        layoutParams2.leftMargin = 0;
                    }
                    view.setOnClickListener(this.clickListener);
                    obj.addView(view);
                    this.viewPositions.put(view, Integer.valueOf(i));
                }
            }
        }
    }

    @Override
    public final boolean handleItemClick(Object object, int i) {
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) object;
        int itemViewType = getItemViewType(i);
        // Returns false without logging when the item view manager or the provider for this type
        // is missing. Otherwise it queues a click log task with this adapter's logger and session
        // id, then returns the provider's click result.
        if (ItemViewManager.getInstance(super.activity) == null) {
            return false;
        }
        ResultViewProvider item = ItemViewManager.getInstance(super.activity).getItem(itemViewType);
        if (item == null) {
            return false;
        }
        GlobalSearchLogger globalSearchLogger = this.monitor;
        String str = this.sessionId;
        ThreadHandler.getInstance().addMonitorTask(new ClickEventTask(globalSearchLogger, str));
        return item.handleClick(this, globalSearchModel, i);
    }

    @Override
    public final int getSourceType() {
        return 0;
    }

    @Override
    public final ModelChangeApplier getPresenter() {
        return null;
    }

    @Override
    public final Object getCurrentItem() {
        return ItemViewManager.getInstance(super.activity);
    }

    @Override
    public final void dispose() {
        // Parent cleanup runs first, then cell listeners are detached and the request is dropped,
        // so getSearchInfo returns null afterwards.
        super.dispose();
        resetClickListeners();
        this.model = null;
    }

    @Override
    public final int getItemViewType(int i) {
        // The type code comes from the template cache, keyed by the model's templateId; the index
        // must lie within items.
        return FlybirdTemplateCache.getInstance().getTypeCode(((GlobalSearchModel) super.items.get(i)).templateId);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) super.items.get(i);
        int itemViewType = getItemViewType(i);
        ResultViewProvider item = ItemViewManager.getInstance(super.activity).getItem(itemViewType);
        View view2 = item.getView(this, globalSearchModel, i, view, viewGroup);
        if (view2 instanceof ViewGroup) {
            ((ViewGroup) view2).setDescendantFocusability(393216);
        }
        return view2;
    }

    @Override
    public final int getViewTypeCount() {
        // The count is fixed and does not depend on the data; under Android's adapter contract,
        // every type code from getItemViewType must stay below it.
        FlybirdTemplateCache.getInstance();
        return 2048;
    }
}
