/*
 * Pager adapter that makes one HeadLineFragment per label, each tagged and given its index and
 * labelId. Every fragment receives the same main response and param, but only the one at
 * selectIndex is marked selected. setData must come before pages are built, since getItem reads
 * the label list; it also records the currently shown fragment.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;

import java.util.List;

public class HeadLinePagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * One page before setData supplies the real label count.
	 */
	int count = 1;
	int selectIndex = 0;
	Activity mActivity;
	PARAM param;
	List mLabels;
	HeadLineFragment mCurrent;
	ShopAreaData mainResponse;
	
	public HeadLinePagerAdapter(FragmentManager fm, Activity context, PARAM param, final ShopAreaData mainResponse) {
		super(fm);
		this.param = param;
		this.mActivity = context;
		this.mainResponse = mainResponse;
	}
	
	@Override
	public int getCount() {
		return count;
	}
	
	public HeadLineFragment getCurrent() {
		return this.mCurrent;
	}
	
	@Override
	public HeadLineFragment getItem(int position) {
		HeadLineFragment fragment = new HeadLineFragment();
		String labelId = ((LabelItem) mLabels.get(position)).labelId;
		fragment.setTAG("HeadLineFragmentTAG #" + labelId);
		Bundle bundle = new Bundle();
		bundle.putInt("index", position);
		bundle.putString("labelId", labelId);
		fragment.setArguments(bundle);
		// Only the page at selectIndex shows the shared response directly; others load their own
		// label when their view is built.
		fragment.setMainResponse(mainResponse, param, position == selectIndex);
		return fragment;
	}
	
	public void setData(List list, int selectIndex) {
		this.count = list.size();
		this.selectIndex = selectIndex;
		this.mLabels = list;
		// Refreshes the pager after the count and labels change.
		notifyDataSetChanged();
	}
	
	/**
	 * 记录当前显示的Fragment
	 */
	@Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
	    super.setPrimaryItem(container, position, object);
	    // Tracks the fragment the pager currently shows, returned by getCurrent.
	    mCurrent = (HeadLineFragment) object;
    }
}
