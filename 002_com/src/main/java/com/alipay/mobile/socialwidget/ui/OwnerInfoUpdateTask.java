/*
 * Copies the current user's id, avatar and nick from BaseHelperUtil into the account DAO through
 * updateOwnerStatus. It then reads that account back by id and asks the multimedia image service,
 * found through the owner's app context, to load the account's head image. It does nothing when
 * either the DAO or the user info is null.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;

final class OwnerInfoUpdateTask implements Runnable {
    final SocialHomePage.OwnerInfoChangeListener listener;

    OwnerInfoUpdateTask(SocialHomePage.OwnerInfoChangeListener ownerInfoChangeListener) {
        this.listener = ownerInfoChangeListener;
    }

    public final void run() {
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        if (aliAccountDaoOp != null) {
            if (userInfo != null) {
                aliAccountDaoOp.updateOwnerStatus(userInfo.getUserId(), userInfo.getUserAvatar(), userInfo.getNick());
                ContactAccount accountById = aliAccountDaoOp.getAccountById(userInfo.getUserId());
                // The image load uses the stored account's headImageUrl, read after the update,
                // not the avatar from UserInfo; if no account row is found, no image is loaded.
                if (accountById != null) {
                    ((MultimediaImageService) this.listener.owner.appContext.findServiceByInterface(MultimediaImageService.class.getName())).loadImage(accountById.headImageUrl, null, null, "");
                }
            }
        }
    }
}
