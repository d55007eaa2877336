/*
 * Hooks that CircleViewPager.bindData calls on the pager and indicator: preHandle before the data
 * is bound and postHandle after. bindData does not read the returned booleans.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;

/**
 * Intercept the viewpage
 */
public interface ViewPagerInterceptor {
    boolean preHandle(LoopRecyclerViewPager mViewPager, O2OIndicatorView mIndicatorView);
    boolean postHandle(LoopRecyclerViewPager mViewPager, O2OIndicatorView mIndicatorView);
}
