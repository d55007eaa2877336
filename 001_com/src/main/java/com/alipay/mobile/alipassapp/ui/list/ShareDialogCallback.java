/*
 * Receives the present request prepared by the present task and opens the social share dialog,
 * filled from ShareInfo2. Its selection callback is a PresentPassShareCallback that carries the
 * request, the password and present-now flags, the channel and the listener onward. Nothing is
 * sent until a receiver is chosen.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;

import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.PresentRequestCallback;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;

final class ShareDialogCallback implements PresentRequestCallback {
    final Activity activity;
    final ShareInfo2 shareInfo;
    final String source;
    final PassShareManager manager;
    final PresentPassCallback listener;

    ShareDialogCallback(PassShareManager manager, String source, Activity activity, ShareInfo2 shareInfo, PresentPassCallback listener) {
        this.manager = manager;
        this.source = source;
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.listener = listener;
    }

    @Override
    public final void onPresentRequest(PresentPassReq request, boolean needPwd, boolean presentNow) {
        String channel = null;
        // An empty source becomes null, so the share callback's channel is either a non-empty
        // string or null.
        if (StringUtils.isNotEmpty(this.source)) {
            channel = this.source;
        }

        ShareModel shareModel = new ShareModel();
        shareModel.setType(this.shareInfo.type);
        shareModel.setThumb(this.shareInfo.thumb);
        shareModel.setTitle(this.shareInfo.title);
        shareModel.setSubTitle(this.shareInfo.subTitle);
        shareModel.setDescription(this.shareInfo.description);
        shareModel.setShowExtraWord(this.shareInfo.showExtraWord);

        SocialSdkChatService service = (SocialSdkChatService) PassUtils.getMicroApplicationContext2()
                .getExtServiceByInterface(SocialSdkChatService.class.getName());

        // The dialog's outcome is handled later by PresentPassShareCallback.onPersonSelected or
        // onShareCanceled.
        service.showShareDialog(shareModel, false,
                new PresentPassShareCallback(this.manager, needPwd, request, channel, this.activity,
                        this.shareInfo, presentNow, this.listener));
    }
}
