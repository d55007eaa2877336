/*
 * Finds the title text view and the ad_container group in the block layout and wraps the container
 * in a reuse helper that manages one view per ad row.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;

class CompositeAdResolver$Holder extends IntlResolverHolder
{
  public ViewGroup mItemRootView;
  public IntlMultipleViewReuse mViewReuse;
  /**
   * Field initializers run right after super(view) returns, so this lookup happens before the
   * constructor body sets mItemRootView.
   */
  public TextView mTitleView = (TextView)findViewWithTag("title_view");

  public CompositeAdResolver$Holder(View view)
  {
    super(view);
    this.mItemRootView = ((ViewGroup)findViewWithTag("ad_container"));
    this.mViewReuse = new IntlMultipleViewReuse(this.mItemRootView);
  }
}
