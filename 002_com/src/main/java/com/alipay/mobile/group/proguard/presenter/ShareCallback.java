/*
 * Handles the RPC that prepares a shareable link for a feed. On success with a non-empty target,
 * it sets the returned url on the share content and shares silently through the service chosen by
 * appId and channel. Otherwise, and on any failure response, it shows a short share-failed toast
 * on the activity.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.basement.url.ResponsePB;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.view.activity.GroupHomeActivity;

/**
 * 分享动态请求回调。
 *
 */
public final class ShareCallback extends RpcCallback2 {
    final CommunityPresenter presenter;
    final ShareContent content;
    final String appId;
    final String channel;
    final int scene;
    final String shareText;
    final GroupHomeActivity activity;

    public ShareCallback(final CommunityPresenter presenter,
                         final ShareContent content,
                         final String appId,
                         final String channel,
                         final int scene,
                         final String shareText,
                         final GroupHomeActivity activity) {
        this.presenter = presenter;
        this.content = content;
        this.appId = appId;
        this.channel = channel;
        this.scene = scene;
        this.shareText = shareText;
        this.activity = activity;
    }

    @Override
    public final void onFail(Object obj) {
        super.onFail((ResponsePB) obj);
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        ResponsePB resp = (ResponsePB) obj;
        // The check looks at target, but the value placed on the content is url; target is not
        // used after this.
        if (resp.result == null || TextUtils.isEmpty(resp.result.target)) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        } else {
            content.setUrl(resp.result.url);
            // scene and shareText are passed through unchanged from the constructor.
            ShareUtils2.getInstance().getShareService(appId, channel)
                    .silentShare(content, scene, shareText);
        }
    }
}
