/*
 * Renders one search result row as a horizontally scrolling strip of the sub-items in the model's
 * modelList. createItemView builds the RecyclerView once per fresh view, with a horizontal linear
 * layout and an ItemSpacingDecoration that uses the padding read in the constructor. bindView
 * resets the strip's height and installs a new ScrollHeightListener that can grow that height
 * while scrolling. It then reuses or creates the ItemAdapter, hands it the items and returns to
 * the first item when the page key changes.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.items.ItemAdapter;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;

/**
 * 全局搜索，横向滚动。
 */
public final class HorizontalScrollRenderer extends FixedColorViewFactory{

    public HorizontalScrollRenderer(Activity activity) {
		super(activity);
		padding = activity.getResources().getDimensionPixelSize(DimenResources.hybird_hscroll_padding);
	}

	/** 可横向滚动的recycler宫格view */
    @Override
    public View createItemView(View currentView, ViewGroup parentView) {
    	if (currentView == null) {
			/** 初始化横向滚动外框 */
			currentView = LayoutInflater.from(activity).inflate(LayoutIds.hybird_horizontal_scroll, parentView, false);
			/** 初始化宫格view */
			RecyclerView flowGrid = (RecyclerView) currentView.findViewById(IdIds.grid_h_scroll);
			flowGrid.setHasFixedSize(true);

	        LinearLayoutManager systemLayoutManager = new LinearLayoutManager(activity);
	        systemLayoutManager.setAutoMeasureEnabled(true);
	        systemLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			flowGrid.setLayoutManager(systemLayoutManager);
			
			flowGrid.addItemDecoration(new ItemSpacingDecoration(this, padding));
		}
        return currentView;
    }

    @Override
	public void bindView(View view, SearchResultAdapter adapter, Object model, int position) {
        GlobalSearchModel smodel = (GlobalSearchModel) model;
        if (smodel.showTitle) {
            SearchItemModel sim = (SearchItemModel) smodel;
            sim.title = sim.name;
        }
        String oldPageKey = adapter.getSearchInfo().category;

        /** 获得横向滚动外框 */
        RecyclerView flowGrid = (RecyclerView) view.findViewById(IdIds.grid_h_scroll);
        
		// A new listener on each bind replaces the previous one, so the tallest height it has
		// recorded starts again at zero for each bound model.
		flowGrid.setOnScrollListener(new ScrollHeightListener(this));
		
		ViewGroup.LayoutParams lp = flowGrid.getLayoutParams();
		if (lp != null) {
			// Resetting to wrap content drops any fixed height the scroll listener set for an
			// earlier row bound to this recycled view.
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
        
        ItemAdapter itemAdapter = (ItemAdapter)flowGrid.getAdapter();
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter(adapter);
            flowGrid.setAdapter(itemAdapter);
        }
        // The adapter's pageKey is read before setItems is called. When it differs from the search
        // category the strip scrolls back to position 0; otherwise the recycled view keeps its
        // scroll position.
        String newPageKey = itemAdapter.pageKey;
        /** adapter save data */
        itemAdapter.setItems(smodel.modelList);
        /**
         * 如果是新的一页，默认显示第一个Item
         */
        if (!TextUtils.equals(newPageKey, oldPageKey)) {
        	flowGrid.scrollToPosition(0);
        }
    }
    
    /** items的间隔 */
    private int padding;
}
