/*
 * Applies a search bar ad object to the title search bar. It sets the hint text with the space
 * code and extra info, then the bucket id and object id. Last it sends a SHOW feedback for the
 * home search bar space and logs the bucket id. When titleSearchBar is null, the whole task does
 * nothing, including the feedback.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Updates the search bar text and reports the ad as shown.
 */
final class SearchBarUpdateTask implements Runnable {

    final String spaceCode;
    final SpaceObjectInfo spaceObjectInfo;
    final String bucketId;
    final HomeHeadView homeHeadView;

    SearchBarUpdateTask(HomeHeadView homeHeadView, String spaceCode,
                        SpaceObjectInfo spaceObjectInfo, String bucketId) {
        this.homeHeadView = homeHeadView;
        this.spaceCode = spaceCode;
        this.spaceObjectInfo = spaceObjectInfo;
        this.bucketId = bucketId;
    }

    @Override
    public void run() {
        if (homeHeadView.titleSearchBar != null) {
            // spaceObjectInfo must be non-null. The header's queryHint is read at run time rather
            // than captured.
            homeHeadView.titleSearchBar.setHomeSearchButtonText(homeHeadView.queryHint, spaceCode, spaceObjectInfo.bizExtInfo);

            homeHeadView.titleSearchBar.setBucketId(bucketId, spaceObjectInfo.objectId);

            //上报广告展示
            AdvertisementService advertisementService = (AdvertisementService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AdvertisementService.class.getName());

            // The feedback always uses the home search bar code, not the spaceCode field. It is
            // sent only after the text has been set. The service is looked up on every run.
            advertisementService.userFeedback(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode, spaceObjectInfo.objectId, "SHOW");

            LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "埋点,bucketId=" + bucketId);
        }
    }
}
