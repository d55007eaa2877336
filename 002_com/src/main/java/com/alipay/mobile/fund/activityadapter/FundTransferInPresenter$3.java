/*
 * Callback for a single ad space query that shows or hides the activity's ad view. Failure only
 * writes a debug log and leaves the view as it was. Success logs the result, then shows the ad
 * when the returned space has at least one object, and otherwise hides the view.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class FundTransferInPresenter$3 implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {

    final FundTransferInPresenter presenter;

    public FundTransferInPresenter$3(FundTransferInPresenter presenter) {

        this.presenter = presenter;
    }


    public final void onFail() {

        LoggerFactory.getTraceLogger().debug(
                "FundTransferInPresenter",
                "onFail to query ad info (QIANBAO_YUEBAO_LIMIT_BANNER).");

    }

    public final void onSuccess(SpaceInfo spaceInfo) {

        LoggerFactory.getTraceLogger().debug(
                "FundTransferInPresenter",
                "onSuccess to query ad info (QIANBAO_YUEBAO_LIMIT_BANNER).");

        // 查询的结果
        LoggerFactory.getTraceLogger().debug(
                "FundTransferInPresenter",
                "queryAdInfo(QIANBAO_YUEBAO_LIMIT_BANNER): spaceInfo=" + spaceInfo);

        // An ad counts as present only if the space info, its object list and at least one entry
        // all exist. A null result or an empty list falls through to hiding the view.
        boolean hasAd = (spaceInfo != null) && (spaceInfo.spaceObjectList != null)
                && (spaceInfo.spaceObjectList.size() > 0);

        if (hasAd) {
            this.presenter.activity.adView.setVisibility(View.VISIBLE);
            this.presenter.activity.adView.showAd(this.presenter.activity,
                    spaceInfo);

        } else {

            this.presenter.activity.adView.setVisibility(View.GONE);
        }
    }
}
