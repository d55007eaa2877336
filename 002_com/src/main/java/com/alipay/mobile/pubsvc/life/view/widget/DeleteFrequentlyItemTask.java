/*
 * Runnable that asks the public platform service to delete one frequently used account, passing
 * the account id and the VIP flag from the account info; the removal listener runs it on a
 * background executor after removing the entry locally.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

/**
* Deletes a frequently used account entry.
*/
final class DeleteFrequentlyItemTask implements Runnable {
    final FrequentlyItemRemoveListener listener;
    final String publicId;
    final FollowAccountBaseInfo accountInfo;

    DeleteFrequentlyItemTask(FrequentlyItemRemoveListener frequentlyItemRemoveListener, String publicId, FollowAccountBaseInfo accountInfo) {
        this.listener = frequentlyItemRemoveListener;
        this.publicId = publicId;
        this.accountInfo = accountInfo;
    }

    @Override
    public void run() {
        PublicPlatformService httpService = MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        // When the service cannot be found, the deletion is skipped and nothing is reported.
        if (null != httpService) {
            httpService.deleteFrequentlyItem(publicId, accountInfo.isVipApp());
        }
    }
}
