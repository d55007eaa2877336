/*
 * Recycler listener, set only below API 14, that resets a scrapped row's icon to the default
 * drawable, so a reused row does not show the previous item's image. Views without an
 * ItemViewHolder tag are ignored.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;
import android.widget.AbsListView;

import com.alipay.mobile.publicadd.adapter.ItemViewHolder;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

final class ScrapIconResetListener implements AbsListView.RecyclerListener {
	
	final PublicSearchBaseFragment fragment;
	
	ScrapIconResetListener(PublicSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

  public final void onMovedToScrapHeap(View paramAnonymousView)
  {
    if ((paramAnonymousView == null) || (paramAnonymousView.getTag() == null) || (!(paramAnonymousView.getTag() instanceof ItemViewHolder)))
      return;
    ((ItemViewHolder)paramAnonymousView.getTag()).icon.setImageResource(DrawableIds.public_platform_default_icon);
  }
}
