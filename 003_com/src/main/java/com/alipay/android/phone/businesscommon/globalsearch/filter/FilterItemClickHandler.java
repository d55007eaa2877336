/*
 * Handles a tap on a filter group header. It picks a creator key and obtains and caches the
 * creator on the FilterBar. Then it either closes the open form, or shows the creator's view in
 * the form with a slide-down animation and marks the tapped group as current. Any exception is
 * caught and logged.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.alipay.android.phone.mobilesearch.UIBridge;
import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;

/**
 * Handler of group click.
 *
 */
final class FilterItemClickHandler implements FilterItemListener {
    final FilterBar filterBar;

    FilterItemClickHandler(FilterBar filterBar) {
        this.filterBar = filterBar;
    }

    @Override
    public final void onItemClick(View view, FilterItemHolder holder, int position) {
        try {
            UIBridge uiHelper = this.filterBar.searchService.getUIBridge();
            String actionCode;
            // The everywhere_menu group uses a fixed creator key and takes the whole root height,
            // which also skips the measuring below; every other group keys its creator by the
            // current keyword.
            if ("everywhere_menu".equals(holder.model.code)) {
                actionCode = "global-search-sort";
                holder.measuredHeight = filterBar.rootView.getHeight();
            } else {
                actionCode = filterBar.baseContext.getKeyword();
            }

            IFilterCreator creator = uiHelper.getFilterCreator(actionCode);
            if (creator != null) {
                if (filterBar.creators == null) {
                    filterBar.creators = new HashMap<String, IFilterCreator>();
                }
                // Only the first creator seen for a key is stored, and the stored ones are what
                // reset and dispose reach; the view shown below comes from the creator just
                // returned.
                if (!filterBar.creators.containsKey(actionCode)) {
                    filterBar.creators.put(actionCode, creator);
                }
            }
            String dataSource = filterBar.baseContext.getDataSource().getInputText();
            FilterItemHolder itemHolder = this.filterBar.items.get(position);

            if (itemHolder.titleView.isSelected()) { // 点击当前分组：隐藏
                filterBar.hideForm();
            } else if (creator != null) {
                // 重置选中
                for (FilterItemHolder holder1 : this.filterBar.items) {
                    // Every header is cleared first so only the newly opened group shows the open
                    // arrow.
                    holder1.setSelected(false);
                }
                // 显示筛选view
                View filterView = creator.onShow(view, dataSource, holder.model, itemHolder.params,
                    this.filterBar.filterListener);
                if (filterView != null) {
                    // Old content is removed so the form holds exactly one filter view.
                    filterBar.filterContainer.removeAllViews();
                    filterBar.filterContainer.addView(filterView);
                    int height = holder.measuredHeight;
                    // 如果未测量, 则测量.
                    if (height <= 0) {
                        // Width is capped at the root width with unlimited height, giving the
                        // view's natural height. That height is clamped to the root height, and
                        // zero also becomes the root height: with a root 1200 high, 400 stays 400
                        // and 1500 becomes 1200. The result is cached on the holder.
                        filterView.measure(
                            View.MeasureSpec.makeMeasureSpec(filterBar.rootView.getWidth(), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        height = filterView.getMeasuredHeight();
                        if (height > filterBar.rootView.getHeight()) {
                            height = filterBar.rootView.getHeight();
                        } else if (height == 0) {
                            height = filterBar.rootView.getHeight();
                        }
                        holder.measuredHeight = height;
                    }
                    filterBar.filterForm.setVisibility(View.VISIBLE);
    
                    // The panel slides from height pixels above its place down into it over 500
                    // ms.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, -height, 0);
                    animation.setDuration(500);
                    filterBar.filterContainer.startAnimation(animation);
    
                    filterBar.baseContext.getDataSource().hideKeyboard();
    
                    itemHolder.setSelected(true); // 选中高亮
                    // Updated only when a view was shown, so later callbacks target this group.
                    filterBar.currentIndex = position;
                }
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}
