/*
 * Resends one failed feed that is passed in as a plain Object. Only a BaseCard is accepted;
 * anything else is logged as an error and ignored.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialtimelinesdk.processer.FeedRequest;

/**
 * 单条重试
 * @ClassName: ResendFeedTask 
 */
final class ResendFeedTask implements Runnable {
    
    /**
     * 重发动态Model
     */
    final Object feed;
    
    /**
     * 实现动态发布服务
     */
    final SocialSdkTimelinePublishServiceImpl publishServiceImpl;

    ResendFeedTask(SocialSdkTimelinePublishServiceImpl publishServiceImpl, Object feed) {
        this.publishServiceImpl = publishServiceImpl;
        this.feed = feed;
    }

    public void run() {
        // A null feed also fails instanceof, so null is logged and skipped the same way.
        if(!(feed instanceof BaseCard)){
            SocialLogger.error("tm", "reSendSocialFailFeed income param must be a BaseCard!!!");
            return;
        }
        FeedRequest.Builder builder = new FeedRequest.Builder();
        builder.reSend((BaseCard)feed);
    }
}
