/*
 * Implements the share service. silentShare filters and adjusts a ShareContent, then either passes
 * it to the contact listener for SMS or launches the app-selection micro app. The init methods
 * store per-platform keys in static fields of the helper APIs. In a lite process, silentShare
 * ships the request over IPC instead of sharing locally. onCreate registers
 * SilentShareRequestHandler in the main process and ShareResponseHandler in the lite process, both
 * on one HandlerThread named channelKey. The main process runs the share and replies through
 * shareActionListener.
 */
package com.alipay.mobile.framework.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.shareassist.api.ContactApi;
import com.alipay.android.shareassist.api.DingDingApi;
import com.alipay.android.shareassist.api.SelrovelApi;
import com.alipay.android.shareassist.api.QQShareApi;
import com.alipay.android.shareassist.api.QZoneShare;
import com.alipay.android.shareassist.misc.AsyncWeiboRunner;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;
import com.alipay.android.shareassist.misc.WeiboParameters;
import com.alipay.android.shareassist.ui.WeiboAuthActivity;
import com.alipay.android.shareassist.utils.WeixinHelper;
import com.alipay.android.shareassist.utils.WeixinUtils;
import com.alipay.auth.AuthWeiboActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.AuthWeiboListener;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GetWeiboUserPicListener;
import com.alipay.mobile.common.share.GetWeixinUserPicListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareTokenListener;
import com.alipay.mobile.common.share.TencentFilterListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.ShareService;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;

public class ShareServiceImpl extends ShareService {

    private final String           logTag              = "ShareServiceImpl";

    /**
     * Package-visible so ShareResponseHandler can read it; in the main process,
     * SilentShareRequestHandler overwrites it with a new ShareActionReplier for each IPC request,
     * replacing any listener a caller set.
     */
    ShareActionListener            shareActionListener = null;

    private AuthWeiboListener      authWeiboListener   = null;
    private GetWeixinUserPicListener weixinUserPicListener = null;
    private ContactShareListener      contactShareListener   = null;
    private TencentFilterListener   tencentFilterListener    = null;
    private ShareTokenListener        shareTokenListener       = null;
    private GroupShareListener        groupShareListener      = null;
    private IDDShareApi ddShareApi;

    /**
     * Used both as the IPC channel key and as the HandlerThread name; lite and main processes must
     * use the same value for requests and replies to meet.
     */
    String                         channelKey          = "share";

    /**
     * Callers use the top activity of the micro application context as their Context, so they need
     * an activity to be on top.
     */
    private static Context getTopActivityContext() {
        Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        new StringBuilder("TopActivity is:").append(context);
        return context;
    }

