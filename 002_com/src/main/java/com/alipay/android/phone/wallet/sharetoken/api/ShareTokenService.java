package com.alipay.android.phone.wallet.sharetoken.api;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 分享口令使用的Service
 */
public abstract class ShareTokenService extends ExternalService {

    /** 分享成功*/
    public static final int TOKEN_SHARE_SUCCESS = 2000;
    /** 分享失败*/
    public static final int TOKEN_SHARE_FAILED  = 2001;
    
    /** 业务方调用分享口令接口。分享口令
     * @param title  标题
     * @param content 内容
     * @param imageUrlOrPath 图片地址或路径
     * @param PublishMsgActivityBizType 业务类型
     */
    public abstract void shareToken(String title, String content, String imageUrlOrPath, String PublishMsgActivityBizType);
    
    /**
     * Same as the four-argument form, plus a channel choosing where the token is offered. The
     * other overloads add a share title, then an isolateCheckToken flag, each keeping the earlier
     * parameters in the same order.
     */
    public  abstract void shareToken(String title, String content, String imageUrlOrPath, String PublishMsgActivityBizType,
			ShareTokenService.ShareTokenChannel channel);
    
    /** 业务方调用分享口令接口。分享口令
     * @param title  标题
     * @param content 内容
     * @param imageUrlOrPath 图片地址或路径
     * @param PublishMsgActivityBizType 业务类型
     * @param channel 分享渠道
     * @param sharetitle 分享标题
     */
    public  abstract void shareToken(String title, String content, String imageUrlOrPath, String PublishMsgActivityBizType,
			ShareTokenService.ShareTokenChannel channel, String sharetitle);
    
    /** 业务方调用分享口令接口。分享口令
     * @param title  标题
     * @param content 内容
     * @param imageUrlOrPath 图片地址或路径
     * @param PublishMsgActivityBizType 业务类型
     * @param channel 分享渠道
     * @param sharetitle 分享标题
     */
    public  abstract void shareToken(String title, String content, String imageUrlOrPath, String PublishMsgActivityBizType,
			ShareTokenService.ShareTokenChannel channel, String sharetitle, boolean isolateCheckToken);
    
    /** 业务方调用分享口令接口。分享口令
     * @param data 分享口令所需数据
     * @param  shareTokenCallback 回调对象
     */
    public abstract void shareTokenwithShareData(ShareTokenData data, ShareTokenService.ShareTokenCallback shareTokenCallback);
    
    /** 业务方调用分享口令接口。分享口令
     * @param data 分享口令所需数据
     * @param  shareTokenCallback 回调对象
     * @param  sendShareTokenActivityCallback 回调对象
     */
    public abstract void shareTokenwithShareData(ShareTokenData data, final ShareTokenService.ShareTokenCallback shareTokenCallback
   		 , ShareTokenService.SendShareTokenActivityCallback sendShareTokenActivityCallback);
    
    
    /** 业务方设置自定义的分享口令界面素材。
     */
    public abstract void setShareTokenSkin(ShareTokenSkin shareTokenSkin);
    
    /** 获取自定义的分享口令界面素材。
     */
    public abstract ShareTokenSkin getShareTokenSkin();
    
    /** 设置分享口令界面的回调。
     */
    public abstract void setSendShareTokenActivityCallback(ShareTokenService.SendShareTokenActivityCallback sendShareTokenActivityCallback);

    /** 取分享口令界面的回调，未设置时为null。
     */
    public abstract ShareTokenService.SendShareTokenActivityCallback getSendShareTokenActivityCallback();
    
    /** 口令中心设置需要检查口令内容。
     * @param needCheck 是否需要检查剪贴板中的内容。true：需要检查，false:不需要检查。
     */
    public abstract void setNeedCheck(boolean needCheck);
    
    /** 设置口令来源产品。
     * @param product 口令来源
     */
    public abstract void setProduct(String product);
    
    /** 检查剪贴板中的口令。
     */
    public abstract void checkToken();
    
    /** 检查口令，结果交给回调处理
     * @param excutor 回调类
     */
    public abstract void checkToken(ShareTokenService$CheckTokenExcutor excutor, Bundle pmParamBundle);
       
    /** 获取验证过的口令。
     * @param secCodeKey 内容的指定key
     */
    public abstract String getVerifiedToken(String secCodeKey);

    /**
     * 口令可以分享到的渠道，shareChannel为发给服务端的渠道编码
     */
    public enum ShareTokenChannel {
        ShareTokenChannelBoth("Both"),            //可分享到 QQ 和 微信
        ShareTokenChannelNeither("None"),         //不分享到 QQ 和 微信
        ShareTokenChannelWeChatOnly("WX"),        //分享到微信
        ShareTokenChannelQQOnly("QQ"),            //分享到QQ
        ShareTokenChannelWeChatGroup("WX-Q"),     //分享到微信群
        ShareTokenChannelWeChatTimeLine("WX-PYQ"), //分享到微信朋友圈
        ShareTokenChannelQQZone("QQ-ZONE");       //分享到QQ空间

        public final String shareChannel;

        ShareTokenChannel(String shareChannel) {
            this.shareChannel = shareChannel;
        }

        /**
         * 按渠道编码取渠道，未知编码取ShareTokenChannelBoth
         */
        public static ShareTokenChannel getShareTokenChannelByName(String shareChannel) {
            for (ShareTokenChannel channel : values()) {
                if (channel.shareChannel.equals(shareChannel)) {
                    return channel;
                }
            }
            return ShareTokenChannelBoth;
        }
    }

    /**
     * The buttons of the token dialog; code is what SendShareTokenActivityCallback.onAction gets.
     */
    public enum ShareTokenAction {
        ShareTokenButtonTypeClose(0),      //关闭
        ShareTokenButtonTypeToWechat(1),   //去微信粘贴
        ShareTokenButtonTypeToQQ(2);       //去QQ粘贴

        public final int code;

        ShareTokenAction(int code) {
            this.code = code;
        }
    }

    public interface SendShareTokenActivityCallback {

    	/**
    	 * The meaning of Situation comes from whoever calls onAction; nothing here limits its range.
    	 */
    	void onAction(int Situation);
    }

    /**
     * Implementations get a numeric code and a description for a share outcome.
     */
    public interface ShareTokenCallback {

    	/** 分享成功
    	 * @param code 成功ID
    	 * @param description 描述
    	 */
        public void onSuccess(int code, String description);
        /** 分享失败
         * @param code 失败ID
         * @param description 错误描述
         */
        public void onFailed(int code, String description);
    }
}
