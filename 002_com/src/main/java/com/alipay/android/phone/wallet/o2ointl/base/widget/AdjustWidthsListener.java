/*
 * Forwards each size change reported through SizeChangedListener to the owning
 * RecommendListViewHolder, which then recomputes its district, distance and average-price text
 * widths.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.view.View;

class AdjustWidthsListener
implements SizeChangedListener
{
  final RecommendListViewHolder owner;

  AdjustWidthsListener(RecommendListViewHolder paramRecommendListViewHolder)
  {
    this.owner = paramRecommendListViewHolder;
  }

  public void onSizeChanged(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.owner.adjustWidths();
  }
}
