/*
 * Receives the result of a photo or video capture and, when the result is usable, adds it to the
 * publish extras and starts the publish page with the stored intent. On cancel, on a missing media
 * path, or when no video service can be found, it calls cleanListener on the shared publish
 * service instead and stops there. The video service is cached on the publish service object, so a
 * lookup made here is reused by later captures.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialtimelinesdk.utils.PubParamsHelper;

/**
 *拍摄视频监听器
 * @ClassName: CaptureActionListener 
 */
final class CaptureActionListener implements CaptureListener {
    
    /**
     * 实现动态发布服务
     */
    final SocialSdkTimelinePublishServiceImpl publishServiceImpl;
    
    /**
     * 发布时传递的参数
     */
    final Bundle extras;
    
    /**
     * 进入的动作
     */
    final Intent intent;
    
    /**
     * application
     */
    final MicroApplication application;
    
    /**
     * Only references are kept here; extras and intent are changed later inside onAction, not
     * copied now.
     */
    CaptureActionListener(SocialSdkTimelinePublishServiceImpl publishServiceImpl, Bundle extras, Intent intent, MicroApplication application){
        this.publishServiceImpl = publishServiceImpl;
        this.extras = extras;
        this.intent = intent;
        this.application = application;
    }

    @Override
    public void onAction(boolean isCancel, MediaInfo mediaInfo) {
        if (isCancel) {
            SocialLogger.info("tm", "取消拍摄");
            publishServiceImpl.cleanListener();
        } else {
            // A null result and an empty path are both treated as a failed capture, and nothing is
            // written to extras.
            if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.path)) {
                SocialLogger.info("tm", "拍摄的资源异常");
                publishServiceImpl.cleanListener();
                return;
            }

            // The lookup runs only while the shared field is null, and its result is written back
            // so that other users of the publish service see it.
            if (publishServiceImpl.videoService == null) {
                publishServiceImpl.videoService = (MultimediaVideoService) AlipayApplication.getInstance()
                        .getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
            }
            if (publishServiceImpl.videoService == null) {
                SocialLogger.info("tm", "VideoService获取异常");
                publishServiceImpl.cleanListener();
                return;
            }

            // 0: photo
            if (mediaInfo.mediaType == 0) {
                extras.putSerializable("assets", PubParamsHelper.buildImageObjects(mediaInfo));
            } else {
                String thumbPath = publishServiceImpl.videoService.getThumbPathById(mediaInfo.path);
                extras.putSerializable("video", PubParamsHelper.buildShootVideo(mediaInfo, thumbPath));
            }
            // The bundle entries are added to the intent here, so anything put into extras after
            // this line would not reach the started page.
            intent.putExtras(extras);
            publishServiceImpl.getMicroApplicationContext().startActivity(application, intent);
        }
    }
}
