/*
 * Hooks that bindData calls on the pager and indicator, preHandle before new data is applied and
 * postHandle after; bindData ignores both results.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;

public interface ViewPagerInterceptor {
    boolean preHandle(LoopRecyclerViewPager viewPager, O2OIndicatorView indicatorView);
    boolean postHandle(LoopRecyclerViewPager viewPager, O2OIndicatorView indicatorView);
}
