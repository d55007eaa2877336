/*
 * Handles a click on a filter group tab. It picks a creator key from the group's code, fetches the
 * creator from the UI bridge and registers it on the panel. A second click on an open group closes
 * the form; otherwise the creator's view replaces the container content. The panel height is
 * measured once per group, capped to the anchor view, cached on the holder and used to slide the
 * content in from above.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.alipay.android.phone.mobilesearch.UIBridge;
import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;
import java.util.List;

final class PanelGroupSelector implements GroupSelectListener {
    PanelGroupSelector(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    private final FilterPanel panel;

    @Override
    public final void onGroupSelected(View rootView, FilterGroupHolder holder, int selectedIndex) {
        try {
            IFilterCreator tmpCreator = null;
            {
                UIBridge bridge = this.panel.searchService.getUIBridge();

                String key = null;
                // The group coded everywhere_menu uses the global-search-sort creator and takes
                // the anchor view's height as its panel height, so it skips measuring. Other
                // groups use the page's search key.
                if ("everywhere_menu".equals(holder.model.code)) {
                    key = "global-search-sort";
                    holder.height = this.panel.anchorView.getHeight();
                } else {
                    key = this.panel.pageConfig.getSearchKey();
                }
                tmpCreator = bridge.getFilterCreator(key);
                if (tmpCreator != null) {
                    if (this.panel.creators == null) {
                        this.panel.creators = new HashMap();
                    }
                    // An entry already stored for the key is kept, so reset and dispose reach the
                    // first creator registered under it.
                    if (!this.panel.creators.containsKey(key)) {
                        this.panel.creators.put(key, tmpCreator);
                    }
                }
            }

            int specMax = View.MeasureSpec
                .makeMeasureSpec(this.panel.anchorView.getWidth(), View.MeasureSpec.AT_MOST);
            // 如果点击当前已经选中的
            final String currentKey = this.panel.pageConfig.getDataSource().getInputText();
            final IFilterCreator creator = tmpCreator;
            FilterGroupHolder currentHolder = (FilterGroupHolder) (this.panel.groups.get(selectedIndex));
            // currentHolder is looked up by the clicked position, so clicking the tab that is
            // already open only closes the form.
            if (currentHolder.titleView.isSelected()) {
                this.panel.hideForm();
            } else if (creator != null) {
                // 重新把所有状态设置为可选
                for (FilterGroupHolder tmp_h : (List<FilterGroupHolder>) this.panel.groups) {
                    tmp_h.setSelected(false);
                }

                // The page's input text is passed to onShow as its key argument. The group's
                // stored parameters are passed with it so the creator can mark the current pick.
                View contentView = creator.onShow(rootView, currentKey, holder.model, currentHolder.params, this.panel.filterListener);

                if (contentView != null) {
                    // 替换筛选内容
                    this.panel.containerView.removeAllViews();
                    this.panel.containerView.addView(contentView);
                    int height = holder.height;
                    // A cached height skips measuring. Otherwise, with an 800px anchor, a measured
                    // 1200 gives 800, a measured 0 gives 800 and a measured 300 gives 300. The
                    // result stays cached until clear resets it to zero.
                    if (height <= 0) {
                        contentView.measure(specMax, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int mesuredHeight = contentView.getMeasuredHeight();
                        if (mesuredHeight > this.panel.anchorView.getHeight()) {
                            height = this.panel.anchorView.getHeight(); // 避免过高显示
                        } else {
                            if (mesuredHeight == 0) {
                                height = this.panel.anchorView.getHeight();
                            } else {
                                height = mesuredHeight;
                            }
                        }
                        holder.height = height;
                    }
                    // 显示框
                    this.panel.formView.setVisibility(View.VISIBLE);

                    // The content starts one panel height above its place and slides down into it
                    // over 500 ms.
                    TranslateAnimation animation = new TranslateAnimation(0f, 0f,
                            -height,
                            0f);
                    animation.setDuration(500L);
                    this.panel.containerView.startAnimation(animation);
                    // 打开额外的交互
                    this.panel.pageConfig.getDataSource().hideSoftInput();
                    currentHolder.setSelected(true);
                    // Recorded only when a view opens, so the filter callback and the close
                    // listener act on this group.
                    this.panel.selectedIndex = selectedIndex;
                }

            }
        } catch (Exception e) {
            // Any failure in the bridge, the creator or the views is logged, and the rest of the
            // click is skipped.
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}
