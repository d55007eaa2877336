/*
 * Supplies one GuessFragment per label to a ViewPager and records which fragment the pager
 * currently shows. The activity builds it after a successful request and calls setData with the
 * label list and the selected index. Only the selected page reuses the adapter that already
 * processed the first response; every other page gets the raw response, the shared param and the
 * activity to work from. getCurrent returns the primary fragment once the pager has set one.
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

public class GuessPagerAdapter extends FragmentPagerAdapter {
    Activity mActivity;

    GuessAdapter mInitAdapter;
    PARAM param;
    /**
     * Starts at one, and setData replaces it with the size of the label list.
     */
    int count = 1;

    int selectIndex = 0;

    List<LabelTitleBar.LabelItem> mLabels;
    DynamicDetailReponse mMainResponse;
    GuessFragment mCurrent;

    public GuessPagerAdapter(FragmentManager fm, Activity activity, PARAM param, GuessAdapter adapter, DynamicDetailReponse response) {
        super(fm);
        this.param = param;
        mActivity = activity;
        mInitAdapter = adapter;
        mMainResponse = response;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public GuessFragment getItem(int position) {
        GuessFragment fragment = new GuessFragment();
        // Reads mLabels, so setData must run before the pager asks for any page, and position must
        // be below the label count.
        String labelId = mLabels.get(position).labelId;
        fragment.setTAG("GuessFragmentTAG #" + labelId);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("labelId", labelId);
        fragment.setArguments(bundle);

        // Example: with three labels and selectIndex 1, page 1 gets mInitAdapter while pages 0 and
        // 2 get mMainResponse.
        if (position == selectIndex) {
            fragment.setAdapter(mInitAdapter, param);
        } else {
            fragment.setMainResponse(mMainResponse, param, mActivity);
        }

        return fragment;
    }

    public void setData(List<LabelTitleBar.LabelItem> labels, int selIndex) {
        count = labels.size();
        selectIndex = selIndex;
        mLabels = labels;
        notifyDataSetChanged();
    }

    public GuessFragment getCurrent() {
        return mCurrent;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem creates only GuessFragment instances; getCurrent returns
        // null until this has run once.
        mCurrent = (GuessFragment) object;
    }
}
