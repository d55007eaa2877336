/*
 * Sets up the list screen of the kb_hyqy_list layout. initWidget looks up the recycler view, empty
 * view and title bar and gives the list a vertical LinearLayoutManager. It then creates a
 * CardDetailAdapter for the hosting KbHyqyActivity and keeps it in the public adapter field.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.annotation.TargetApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.alipassapp.ui.carddetail.adapter.CardDetailAdapter;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;

public class HyqyListDelegate extends AppDelegate {
	public APFlowTipView emptyView;
	public APTitleBar titleBar;
	public CardDetailAdapter adapter;
	public RecyclerView recyclerView;

	@Override
	public int getRootLayoutId() {
		return R.layout.kb_hyqy_list;
	}

	/**
	 * setOverScrollMode was added to the platform in API level 9.
	 */
	@TargetApi(9)
	@Override
	public void initWidget() {
		super.initWidget();
		this.recyclerView = (RecyclerView) this.get(R.id.hyqy_recycler_view);
		this.emptyView = (APFlowTipView) this.get(R.id.empty_view);
		this.titleBar = (APTitleBar) this.get(R.id.hyqy_title);

		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
		this.recyclerView.setLayoutManager(linearLayoutManager);
		// Fixed size tells RecyclerView its own size doesn't change with adapter contents; a null
		// item animator removes change animations.
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.setItemAnimator(null);
		this.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

		// The cast requires a KbHyqyActivity host.
		final KbHyqyActivity activity = (KbHyqyActivity) this.getContext();
		this.adapter = new CardDetailAdapter(activity);		
	}
}
