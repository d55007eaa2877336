/*
 * Badge-change callback for a HeaderView that shows the badge view while its count is positive and
 * hides it otherwise.
 */
package com.alipay.android.render.engine.viewcommon;

import android.view.View;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.BadgeView.OnBadgeChangeListener;

class HeaderBadgeListener implements OnBadgeChangeListener {

  final HeaderView headerView;

  HeaderBadgeListener(HeaderView headerView) {
    super();
    this.headerView = headerView;
  }

  @Override
  public void onBadgeChange(BadgeView badgeView, BadgeStyle badgeStyle, int count) {
    // Zero or negative counts use GONE rather than INVISIBLE, so a hidden badge also gives up its
    // layout space.
    if (count <= 0) {
      badgeView.setVisibility(View.GONE);
    } else {
      badgeView.setVisibility(View.VISIBLE);
    }
  }

}
