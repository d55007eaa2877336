/*
 * Reacts to page selection in the operation pager: marks only the chosen indicator as selected,
 * replaces a null bizType on the shared OperationState.viewModel with an empty string, and logs a
 * "change" behavior whose id depends on the card type of that bizType. Scroll callbacks do
 * nothing.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.alipassapp.util.BehaviorTracker;

final class PageChangeListener implements OnPageChangeListener {
    final OperationViewPager pager;

    PageChangeListener(OperationViewPager operationViewPager) {
        this.pager = operationViewPager;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        // Mark only the indicator of the selected page as selected
        int size = this.pager.operationViews.size();
        for (int index = 0; index < size; index++) {
            boolean selected;
            // getChildAt is used unchecked for each index, so the indicator container needs at
            // least as many children as operationViews has entries.
            View childAt = this.pager.indicatorContainer.getChildAt(index);
            if (index == position) {
                selected = true;
            } else {
                selected = false;
            }
            childAt.setSelected(selected);
        }
        String bizType = "";
        // With a model present its bizType is written back, so a null becomes ""; with no model,
        // "" is only used for the card type lookup.
        if (OperationState.viewModel != null) {
            if (OperationState.viewModel.bizType != null) {
                bizType = OperationState.viewModel.bizType;
            }
            OperationViewModel operationViewModel = OperationState.viewModel;
            operationViewModel.bizType = bizType;
        }
        String behaviorId = null;
        // Card types 1 and 2 map to distinct behavior ids; any other type leaves behaviorId null,
        // and that null is still passed to logBehavior.
        switch (BehaviorTracker.getCardType(bizType)) {
            case 1:
                behaviorId = "UC-DZJ-11";
                break;
            case 2:
                behaviorId = "UC-LX-09";
                break;
        }
        BehaviorTracker.logBehavior(4, behaviorId, "change");
    }
}
