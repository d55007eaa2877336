package com.alipay.mobile.personalbase.service;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ShareHandler;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkShareService.ShareResultHandler;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;

import java.util.ArrayList;

/**
 * Hands the chat that a share screen picked (type and id, as the screens pass them) to the
 * ShareResultHandler: a one-target list under RESP_SHARE_TARGETS with the message under
 * RESP_MESSAGE. When the handler leaves it (false), the message is sent to that chat here and the
 * handler hears of the success. The dialog page picks no chat: the target is the one of the
 * extras.
 */
final class ShareTargetCallback implements ShareSelectCallback, ShareResultCallback, ShareHandler {
    final SocialSdkShareServiceImpl service;
    final SocialMediaMessage message;
    final ShareModel model;
    final Bundle extras;
    final ShareResultHandler handler;

    ShareTargetCallback(SocialSdkShareServiceImpl service, SocialMediaMessage message, ShareModel model, Bundle extras, ShareResultHandler handler) {
        this.service = service;
        this.message = message;
        this.model = model;
        this.extras = extras != null ? extras : new Bundle();
        this.handler = handler;
    }

    private Bundle targets(String type, String id, String word) {
        ShareTarget target = new ShareTarget(TextUtils.isEmpty(type) ? ShareTarget.TYPE_PERSON : Integer.parseInt(type), id, extras.getString(SocialSdkShareService.EXTRA_SHARE_TO_TARGET_NAME),
                extras.getString(SocialSdkShareService.EXTRA_SHARE_TO_TARGET_LOGO), 0);
        ArrayList<ShareTarget> list = new ArrayList<ShareTarget>();
        list.add(target);
        Bundle bundle = new Bundle(extras);
        bundle.putSerializable(SocialSdkShareService.RESP_SHARE_TARGETS, list);
        bundle.putSerializable(SocialSdkShareService.RESP_MESSAGE, message);
        bundle.putString(FLAG_EXTRA_WORD, word);
        return bundle;
    }

    private Activity topActivity() {
        return service.getMicroApplicationContext().getTopActivity() != null ? service.getMicroApplicationContext().getTopActivity().get() : null;
    }

    @Override
    public void onPersonSelected(String type, String id, Bundle extData) {
        if (TextUtils.isEmpty(id)) {
            type = extras.getString(SocialSdkShareService.EXTRA_SHARE_TO_TARGET_TYPE);
            id = extras.getString(SocialSdkShareService.EXTRA_SHARE_TO_TARGET_ID);
        }
        String word = extData != null ? extData.getString(FLAG_EXTRA_WORD) : null;
        Bundle selected = targets(type, id, word);
        if (handler != null && handler.onTargetSelected(topActivity(), selected)) {
            return;
        }
        MessageFactory.shareMessage(id, type, model, word);
        if (handler != null) {
            handler.onShareSucceed(selected);
        }
    }

    /** The entry page without a message: the chat picked is the whole answer. */
    @Override
    public boolean share(Activity activity, String type, String id) {
        return handler == null || handler.onTargetSelected(activity, targets(type, id, null));
    }

    @Override
    public void onShareSucceed(String type, String id) {
        if (handler != null) {
            handler.onShareSucceed(targets(type, id, null));
        }
    }

    @Override
    public void onShareCanceled() {
        if (handler != null) {
            handler.onShareCanceled(extras);
        }
    }
}
