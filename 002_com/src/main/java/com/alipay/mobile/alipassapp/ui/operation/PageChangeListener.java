/*
 * Reacts to the operation pager changing pages. It marks the matching dot in the pager's indicator
 * container as selected, and then logs a "change" behavior whose id depends on the product type
 * read from OperationContext.viewModel. Scroll callbacks are ignored.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.alipay.mobile.alipassapp.logging.BehaviorLogger;

final class PageChangeListener implements OnPageChangeListener {
    final OperationViewPager pager;

    PageChangeListener(OperationViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // indicatorContainer needs at least as many children as there are operation views. Exactly
        // the child at index is marked selected.
        int count = pager.operationViews.size();
        // Each indicator is reset, so exactly one stays selected even after a jump across several
        // pages.
        for (int i = 0; i < count; i++) {
            View indicatorView = pager.indicatorContainer.getChildAt(i);
            indicatorView.setSelected((i == index) ? true : false);
        }

        // A null model or null bizType gives "". For example, bizType null on a present model
        // becomes "" both here and on the model.
        String productType = ((OperationContext.viewModel != null) ? ((OperationContext.viewModel.bizType != null) ? OperationContext.viewModel.bizType : "") : "");
        // a missing bizType is normalised to "" on the shared model
        if (OperationContext.viewModel != null) {
            OperationContext.viewModel.bizType = productType;
        }
        String behaviorId = null;
        // Type 1 maps to "UC-DZJ-11" and type 2 to "UC-LX-09". Any other result leaves behaviorId
        // null, and that null is still passed to logBehavior.
        switch (BehaviorLogger.resolveProductType(productType)) {
            case 1:
                behaviorId = "UC-DZJ-11";
                break;
            case 2:
                behaviorId = "UC-LX-09";
                break;
        }

        BehaviorLogger.logBehavior(4, behaviorId, "change");
    }
}
