/*
 * Drives a row of filter group headers and the drop-down form under them. A header click, routed
 * through FilterItemClickHandler, fetches an IFilterCreator from the search service's UI bridge,
 * shows its view in filterContainer and records the group as currentIndex. FilterSelectionListener
 * later writes the chosen text and params onto the holder at currentIndex and may start a query,
 * which collectParams feeds by merging every group's params. hide clears selections and resets
 * creators so they can be reused, while release also disposes the creators and drops the container
 * and context references.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.android.phone.mobilesearch.biz.IFilterListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter group holder.
 *
 */
public final class FilterBar implements Releasable {
    /**
     * Current item index.
     */
    int currentIndex = 0;
    /**
     * Root container of the group.
     */
    public ViewGroup container;
    /**
     * The base view.
     */
    View rootView;
    /**
     * Local search service.
     */
    LocalSearchService searchService;
    /**
     * Filter creators.
     */
    Map<String, IFilterCreator> creators;
    /**
     * Context.
     */
    SearchConfig baseContext;
    /**
     * Sub filter form.
     */
    FrameLayout filterForm;
    /**
     * Container of sub filter.
     */
    FrameLayout filterContainer;
    /**
     * Item views holders.
     */
    public List<FilterItemHolder> items;
    /**
     * Selected category code.
     */
    public String selectedCode;
    /**
     * The keyword the groups were last built for; SuggestPagerController resets the selections when
     * it changes.
     */
    public String lastKeyword;
    /**
     * The filter selection listener.
     */
    IFilterListener filterListener = new FilterSelectionListener(this);
    /**
     * Filter selection parameters.
     */
    private Map<String, String> params;
    /**
     * Click listener of group title
     */
    public FilterItemListener itemClickListener = new FilterItemClickHandler(this);
    /**
     * Click on blank of filter form.
     */
    private View.OnClickListener formClickListener = new FormClickHandler(this);

    /**
     * Create category filters view holder.
     */
    public FilterBar(ViewGroup container, View rootView, SearchConfig baseContext) {
        this.container = container;
        this.rootView = rootView;
        this.filterForm = (FrameLayout) rootView.findViewById(ViewIds.filter_form);
        this.filterContainer = (FrameLayout) this.filterForm.findViewById(ViewIds.filter_container);
        this.baseContext = baseContext;
        // The service is looked up once here; the click handler reaches its UI bridge through this
        // field to obtain creators.
        this.searchService = (LocalSearchService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(LocalSearchService.class.getName());
        this.params = new HashMap<String, String>();
        this.items = new ArrayList<FilterItemHolder>();
        // The bar starts hidden. A tap on the form's blank area closes the form, and TouchBlocker
        // consumes touches the shown filter view leaves unhandled, so they never reach the form's
        // click handler.
        this.container.setVisibility(View.GONE);
        this.filterForm.setOnClickListener(this.formClickListener);
        this.filterContainer.setOnTouchListener(new TouchBlocker(this));
    }

    @Override
    public final void release() {
        this.container = null;
        this.baseContext = null;
        this.params.clear();
        // hideForm runs before items is cleared so the open header can still be deselected.
        this.hideForm();
        // Each creator is reset and then disposed inside its own try block, so a failing creator
        // is logged and the rest are still cleaned up.
        if (creators != null) {
            for (IFilterCreator creator : creators.values()) {
                try {
                    creator.reset();
                    creator.dispose();
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            creators.clear();
        }
        this.items.clear();
        this.selectedCode = null;
    }

    /**
     * Hide category view.
     */
    public final void hide() {
        this.container.setVisibility(View.GONE);
        this.currentIndex = 0;
        this.hideForm();
        if (this.items != null) {
            // Each holder loses its selected value, params and cached form height, so the next
            // open measures again and collectParams gets nothing from it.
            for (FilterItemHolder holder : items) {
                holder.clearSelection();
            }
        }
        this.resetCreators();
        this.selectedCode = null;
    }

    /**
     * Collect parameters from each group.
     *
     * @return Params map.
     */
    public final Map<String, String> collectParams() {
        // 先清除参数
        this.params.clear();
        // Groups are merged in list order into one reused map, so a key set by two groups keeps
        // the later value: {sort=a} then {sort=b, city=1} yields {sort=b, city=1}. The returned
        // map is the same instance that the next call clears.
        for (FilterItemHolder group : this.items) {
            Map<String, String> groupParams = group.params;
            if (groupParams != null && groupParams.size() > 0) {
                this.params.putAll(groupParams);
            }
        }

        if (this.params != null) {
            LogCatLog.i("filter", "filter params:" + this.params.toString());
        }
        return this.params;
    }

    /**
     * Deselect the current item and hide the filter form.
     */
    public final void hideForm() {
        // The bounds check lets this run when items is empty, as after release, without touching a
        // holder.
        if (this.items.size() > this.currentIndex && this.currentIndex >= 0) {
            FilterItemHolder oldItem = this.items.get(this.currentIndex);
            oldItem.setSelected(false);
        }
        if (this.filterForm.getVisibility() == View.VISIBLE) {
            this.filterForm.setVisibility(View.GONE);
        }
    }

    /**
     * 重置过滤器选择条件.
     */
    public final void resetCreators() {
        // Only reset is called, so creators stay cached with their views for the next show; null
        // entries are skipped and failures are logged.
        if (this.creators != null) {
            for (IFilterCreator creator : this.creators.values()) {
                if (creator != null) {
                    try {
                        creator.reset();
                    } catch (Exception e) {
                        LogCatLog.printStackTraceAndMore(e);
                    }
                }
            }
        }
    }
}
