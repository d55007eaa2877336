/*
 * Supplies a ViewPager with one HeadLineFragment per label. setData replaces the label list and
 * page count, and getItem reads that list, so setData must run before any page is built.
 * setPrimaryItem keeps a reference to the fragment currently on screen, which getCurrent returns.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;

import java.util.List;

public class HeadLinePagerAdapter extends FragmentPagerAdapter {

    /**
     * Stays at one page until setData supplies the real label count.
     */
    int count = 1;
    ShopAreaData mainResponse;
    PARAM param;
    HeadLineFragment mCurrent;
    List<LabelItem> mLabels;
    int selectIndex = 0;
    Activity mActivity;

    public HeadLinePagerAdapter(FragmentManager fm,Activity activity, PARAM param, ShopAreaData mainResponse) {
        super(fm);
        this.param = param;
        mActivity = activity;
        this.mainResponse = mainResponse;
    }

    @Override
    public int getCount() {
        return count;
    }

    public HeadLineFragment getCurrent(){
        return mCurrent;
    }

    @Override
    public HeadLineFragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
        // Existing pages keep the arguments they were created with.
        HeadLineFragment f = new HeadLineFragment();
        String labelId = mLabels.get(position).labelId;
        f.setTAG("HeadLineFragmentTAG #" + labelId);
        Bundle arguments = new Bundle();
        arguments.putInt("index", position);
        arguments.putString("labelId" , labelId);
        f.setArguments(arguments);
        // The final flag is true only for the first page.
        f.setMainResponse(mainResponse,param,position == 0 ? true:false);
        return f;
    }

    public void setData(List<LabelItem> labels,int selec) {
        // An empty label list gives zero pages.
        count = labels.size();
        selectIndex = selec;
        mLabels = labels;
        notifyDataSetChanged();
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager settles on a page, and null until the first call.
        mCurrent = (HeadLineFragment)object;
    }
}
