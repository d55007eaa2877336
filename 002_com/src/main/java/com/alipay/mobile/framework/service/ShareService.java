package com.alipay.mobile.framework.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alipay.mobile.common.share.AuthWeiboListener;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GetWeiboUserPicListener;
import com.alipay.mobile.common.share.GetWeixinUserPicListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareTokenListener;
import com.alipay.mobile.common.share.TencentFilterListener;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Sharing to the channels (chat apps, microblog, contacts, ...): the channels' set-up, the silent
 * share of a content to one channel, and the listeners that hear how a share or an auth ended.
 */
public abstract class ShareService extends ExternalService {

    /**
     * Told how a share to a channel ended.
     */
    public interface ShareActionListener {
        void onComplete(int shareType);

        void onException(int shareType, ShareException exception);
    }

    public abstract void silentShare(ShareContent shareContent, int shareType, String biz);

    public abstract void initWeixin(String appId, String appSecret);

    public abstract void initSelrovel(String appKey, String providerShortName);

    public abstract void initAlipayContact(String alipayAPPId);

    public abstract void initQQ(String appid);

    public abstract void initQZone(String appid);

    public abstract void initDingDing(String appId);

    public abstract void initWeiBo(String appId, String appSecret, String redirectUri);

    public abstract void setAppName(String appName);

    public abstract boolean shareMMTimelineByIntent(Activity activity, Uri imageURI, String description);

    public abstract boolean shareMMFriendsByIntent(Activity activity, Uri imageURI, String description);

    public abstract void getWeixinUserPic(String code);

    public abstract void setWeixinUserPicListener(GetWeixinUserPicListener listener);

    public abstract GetWeixinUserPicListener getWeixinUserPicListener();

    public abstract ShareTokenListener getShareTokenListener();

    public abstract void setShareTokenListener(ShareTokenListener shareTokenListener);

    public abstract TencentFilterListener getTencentFilterListener();

    public abstract void setTencentFilterListener(TencentFilterListener listener);

    public abstract ContactShareListener getContactShareListener();

    public abstract void setContactShareListener(ContactShareListener contactShareListener);

    public abstract void setGroupShareListener(GroupShareListener groupShareListener);

    public abstract GroupShareListener getGroupShareListener();

    public abstract boolean isChannelClientInstalled(int shareChannelType);

    public abstract void AuthWeixin();

    public abstract void getWeiboUserPic(String uid, String accessToken, int type, GetWeiboUserPicListener listener);

    public abstract void setShareActionListener(ShareActionListener shareActionListener);

    public abstract ShareActionListener getShareActionListener();

    public abstract void AuthWeibo(AuthWeiboListener authWeiboListener);

    public abstract void unRegisterAuthWeiboListener();

    public abstract AuthWeiboListener getAuthWeiboListener();

    public abstract boolean isDingDingInstalled(Context applicationContext);

    public abstract boolean isDingDingSupported(Context applicationContext);
}
