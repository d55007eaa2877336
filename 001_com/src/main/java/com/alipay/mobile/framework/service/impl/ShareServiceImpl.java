/*
 * Share service that sets channel app ids, checks whether channel clients are installed, runs
 * Weibo and Weixin authorization and avatar lookups, and routes share requests. In silentShare, a
 * lite process packs the request into a Message and sends it over IPC. In the main process,
 * IpcRequestHandler (registered in onCreate) calls silentShare again, and the request runs locally
 * there. Locally, the token and Tencent filters may cancel the share, the channel type may be
 * added to the URL, and the request goes either to app 10000012 or to the contact share listener.
 * Each listener sits in one field that its setter replaces, and the init methods write static ids
 * that later calls read.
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

import com.alipay.android.shareassist.api.ContactApi;
import com.alipay.android.shareassist.api.DingDingApi;
import com.alipay.android.shareassist.api.SelrovelApi;
import com.alipay.android.shareassist.api.QQShareApi;
import com.alipay.android.shareassist.api.QZoneShare;
import com.alipay.android.shareassist.api.WeixinApi;
import com.alipay.android.shareassist.misc.AsyncWeiboRunner;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;
import com.alipay.android.shareassist.misc.WeiboParameters;
import com.alipay.android.shareassist.misc.WeixinApiRequest;
import com.alipay.android.shareassist.misc.WeixinAccessTokenListener;
import com.alipay.android.shareassist.ui.WeiboAuthActivity;
import com.alipay.android.shareassist.utils.WeixinHelper;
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
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareServiceImpl extends ShareService
{
  private AuthWeiboListener authWeiboListener = null;
  /**
   * Used both as the HandlerThread name and as the IPC key for registering and sending, so the
   * lite and main sides must use the same value.
   */
  String bizName = "share";
  private ContactShareListener contactShareListener = null;
  /**
   * Overwritten by each DingDing check.
   */
  private IDDShareApi ddShareApi;
  private GroupShareListener groupShareListener = null;
  private final String logTag = "ShareServiceImpl";
  private ShareTokenListener shareTokenListener = null;
  /**
   * Package-visible; IpcRequestHandler sets it through setShareActionListener for every request it
   * handles.
   */
  ShareService.ShareActionListener shareActionListener = null;
  private TencentFilterListener tencentFilterListener = null;
  private GetWeixinUserPicListener weixinUserPicListener = null;
  /**
   * Created in onCreate and quit and cleared in onDestroy.
   */
  private HandlerThread handlerThread = null;

  /**
   * Returns whatever the top activity reference currently holds; the result is not null-checked
   * here.
   */
  private static Context getTopActivityContext()
  {
    Context localContext = (Context)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
    new StringBuilder("TopActivity is:").append(localContext);
    return localContext;
  }

  /**
   * Stores the listener first, so a later callback can find it through getAuthWeiboListener even
   * when no valid session exists yet.
   */
  public void AuthWeibo(AuthWeiboListener paramAuthWeiboListener)
  {
    String str2 = null;
    this.authWeiboListener = paramAuthWeiboListener;
    Oauth2AccessToken localOauth2AccessToken = new Oauth2AccessToken();
    SharedPreferences localSharedPreferences = getTopActivityContext().getSharedPreferences("weibo_auth_setting", Context.MODE_PRIVATE);
    String str1;
    // With no preferences object, the uid and token passed to onSuccess stay null and the token
    // keeps its default fields.
    if (localSharedPreferences != null)
    {
      str1 = localSharedPreferences.getString("access_token", "");
      localOauth2AccessToken.accessToken = str1;
      localOauth2AccessToken.expiresAt = localSharedPreferences.getLong("expires_in", 0L);
      localOauth2AccessToken.refreshToken = localSharedPreferences.getString("refresh_token", "");
      str2 = localSharedPreferences.getString("uid", "");
      localOauth2AccessToken.uid = str2;
    }
    else
    {
      str1 = null;
    }
    // A valid saved session answers at once with uid first and token second, and no activity is
    // started.
    if (localOauth2AccessToken.isSessionValid())
    {
      if (paramAuthWeiboListener != null)
        paramAuthWeiboListener.onSuccess(str2, str1);
      return;
    }
    // That activity's bundle is not in this tree, so it is named by string; starting it then fails
    // in the framework.
    getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), "com.alipay.auth.AuthWeiboActivity");
  }

  /**
   * Reads WeixinApi.appId, so initWeixin has to run first; the request asks for the
   * snsapi_userinfo scope with a fixed state value.
   */
  public void AuthWeixin()
  {
    IWXAPI localIWXAPI = WXAPIFactory.createWXAPI(getTopActivityContext(), WeixinApi.appId);
    localIWXAPI.registerApp(WeixinApi.appId);
    SendAuth.Req localReq = new SendAuth.Req();
    localReq.scope = "snsapi_userinfo";
    localReq.state = "12345";
    localIWXAPI.sendReq(localReq);
  }

  @Override
  public AuthWeiboListener getAuthWeiboListener()
  {
    return this.authWeiboListener;
  }

  @Override
  public ContactShareListener getContactShareListener()
  {
    return this.contactShareListener;
  }

  @Override
  public GroupShareListener getGroupShareListener()
  {
    return this.groupShareListener;
  }

  @Override
  public ShareService.ShareActionListener getShareActionListener()
  {
    return this.shareActionListener;
  }

  public ShareTokenListener getShareTokenListener()
  {
    return this.shareTokenListener;
  }

  public TencentFilterListener getTencentFilterListener()
  {
    return this.tencentFilterListener;
  }

  /**
   * A null listener makes this a no-op. An empty uid or token fails at once. Otherwise users/show
   * is queried asynchronously, and WeiboAvatarListener picks the avatar field by paramInt.
   */
  public void getWeiboUserPic(String paramString1, String paramString2, int paramInt, GetWeiboUserPicListener paramGetWeiboUserPicListener)
  {
    if (paramGetWeiboUserPicListener == null)
      return;
    if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)))
    {
      paramGetWeiboUserPicListener.onFail();
      return;
    }
    WeiboParameters localWeiboParameters = new WeiboParameters();
    localWeiboParameters.add("uid", paramString1);
    localWeiboParameters.add("access_token", paramString2);
    AsyncWeiboRunner.execute("https://api.weibo.com/2/users/show.json", localWeiboParameters, "GET", new WeiboAvatarListener(this, paramInt, paramGetWeiboUserPicListener));
  }

  @Override
  public void getWeixinUserPic(String paramString)
  {
    // The current weixinUserPicListener is captured here, so setWeixinUserPicListener must be
    // called before this method.
    WeixinApiRequest localWeixinApiRequest = new WeixinApiRequest(paramString, this.weixinUserPicListener);
    if (TextUtils.isEmpty(localWeixinApiRequest.code))
    {
      localWeixinApiRequest.notifyFailure();
      return;
    }
    // The code is exchanged, together with the configured app id and secret, through a GET to the
    // request's accessTokenUrl; the rest continues in WeixinAccessTokenListener.
    WeiboParameters localWeiboParameters = new WeiboParameters();
    localWeiboParameters.add("appid", WeixinApi.appId);
    localWeiboParameters.add("secret", WeixinApi.appSecret);
    localWeiboParameters.add("code", localWeixinApiRequest.code);
    localWeiboParameters.add("grant_type", "authorization_code");
    AsyncWeiboRunner.execute(localWeixinApiRequest.accessTokenUrl, localWeiboParameters, "GET", new WeixinAccessTokenListener(localWeixinApiRequest));
  }

  @Override
  public GetWeixinUserPicListener getWeixinUserPicListener()
  {
    return this.weixinUserPicListener;
  }

  /**
   * Each init method writes a static field of a channel API class, so the value is shared by every
   * instance in the process and the last call wins.
   */
  public void initAlipayContact(String paramString)
  {
    ContactApi.appId = paramString;
  }

  public void initDingDing(String paramString)
  {
    DingDingApi.appId = paramString;
  }

  /**
   * The first argument is the app id and the second the secret, even though the secret is assigned
   * first.
   */
  public void initSelrovel(String paramString1, String paramString2)
  {
    SelrovelApi.appSecret = paramString2;
    SelrovelApi.appId = paramString1;
  }

  public void initQQ(String paramString)
  {
    QQShareApi.appId = paramString;
  }

  public void initQZone(String paramString)
  {
    QZoneShare.appId = paramString;
  }

  public void initWeiBo(String paramString1, String paramString2, String paramString3)
  {
    WeiboAuthActivity.appKey = paramString1;
    WeiboAuthActivity.appSecret = paramString2;
    WeiboAuthActivity.redirectUrl = paramString3;
  }

  public void initWeixin(String paramString1, String paramString2)
  {
    WeixinApi.appId = paramString1;
    WeixinApi.appSecret = paramString2;
  }

  @Override
  public boolean isChannelClientInstalled(int paramInt)
  {
    // Only 8, 16, 32768 and 32769 are accepted, and all are answered by the Weixin install check;
    // any other type throws ShareException (checked, so wrapped in a RuntimeException).
    switch (paramInt)
    {
    default:
      throw new RuntimeException(new ShareException("not support shareType!"));
    case 8:
    case 16:
    case 32768:
    case 32769:
    }
    boolean bool;
    // Any failure while creating or registering the Weixin API is logged and reported as not
    // installed.
    try
    {
      IWXAPI localIWXAPI = WXAPIFactory.createWXAPI(getTopActivityContext(), WeixinApi.appId);
      localIWXAPI.registerApp(WeixinApi.appId);
      bool = localIWXAPI.isWXAppInstalled();
    }
    catch (Throwable localThrowable1)
    {
      bool = false;
      LoggerFactory.getTraceLogger().error("share", localThrowable1);
      return bool;
    }
    // This second try only guards the logging; the computed value is returned whether or not
    // logging throws.
    try
    {
      LoggerFactory.getTraceLogger().info("share", "isWXAppInstalled = " + bool);
      return bool;
    }
    catch (Throwable localThrowable2)
    {
      LoggerFactory.getTraceLogger().error("share", localThrowable2);
    }
    return bool;
  }

  /**
   * Builds a new DingDing API object from the current DingDingApi.appId on every call.
   */
  public boolean isDingDingInstalled(Context paramContext)
  {
    this.ddShareApi = DDShareApiFactory.createDDShareApi(paramContext, DingDingApi.appId, true);
    return this.ddShareApi.isDDAppInstalled();
  }

  public boolean isDingDingSupported(Context paramContext)
  {
    this.ddShareApi = DDShareApiFactory.createDDShareApi(paramContext, DingDingApi.appId, true);
    return this.ddShareApi.isDDSupportAPI();
  }

  /**
   * The thread starts in every process, but a handler is registered on its looper only in a lite
   * process (response side) or the main process (request side).
   */
  protected void onCreate(Bundle paramBundle)
  {
    HandlerThread localHandlerThread = new HandlerThread(this.bizName);
    localHandlerThread.start();
    this.handlerThread = localHandlerThread;
    if (LiteProcessApi.isLiteProcess())
    {
      LiteUtil.registerRspHandler(this.bizName, new ShareMessageHandler(this, localHandlerThread.getLooper()));
      return;
    }
    if (LiteProcessApi.isMainProcess())
      LiteUtil.registerReqHandler(this.bizName, new IpcRequestHandler(this, localHandlerThread.getLooper()));
  }

  /**
   * Quitting stops the looper that the registered handler runs on, and clearing the field makes a
   * second call do nothing.
   */
  protected void onDestroy(Bundle paramBundle)
  {
    if (this.handlerThread != null)
    {
      this.handlerThread.quit();
      this.handlerThread = null;
    }
  }

  public void setAppName(String paramString)
  {
    ShareConstant.appName = paramString;
  }

  public void setContactShareListener(ContactShareListener paramContactShareListener)
  {
    this.contactShareListener = paramContactShareListener;
  }

  public void setGroupShareListener(GroupShareListener paramGroupShareListener)
  {
    this.groupShareListener = paramGroupShareListener;
  }

  @Override
  public void setShareActionListener(ShareService.ShareActionListener paramShareActionListener)
  {
    this.shareActionListener = paramShareActionListener;
  }

  public void setShareTokenListener(ShareTokenListener paramShareTokenListener)
  {
    this.shareTokenListener = paramShareTokenListener;
  }

  public void setTencentFilterListener(TencentFilterListener paramTencentFilterListener)
  {
    this.tencentFilterListener = paramTencentFilterListener;
  }

  public void setWeixinUserPicListener(GetWeixinUserPicListener paramGetWeixinUserPicListener)
  {
    this.weixinUserPicListener = paramGetWeixinUserPicListener;
  }

  /**
   * Differs from shareMMTimelineByIntent only in the final flag (true here); a null activity
   * returns false without sharing.
   */
  @Override
  public boolean shareMMFriendsByIntent(Activity paramActivity, Uri paramUri, String paramString)
  {
    if (paramActivity == null)
      return false;
    return new WeixinHelper(paramActivity).shareImageToWeixin(paramUri, paramString, true);
  }

  @Override
  public boolean shareMMTimelineByIntent(Activity paramActivity, Uri paramUri, String paramString)
  {
    if (paramActivity == null)
      return false;
    return new WeixinHelper(paramActivity).shareImageToWeixin(paramUri, paramString, false);
  }

  @Override
  public void silentShare(ShareContent paramShareContent, int paramInt, String paramString)
  {
    // Null content is logged and dropped without throwing.
    if (paramShareContent == null)
    {
      LoggerFactory.getTraceLogger().error("share", "share content is null");
      return;
    }
    // The bundle keys ShareContent, shareType and biz, and the code 1, must match what
    // IpcRequestHandler reads. No filtering happens on this side; the main process does it.
    if (LiteProcessApi.isLiteProcess())
    {
      Message localMessage = Message.obtain();
      localMessage.what = 1;
      Bundle localBundle = new Bundle();
      localBundle.putSerializable("ShareContent", paramShareContent);
      localBundle.putInt("shareType", paramInt);
      localBundle.putString("biz", paramString);
      localMessage.setData(localBundle);
      LiteUtil.sendIpcMessage(this.bizName, localMessage);
      return;
    }
    // If either filter returns true, the share is cancelled with no callback; a missing filter
    // counts as a pass. The token filter gets null as its last argument.
    if (((getShareTokenListener() == null) || (!getShareTokenListener().isFilter(paramInt, paramShareContent, paramString, null)))
        && ((getTencentFilterListener() == null) || (!getTencentFilterListener().isFilter(paramInt, paramShareContent))))
    {
      try
      {
        if ((paramShareContent.getExtraInfo() != null) && (paramShareContent.getExtraInfo().get("isAppendChannel") != null) && (((Boolean)paramShareContent.getExtraInfo().get("isAppendChannel")).booleanValue()))
        {
          String str = paramShareContent.getUrl();
          if ((!TextUtils.isEmpty(str)) && (paramInt != 1024) && (paramInt != 2048) && (paramInt != 2))
            paramShareContent.setUrl(str + (str.contains("?") ? "&" : "?") + "sharetype=" + paramInt);
        }
      }
      catch (Exception localException)
      {
        // appending the channel is optional; malformed extra info is ignored
      }
      // Examples: type 8 gives 8 & 2 = 0, so the app is started. Type 2 or 3 with non-empty ext
      // data skips the app and goes to the contact listener.
      if (((paramInt & 0x2) <= 0) || (TextUtils.isEmpty(paramShareContent.getExtData())))
      {
        Bundle localBundle = new Bundle();
        localBundle.putInt("share_type", paramInt);
        localBundle.putString("biz", paramString);
        localBundle.putSerializable("share_content", paramShareContent);
        try
        {
          // This bundle uses the keys share_type, biz and share_content, which differ from the IPC
          // bundle's names.
          getMicroApplicationContext().startApp("", "10000012", localBundle);
          return;
        }
        catch (AppLoadException localAppLoadException)
        {
          // A load failure reaches the caller as ShareException, wrapped in a RuntimeException.
          throw new RuntimeException(new ShareException("start share select fail"));
        }
      }
      // With no contact listener set, this branch ends without sharing or reporting anything.
      if (this.contactShareListener != null)
        this.contactShareListener.shareSMS(paramShareContent);
    }
  }

  /**
   * After this, getAuthWeiboListener returns null until AuthWeibo stores a new listener.
   */
  public void unRegisterAuthWeiboListener()
  {
    this.authWeiboListener = null;
  }
}
