/*
 * Asks the presenter to refresh one home section and spins that header's refresh icon.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.AnimResources;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

final class RefreshClickListener implements OnClickListener
{
    final GlobalSearchModel searchModel;
    final SearchResultAdapter resultAdapter;
    final HomeListViewHolder viewHolder;
    final HomeListAdapter owner;

    RefreshClickListener(HomeListAdapter adapter, GlobalSearchModel base, SearchResultAdapter searchModel, HomeListViewHolder part) {
        super();
        this.owner = adapter;
        this.searchModel = base;
        this.resultAdapter = searchModel;
        this.viewHolder = part;
    }

    public final void onClick(View v) {
        JSONObject requestParams = new JSONObject();
        // The action names the section by the model's groupId:
        // [{"dataAction":"refresh","groupId":...}].
        requestParams.put("dataAction", (Object)"refresh");
        requestParams.put("groupId", this.searchModel.groupId);
        JSONArray jsonArray = new JSONArray();
        jsonArray.add((Object)requestParams);
        this.resultAdapter.getPresenter().applyChanges(jsonArray);
        final HomeListViewHolder viewHolder = this.viewHolder;
        // The animation is loaded once per view holder and reused; HomeListAdapter.bindView
        // cancels it when the header is rebound.
        if (viewHolder.animation == null) {
            viewHolder.animation = AnimationUtils.loadAnimation(viewHolder.title.getContext(), AnimResources.icon_refresh_anim);
            final LinearInterpolator linearInterpolator = new LinearInterpolator();
            // A linear interpolator keeps the spin speed constant instead of easing in and out.
            viewHolder.animation.setInterpolator(linearInterpolator);
        }
        // The animation runs on refreshIcon but the object lives on the holder, which is how a
        // later bind can cancel it.
        viewHolder.refreshIcon.startAnimation(viewHolder.animation);
    }
}
