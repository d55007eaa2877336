/*
 * Loads every feed card that the card database service reports as failed to send, and starts a
 * resend for each one through a new FeedRequest builder. An empty list does nothing.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.socialtimelinesdk.processer.FeedRequest;

import java.util.List;

/**
 * 批量重试任务
 * @ClassName: ResendFailedFeedsTask 
 */
final class ResendFailedFeedsTask implements Runnable {
    
    /**
     * 实现动态发布服务
     */
    final SocialSdkTimelinePublishServiceImpl publishServiceImpl;

    ResendFailedFeedsTask(SocialSdkTimelinePublishServiceImpl publishServiceImpl) {
        this.publishServiceImpl = publishServiceImpl;
    }

    public void run() {
        // The database service is looked up again on every run rather than cached.
        List<BaseCard> allFail = ((SocialCardDBService) AlipayApplication.getInstance().
                getMicroApplicationContext().findServiceByInterface(SocialCardDBService.class.getName())).getAllSendFailFeed();
        for (BaseCard fail : allFail) {
            // Each card gets its own builder, and reSend is handed the stored card directly.
            FeedRequest.Builder builder = new FeedRequest.Builder();
            builder.reSend(fail);
        }
    }
}
