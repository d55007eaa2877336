/*
 * Receives the result of fetching the list advertisement space. On success it compares the new
 * space info with the one captured at construction. Only when they differ does it build a fresh ad
 * view holder through LifeFollowListModel.createListAdView and pass it to the HolderCallback.
 * Failures are only logged.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.utils.LogCatUtil;

public final class SpaceInfoCallback implements IAdGetSingleSpaceInfoCallBack {
    final HolderCallback callback;
    final SpaceInfo spaceInfo;
    final Context context;
    final LifeFollowListModel model;

    public SpaceInfoCallback(LifeFollowListModel model, HolderCallback callback, SpaceInfo spaceInfo, Context context) {
        this.model = model;
        this.callback = callback;
        this.spaceInfo = spaceInfo;
        this.context = context;
    }

    public void onFail() {
        LogCatUtil.warn("PP_LifeFollowListModel", "getSpaceInfo: onFail");
    }

    public void onSuccess(SpaceInfo spaceInfo) {
        // This check comes before the comparison, so a null callback also skips building the view.
        if (this.callback == null) {
            LogCatUtil.warn("PP_LifeFollowListModel", "getSpaceInfo:callbakc null");
            return;
        }

        LogCatUtil.debug("PP_LifeFollowListModel", "getSpaceInfo:" + spaceInfo);
        // The parameter shadows the field: this.spaceInfo is the space info known when this
        // callback was created, and spaceInfo is the newly fetched one.
        if (this.model.advertisementService.isSameSpaceInfo(this.spaceInfo, spaceInfo)) {
            LogCatUtil.debug("PP_LifeFollowListModel", "getSpaceInfo:same");
        } else {
            LogCatUtil.debug("PP_LifeFollowListModel", "getSpaceInfo:onRefresh");
            ViewHolder createAdView = this.model.createListAdView(this.context, spaceInfo);
            this.callback.onHolderUpdate(createAdView);
        }
    }
}
