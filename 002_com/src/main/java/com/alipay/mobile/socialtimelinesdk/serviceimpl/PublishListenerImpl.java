/*
 * Serves as the listener for the publish page. When the user publishes, it forwards the message to
 * publishedRequestData on the shared publish service, with the "promotion" value from extras as an
 * extension pair when that value is present. needClosePage always returns true.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

/**
 *发布动态发布监听器
 * @ClassName: PublishListenerImpl 
 */
final class PublishListenerImpl implements SocialSdkTimelinePublishService.PublishmentListener {
    
    /**
     * 实现动态发布服务
     */
    final SocialSdkTimelinePublishServiceImpl publishServiceImpl;
    
    /**
     * 发布时传递的参数
     */
    final Bundle extras;
    
    PublishListenerImpl(SocialSdkTimelinePublishServiceImpl publishServiceImpl, Bundle extras){
        this.publishServiceImpl = publishServiceImpl;
        this.extras = extras;
    }

    @Override
    public void publishendClose(int result) {
        //TODO 目前没有用
    }

    @Override
    public void TPPublishmentListener(SocialMediaMessage feedMediaMessage) {
        // When extras is null, the key stays "promotion" and the value stays null. A non-null
        // bundle with an empty or absent value clears both key and value to null.
        String key = "promotion";
        String value = null;
        if(extras != null){
            value = extras.getString(key);
            if(TextUtils.isEmpty(value)){
                key = null;
                value = null;
            }
        }
        publishServiceImpl.publishedRequestData(feedMediaMessage, key, value);
        
        
    }

    @Override
    public boolean needClosePage(Activity activity) {
        // 默认关闭发布页
        return true;
    }

}
