/*
 * Keeps a tab segment in step with a four-column market app list. initSegment builds one tab per
 * AppTypeSegment and wires tab clicks to the list; syncSegmentWithScroll shows or hides a separate
 * segment view by the first visible position and selects the tab matching the app or title item at
 * the top, mirroring the choice into the data helper's segment holder.
 */
package com.alipay.android.phone.home.market.util;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.itemdata.TitleItemInfo;
import com.alipay.android.phone.home.market.recyclerviews.MarketAppsRecyclerView;
import com.alipay.mobile.antui.model.ItemCategory;
import com.alipay.mobile.antui.segement.AUSegment;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

public class AppTypeSegmentUtil {
    public static void initSegment(final MarketAppsRecyclerView mListView, AUSegment mAppTypeSegment,
                                   List appTypeSegments, boolean checkEqual) {
        // Tabs are added in list order, so a tab index is also an index into appTypeSegments.
        List<ItemCategory> _list = new ArrayList<>();
        for (int i = 0; i < appTypeSegments.size(); i++) {
            AppTypeSegment mSegment = (AppTypeSegment) appTypeSegments.get(i);
            ItemCategory itemCategory = new ItemCategory();
            itemCategory.categoryname = mSegment.typeName;
            _list.add(itemCategory);
        }
        // checkEqual only chooses which AUSegment init overload is used.
        if (checkEqual) {
            mAppTypeSegment.init(_list, true);
        } else {
            mAppTypeSegment.init(_list);
        }
        mAppTypeSegment.setTabSwitchListener(new SegmentTabClickListener(appTypeSegments,mListView,mAppTypeSegment));
    }
    /**
     * Copies the selected index to the helper's own segment holder so both segment views show the
     * same tab; without a holder only an error is logged.
     */
    private static void setSegmentIndex(MarketAppDataHelper dataHelper, int index) {
        if(dataHelper.segmentHolder != null) {
            dataHelper.segmentHolder.setCurrentSelTab(index);
        } else {
            LoggerFactory.getTraceLogger().error("AppTypeSegmentUtil", "setAppTypeSegmentIndex error!");
        }
    }

    public static void syncSegmentWithScroll (MarketAppDataHelper dataHelper, MarketAppsRecyclerView recyclerView, View startSegmentUp, AUSegment mAppTypeSegment) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // findFirstVisibleItemPosition gives -1 when nothing is laid out; the bounds check below
        // then skips tab selection.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // 显示segment 的逻辑处理.
        if (firstVisibleItem >= dataHelper.recommendStartIndex) {
            // refreshSegment runs only when the view turns visible, not on every scroll past
            // recommendStartIndex.
            if (startSegmentUp.getVisibility() != View.VISIBLE) {
                startSegmentUp.setVisibility(View.VISIBLE);
                dataHelper.refreshSegment();
            }
        } else {
            startSegmentUp.setVisibility(View.GONE);
        }
        ViewItems viewItems = dataHelper.viewItems;
        if (firstVisibleItem >= 0 && firstVisibleItem < viewItems.size()) {
            if (viewItems.get(firstVisibleItem) instanceof AppItemInfo) {
                AppItemInfo itemInfo = (AppItemInfo)viewItems.get(firstVisibleItem);
                if (itemInfo.gridY != -1) {
                    // Four positions ahead is the first cell of the next row; if it is past the
                    // end or another app, the top row's gridY is the tab.
                    if (firstVisibleItem + 4 >= viewItems.size() || viewItems.get(firstVisibleItem+4) instanceof AppItemInfo) {
                        mAppTypeSegment.setCurrentSelTab(itemInfo.gridY);
                        setSegmentIndex(dataHelper, itemInfo.gridY);
                    } else {
                        // Otherwise the next row holds a non-app item: the fifth laid-out child is
                        // read as that row, and when its top is within 48dp of the list top (144px
                        // at density 3) and the item is a TitleItemInfo, the title's count is
                        // selected, e.g. a top of 30px picks the title's tab; a lower top keeps
                        // gridY.
                        View secondItem = recyclerView.getChildAt(4);
                        if (secondItem != null && secondItem.getTop() <= DensityUtil.dip2px(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), 48.0f)) {
                            if (viewItems.get(firstVisibleItem+4) instanceof TitleItemInfo) {
                                TitleItemInfo titleItemInfo = (TitleItemInfo)viewItems.get(firstVisibleItem+4);
                                mAppTypeSegment.setCurrentSelTab(titleItemInfo.count);
                                setSegmentIndex(dataHelper, titleItemInfo.count);
                            }
                        } else {
                            mAppTypeSegment.setCurrentSelTab(itemInfo.gridY);
                            setSegmentIndex(dataHelper, itemInfo.gridY);
                        }
                    }
                } else {
                    // Apps with gridY -1 fall back to the first tab.
                    mAppTypeSegment.setCurrentSelTab(0);
                    setSegmentIndex(dataHelper, 0);
                }
            } else if (viewItems.get(firstVisibleItem) instanceof TitleItemInfo) {
                TitleItemInfo titleItemInfo = (TitleItemInfo)viewItems.get(firstVisibleItem);
                if (titleItemInfo.count != -1) {
                    mAppTypeSegment.setCurrentSelTab(titleItemInfo.count);
                    setSegmentIndex(dataHelper, titleItemInfo.count);
                } else {
                    mAppTypeSegment.setCurrentSelTab(0);
                    setSegmentIndex(dataHelper, 0);
                }
            } else {
                // Any other item type resets only the helper's holder, leaving mAppTypeSegment
                // unchanged.
                setSegmentIndex(dataHelper, 0);
            }
        }
    }
}
