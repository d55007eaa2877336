/*
 * Opens a public account's chat page or life home page, and opens a complaint page in the H5
 * container. Each open method copies the account id, name and a source id into a Bundle and
 * targets the page's activity class. It starts the intent through the micro application context,
 * with the top application as owner. The FromModel variants also add a memo built from the latest
 * message. A null context makes any open method return without doing anything.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.pubsvc.life.view.activity.LifeHomeActivity_;
import com.alipay.mobile.pubsvc.ui.PPChatActivity;

import java.text.MessageFormat;

public final class PublicNavigator {
    /**
     * Only context is checked, so accountBaseInfo must not be null.
     */
    public static void openPublicChat(Context context, FollowAccountBaseInfo accountBaseInfo, String sourceId) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("publicId", accountBaseInfo.followObjectId);
            bundle.putString("publicName", accountBaseInfo.name);
            // followType and actionType are constants; unlike openPublicChatFromModel, no
            // third-party account or memo is added.
            bundle.putString("followType", "PUBLIC");
            bundle.putString("actionType", "TARGET_LIST");
            bundle.putString("sourceId", sourceId);
            Intent intent = new Intent(context, PPChatActivity.class);
            intent.putExtras(bundle);
            // context only sets the intent's component package; the start itself goes through the
            // micro application context.
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent);
        }
    }

    public static void openPublicChatFromModel(Context context, FollowAccountShowModel accountShowModel, String sourceId) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("publicId", accountShowModel.followObjectId);
            bundle.putString("publicName", accountShowModel.name);
            bundle.putString("thirdPartyAccount", accountShowModel.latestMsgThridAccount);
            bundle.putString("followType", "PUBLIC");
            bundle.putString("actionType", "TARGET_LIST");
            bundle.putString("sourceId", sourceId);
            String memo = accountShowModel.latestMsg;
            // Only a positive unread reply count adds the bracketed marker in front of the
            // message. With a count of 2 and a latestMsg of hi, the memo is the marker followed by
            // hi; with a count of 0 it stays hi.
            if (accountShowModel.unreadReplyCount > 0) {
                memo = "[" + "有新回复" + "]" + memo;
            }
            bundle.putString("Memo", memo);
            Intent intent = new Intent(context, PPChatActivity.class);
            intent.putExtras(bundle);
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent);
        }
    }

    /**
     * publicName is only logged. MessageFormat fills the five placeholders with fixed scene
     * values, publicId as the target id, and an empty content id.
     */
    public static void openFeedback(String publicId, String publicName, String logTag) {
        LogCatUtil.debug(logTag, "openFeedback: publicId = " + publicId + " msgInfo = " + publicName);
        String url = MessageFormat.format("https://securityassistant.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&complainType={2}&complainTargetId={3}&complainContentId={4}", "FWC", "FWC", "FWC_MESSAGE", publicId, "");
        H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
        H5Bundle bundle = new H5Bundle();
        Bundle param = new Bundle();
        // The page address reaches the H5 container through the u parameter.
        param.putString("u", url);
        bundle.setParams(param);
        h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), bundle);
    }

    /**
     * Opens the life home page with id, name and source only; no memo or follow type is added.
     */
    public static void openLifeHome(Context context, FollowAccountBaseInfo accountBaseInfo, String sourceId) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("publicId", accountBaseInfo.followObjectId);
            bundle.putString("publicName", accountBaseInfo.name);
            bundle.putString("sourceId", sourceId);
            Intent intent = new Intent(context, LifeHomeActivity_.class);
            intent.putExtras(bundle);
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent);
        }
    }

    public static void openLifeHomeFromModel(Context context, FollowAccountShowModel accountShowModel, String sourceId) {
        // Unlike openLifeHome, a null model is also accepted here and leads to no action.
        if (context != null && accountShowModel != null) {
            Bundle bundle = new Bundle();
            bundle.putString("publicId", accountShowModel.followObjectId);
            bundle.putString("publicName", accountShowModel.name);
            bundle.putString("sourceId", sourceId);
            String memo = accountShowModel.latestMsg;
            if (accountShowModel.unreadReplyCount > 0) {
                memo = "[" + "有新回复" + "]" + memo;
            }
            bundle.putString("Memo", memo);
            Intent intent = new Intent(context, LifeHomeActivity_.class);
            intent.putExtras(bundle);
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent);
        }
    }
}
