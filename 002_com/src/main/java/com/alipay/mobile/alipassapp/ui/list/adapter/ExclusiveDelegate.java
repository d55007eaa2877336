/*
 * Renders the exclusive-offer row. Each bind shows or hides a new badge from the read flag, loads
 * the logo, installs a fresh ExclusivePagerAdapter over the offer list into the flipper and starts
 * it, then records an exposure and wires a click listener. The inflater and activity kept here are
 * reached through the holder's owner by the pager adapter and by the listener.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.KbExclusiveInfo;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public final class ExclusiveDelegate extends AdapterDelegate<List>
{
	
	LayoutInflater inflater;

	KbBaseListActivity activity;
	
	public ExclusiveDelegate(Activity activity) {
		super(1);
		inflater =  activity.getLayoutInflater();
		// The cast throws ClassCastException unless the activity is a KbBaseListActivity.
		this.activity = (KbBaseListActivity)activity;
	}

	@Override
	public boolean isForViewType(List data, int position) {
		return data.get(position) instanceof KbExclusiveInfo;
	}

	@Override
	public void onBindViewHolder(List data, int position,
			RecyclerView.ViewHolder holder) {

		ExclusiveViewHolder exclusiveViewHolder = (ExclusiveViewHolder)holder;
		KbExclusiveInfo exclusiveInfo = (KbExclusiveInfo) data.get(position);
		// Both branches set visibility, so a recycled holder never keeps the badge state of an
		// earlier item.
		if(!exclusiveInfo.isExclusiveRead()){
			exclusiveViewHolder.newIcon.setVisibility(View.VISIBLE);
		}else{
			exclusiveViewHolder.newIcon.setVisibility(View.GONE);
		}
		ImageBrowserHelper.getInstance().bindImage(exclusiveViewHolder.logoImage, exclusiveInfo.getImageUrl(), R.drawable.kb_exclusive_logo, 180, 90, "ALPPass");
		// A new adapter is built on every bind, so its page cache starts empty for each bound
		// item.
		ExclusivePagerAdapter flipperAdapter = new ExclusivePagerAdapter(exclusiveViewHolder.owner, exclusiveInfo.getExclusivePassList());
		exclusiveViewHolder.flipper.setAdapter(flipperAdapter);
		exclusiveViewHolder.flipper.startFlipping();

        SpmMonitorWrap.behaviorExpose(exclusiveViewHolder.owner.activity, "a5.b12.c38", null);
        SpmMonitorWrap.setViewSpmTag("a5.b12.c38.d259", exclusiveViewHolder.itemView);
		exclusiveViewHolder.itemView.setOnClickListener(new ExclusiveClickListener(exclusiveViewHolder,exclusiveInfo));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.kb_list_exclusive_item, parent, false);
		return new ExclusiveViewHolder(this,rootView);
	}
}