    @Override
    public void silentShare(ShareContent shareContent, int shareType, String biz) {

        // Null content is only logged; no listener is told.
        if (shareContent == null) {
            LoggerFactory.getTraceLogger().error("share", "share content is null");
            return;
        }

        // If separate process, use ipc
        try {
            // In a lite process the content, type and biz go into a Bundle sent under channelKey,
            // and this call returns; the main process's SilentShareRequestHandler then calls
            // silentShare there. If this check or the send throws, the error is only logged and
            // the share continues on the local path.
            if (LoggerFactory.getProcessInfo().isLiteProcess()) {
                Message msg = Message.obtain();
                msg.what = SilentShareRequestHandler.WHAT_DOSHARE;

                Bundle bundle = new Bundle();
                bundle.putSerializable("ShareContent", shareContent);
                bundle.putInt("shareType", shareType);
                bundle.putString("biz", biz);
                msg.setData(bundle);
                LiteUtil.sendIpcMessage(channelKey, msg);
                return;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("share", Log.getStackTraceString(e));
        }

        //Share Token Check
        if (getShareTokenListener() != null && getShareTokenListener().isFilter(shareType, shareContent, biz, null)) {
            // A true result from the token filter ends the share here, before the Tencent filter
            // and URL rewrite run, and no listener is told.
            return;
        }
        //Share Tencent Filter
        if (getTencentFilterListener() != null && getTencentFilterListener().isFilter(shareType, shareContent)) {
            // Reached only when the token filter passed or is unset; a true result again ends the
            // share silently.
            return;
        }

        // Appends sharetype to the URL only when extraInfo holds isAppendChannel true, and never
        // for types 1024, 2048 or 2. For example, page?x=1 with type 8 becomes
        // page?x=1&sharetype=8, and page becomes page?sharetype=8. The caller's ShareContent is
        // changed in place, and any exception, such as a non-Boolean flag, leaves the URL as it
        // was.
        try {
            //Append Channel
            if (shareContent.getExtraInfo() != null && shareContent.getExtraInfo().get("isAppendChannel") != null
                    && (Boolean) shareContent.getExtraInfo().get("isAppendChannel")) {
                String targetUrl = shareContent.getUrl();
                if (!TextUtils.isEmpty(targetUrl) && shareType != 1024
                        && shareType != 2048 && shareType != 2) {
                    targetUrl += (targetUrl.contains("?") ? "&" : "?") + "sharetype=" + shareType;
                    shareContent.setUrl(targetUrl);
                }
            }
        } catch (Exception e) {
        }

        // This is a bit test: any type with the 2 bit set and non-empty extData takes the SMS
        // path. For example, type 6 (4|2) goes to SMS. If the contact listener is null, nothing
        // happens. Every other case opens the app selection.
        if ((shareType & 2) != 0 && !TextUtils.isEmpty(shareContent.getExtData())) {
            if (contactShareListener != null) {
                contactShareListener.shareSMS(shareContent);
            }
        } else {
            // Start select share app
            Bundle bundle = new Bundle();
            bundle.putInt("share_type", shareType);
            bundle.putString("biz", biz);
            bundle.putSerializable("share_content", shareContent);
            try {
                // Starts the selection micro app with the type, biz and content under keys
                // different from the IPC bundle's; a load failure is rethrown as ShareException.
                getMicroApplicationContext().startApp("", "10000012", bundle);
            } catch (AppLoadException e) {
                throw new ShareException("start share select fail");
            }
        }
    }

    @Override
    public void initWeixin(String appId, String appSecret) {
    }

    @Override
    public void initSelrovel(String appKey, String providerShortName) {
        // Like the other init methods, this writes static fields, so the values apply across the
        // process and the last call wins.
        SelrovelApi.providerShortName = providerShortName;
        SelrovelApi.appKey = appKey;
    }

    @Override
    public void initAlipayContact(String alipayAPPId) {
        ContactApi.appId = alipayAPPId;

    }

    @Override
    public void initQQ(String appid) {
        QQShareApi.appId = appid;
    }

    @Override
    public void initQZone(String appid) {
        QZoneShare.appId = appid;
    }

    @Override
    public void initDingDing(String appId) {
        DingDingApi.appId = appId;
    }

    @Override
    public void initWeiBo(String appId, String appSecret, String redirectUri) {
        // The appId argument is stored as the Weibo app key.
        WeiboAuthActivity.appKey = appId;
        WeiboAuthActivity.appSecret = appSecret;
        WeiboAuthActivity.redirectUrl = redirectUri;
    }

    @Override
    public void setAppName(String appName) {
        ShareConstant.appName = appName;
    }

    @Override
    public boolean shareMMTimelineByIntent(final Activity activity, final Uri imageURI,
                                           final String description) {
        // A null activity returns false without touching WeixinHelper; this method passes false as
        // the last argument, and shareMMFriendsByIntent passes true.
        return activity != null && new WeixinHelper(activity).shareImageToWeixin(imageURI, description, false);
    }

    @Override
    public boolean shareMMFriendsByIntent(Activity activity, Uri imageURI,
                                          String description) {
        return activity != null && new WeixinHelper(activity).shareImageToWeixin(imageURI, description, true);
    }

    @Override
    public void getWeixinUserPic(String code) {
    }

    @Override
    public void setWeixinUserPicListener(GetWeixinUserPicListener listener) {
        this.weixinUserPicListener = listener;
    }

    @Override
    public GetWeixinUserPicListener getWeixinUserPicListener() {
        return weixinUserPicListener;
    }

    @Override
    public ShareTokenListener getShareTokenListener() {
        return shareTokenListener;
    }

    @Override
    public void setShareTokenListener(ShareTokenListener shareTokenListener) {
        this.shareTokenListener = shareTokenListener;
    }

    @Override
    public TencentFilterListener getTencentFilterListener() {
        return tencentFilterListener;
    }

    @Override
    public void setTencentFilterListener(TencentFilterListener listener) {
        this.tencentFilterListener = listener;
    }

    @Override
    public ContactShareListener getContactShareListener() {
        return contactShareListener;
    }

    @Override
    public void setContactShareListener(ContactShareListener contactShareListener) {
        this.contactShareListener = contactShareListener;
    }

    @Override
    public void setGroupShareListener(GroupShareListener groupShareListener) {
        this.groupShareListener = groupShareListener;
    }

    @Override
    public GroupShareListener getGroupShareListener() {
        return this.groupShareListener;
    }

    @Override
    protected void onCreate(Bundle data) {
        // The thread is started before its looper is handed to either handler, so both handlers
        // run off the main thread.
        HandlerThread handlerThread = new HandlerThread(channelKey);
        handlerThread.start();

        try {
            // The lite process receives replies and the main process receives requests; other
            // processes register nothing. A failure is only logged, leaving silentShare's IPC path
            // without a handler on that side.
            if (LoggerFactory.getProcessInfo().isLiteProcess()) {
                // response ipc message
                LiteUtil.registerRspHandler(channelKey, new ShareResponseHandler(this, handlerThread.getLooper()));
            } else if (LoggerFactory.getProcessInfo().isMainProcess()) {
                // request ipc message
                LiteUtil.registerReqHandler(channelKey, new SilentShareRequestHandler(this, handlerThread.getLooper()));
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("share", Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onDestroy(Bundle data) {
    }

    @Override
    public boolean isChannelClientInstalled(int shareChannelType) {
        boolean isInstalled = false;
        // Only types 8, 16, 32768 and 32769 are answered, all by the Weixin install check; any
        // other type throws ShareException. An error during the check is logged and reported as
        // not installed.
        switch (shareChannelType) {
        case 8:
        case 16:
        case 32768:
        case 32769:
            try {
                isInstalled = WeixinUtils.isWeixinInstalled(getTopActivityContext());

                LoggerFactory.getTraceLogger().info("share", "isWXAppInstalled = " + isInstalled);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("share", t);
            }
            return isInstalled;
        default:
            throw new ShareException("not support shareType!");
        }
    }

    @Override
    public void AuthWeixin() {
    }

    @Override
    public void getWeiboUserPic(final String uid, final String accessToken, int type,
            final GetWeiboUserPicListener listener) {
        // A null listener means no request is made; an empty uid or token fails at once, without a
        // network call.
        if (listener != null) {
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(accessToken)) {
                listener.onFail();
                return;
            }
            WeiboParameters params = new WeiboParameters();
            params.a("uid", uid);
            params.a("access_token", accessToken);
            // Asynchronous GET; WeiboUserPicCallback picks the picture field from the response by
            // type and reports to the listener.
            AsyncWeiboRunner.a("https://api.weibo.com/2/users/show.json", params, "GET", new WeiboUserPicCallback(this,
                    type, listener));
        }
    }

    @Override
    public void setShareActionListener(ShareActionListener shareActionListener) {
        this.shareActionListener = shareActionListener;
    }

    @Override
    public ShareActionListener getShareActionListener() {
        return shareActionListener;
    }

    @Override
    public void AuthWeibo(AuthWeiboListener authWeiboListener) {
        this.authWeiboListener = authWeiboListener;

        // Rebuilds the cached token from the weibo_auth_setting preferences, using empty strings
        // and 0 when keys are absent.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences sp = ShareServiceImpl.getTopActivityContext().getSharedPreferences("weibo_auth_setting",
                Context.MODE_PRIVATE);
        String uid = null;
        String access_token = null;
        if (sp != null) {
            access_token = sp.getString("access_token", "");
            token.a = access_token;
            token.c = sp.getLong("expires_in", 0);
            token.b = sp.getString("refresh_token", "");
            uid = sp.getString("uid", "");
            token.d = uid;
        }

        // If the token's check passes, the stored uid and token are returned at once. Otherwise
        // the auth activity is started, and the listener stays stored here, reachable through
        // getAuthWeiboListener.
        if (token.a()) {
            if (authWeiboListener != null) {
                authWeiboListener.onSuccess(uid, access_token);
            }
        } else {
            getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(),
                    AuthWeiboActivity.class.getName());
        }

    }

    @Override
    public void unRegisterAuthWeiboListener() {
        this.authWeiboListener = null;
    }

    @Override
    public AuthWeiboListener getAuthWeiboListener() {
        return this.authWeiboListener;
    }

    @Override
    public boolean isDingDingInstalled(Context applicationContext) {
        // Each call creates a new DingDing API with the current DingDingApi.appId, so initDingDing
        // must run first; the new instance replaces ddShareApi.
        ddShareApi = DDShareApiFactory.createDDShareApi(applicationContext, DingDingApi.appId, true);
        return ddShareApi.isDDAppInstalled();
    }

    @Override
    public boolean isDingDingSupported(Context applicationContext) {
        ddShareApi = DDShareApiFactory.createDDShareApi(applicationContext, DingDingApi.appId, true);
        return ddShareApi.isDDSupportAPI();
    }
}
