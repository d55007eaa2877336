/*
 * Applies a chosen search-bar ad to the head view and reports its exposure. When the title search
 * bar exists, run sets its button text and sub text, then passes the bucket id together with the
 * ad object's id. It then sends a "SHOW" feedback for that object under the home search-bar space
 * code and logs the bucket id. Without a search bar, nothing is shown or reported.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

final class SearchBarExposureTask implements Runnable {
    final SpaceObjectInfo objectInfo;
    final String buttonText;
    final String bucketId;
    final HomeHeadView view;
    final String buttonSubText;

    SearchBarExposureTask(HomeHeadView view, String buttonText, String buttonSubText, String bucketId, SpaceObjectInfo objectInfo) {
        this.view = view;
        this.buttonText = buttonText;
        this.buttonSubText = buttonSubText;
        this.bucketId = bucketId;
        this.objectInfo = objectInfo;
    }

    @Override
    public final void run() {
        if (this.view.titleSearchBar != null) {
            this.view.titleSearchBar.setHomeSearchButtonText(this.buttonText, this.buttonSubText, null);
            // objectInfo must be non-null here; its objectId is used both for the bucket and for
            // the feedback call.
            this.view.titleSearchBar.setBucketId(this.bucketId, this.objectInfo.objectId);
            AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AdvertisementService.class.getName());
            // Feedback is sent only after the text and bucket are set, so an exposure is reported
            // only for a bar that was updated.
            advertisementService.userFeedback(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode, this.objectInfo.objectId, "SHOW");
            LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "埋点,bucketId=" + this.bucketId);
        }
    }
}
