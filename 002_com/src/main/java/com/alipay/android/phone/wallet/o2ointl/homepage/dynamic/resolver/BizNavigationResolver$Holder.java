/*
 * Holds the row reuse helper for BizNavigationResolver, built over the view tagged navi_container
 * in the block layout.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;

class BizNavigationResolver$Holder extends IntlResolverHolder
{
  /**
   * Manages one child view per navigation row, and bindInternal grows or fills it to the row
   * count.
   */
  public IntlMultipleViewReuse mViewReuse;

  public BizNavigationResolver$Holder(View view)
  {
    super(view);
    ViewGroup naviContainer = (ViewGroup)findViewWithTag("navi_container");
    this.mViewReuse = new IntlMultipleViewReuse(naviContainer);
  }
}
