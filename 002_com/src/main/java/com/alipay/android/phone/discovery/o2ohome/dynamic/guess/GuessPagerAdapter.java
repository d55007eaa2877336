/*
 * Supplies the ViewPager with one GuessFragment per label, passing each its position and labelId
 * as fragment arguments. getItem reads mLabels, so setData must run before the pager first asks
 * for pages. The fragment at the selected index gets the already-processed first-request adapter,
 * and the other pages get the main response to build their own data. setPrimaryItem records the
 * fragment the pager currently shows, and callers read it through getCurrent.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.PARAM;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

import java.util.List;

/**
 * One GuessFragment per label. The initially selected page reuses the first
 * request's adapter; the other pages build their data from the main response.
 */
public class GuessPagerAdapter  extends FragmentPagerAdapter {
    int count = 1; // 总共有几个tab页
    PARAM param;

    /**
     * Null until the pager first calls setPrimaryItem, which happens during layout after
     * setAdapter or setCurrentItem.
     */
    GuessFragment mCurrent;
    List mLabels;
    Activity mActivity;
    GuessAdapter mInitAdapter;
    DynamicDetailReponse mMainResponse;
    int        selectIndex = 0; // 默认选中第一个

    public GuessPagerAdapter(FragmentManager fm, Activity activity, PARAM param,
                             GuessAdapter adapter, DynamicDetailReponse response) {
        super(fm);
        this.param = param;
        this.mActivity = activity;
        this.mInitAdapter = adapter;
        this.mMainResponse = response;
    }

    @Override
    public int getCount() {
        return count;
    }
    public GuessFragment getCurrent() {
        return mCurrent;
    }

    @Override
    public GuessFragment getItem(int position) {
        GuessFragment guessFragment = new GuessFragment();
        // The raw list is cast element by element, so every entry must be a LabelItem. Its labelId
        // also becomes the fragment tag, e.g. "GuessFragmentTAG #" followed by that id.
        final LabelTitleBar.LabelItem labelItem = (LabelTitleBar.LabelItem) mLabels.get(position);
        guessFragment.setTAG("GuessFragmentTAG #" + labelItem.labelId);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("labelId", labelItem.labelId);
        guessFragment.setArguments(bundle);
        // Only one position matches selectIndex, so the shared first-request adapter is handed to
        // a single fragment.
        if (position == selectIndex) { // 当前页面需要额外配置
            guessFragment.setAdapter(mInitAdapter, param);
        } else {
            guessFragment.setMainResponse(mMainResponse, param, mActivity);
        }

        return guessFragment;
    }

    public void setData(List labels, int selectIndex) {
        count = labels.size();
        this.selectIndex = selectIndex;
        this.mLabels = labels;

        // The pager re-reads getCount here. FragmentPagerAdapter keeps created fragments in the
        // FragmentManager, so getItem runs only for positions that are not yet instantiated.
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrent = (GuessFragment) object;
    }
}
