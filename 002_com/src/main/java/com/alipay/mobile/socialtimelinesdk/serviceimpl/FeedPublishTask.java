/*
 * Builds one feed publish request from a SocialMediaMessage and executes it when run. Fields
 * shared by every post come first: content, the country ext, the appraise link, hints, location
 * and visibility. The media object's type code then picks the feed type and media list: 3 is multi
 * image, 11 is video, 4 is link, and anything else is text. Last comes an optional extension pair
 * supplied by the caller. Everything is built and executed within one run call, and nothing is
 * returned.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.feed.MediaListInfo;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.socialtimelinesdk.processer.FeedHelper;
import com.alipay.mobile.socialtimelinesdk.processer.FeedRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态发布任务
 * @ClassName: FeedPublishTask 
 */
final class FeedPublishTask implements Runnable {
    
    /**
     * 发布内容
     */
    final SocialMediaMessage message;
    
    /**
     * 扩展字段的key
     */
    final String extKey;
    
    /**
     * 扩展字段的值
     */
    final String extValue;
    
    /**
     * 实现动态发布服务
     */
    final SocialSdkTimelinePublishServiceImpl publishServiceImpl;

    /**
     * extKey and extValue may be null or empty; run adds them only when both are non-empty.
     */
    FeedPublishTask(SocialSdkTimelinePublishServiceImpl publishServiceImpl, SocialMediaMessage publishMsg, String extKey, String extValue) {
        this.publishServiceImpl = publishServiceImpl;
        this.message = publishMsg;
        this.extKey = extKey;
        this.extValue = extValue;
    }

    /**
     * message and message.mediaObject must be non-null, because type() is called on the media
     * object without a check.
     */
    public void run() {
        FeedRequest.Builder builder = new FeedRequest.Builder();
        // 4: link
        if (message.mediaObject.type() != 4) {
            builder.setContent(message.title);
        }
        // Only the country entry of message.ext is forwarded, and it is cast to String, so that
        // entry must hold a String.
        if (message.ext != null && !message.ext.isEmpty()) {
            Object countryCodeObj = message.ext.get(FeedHelper.REQUEST_EXT_KEY_COUNTRY);
            if(countryCodeObj != null) {
                builder.addExt(FeedHelper.REQUEST_EXT_KEY_COUNTRY, (String)countryCodeObj);
            }
        }
        
        //评价链接
        if(!TextUtils.isEmpty(message.appraiseAction) && !TextUtils.isEmpty(message.appraiseTarget)){
            builder.addExt(FeedHelper.REQUEST_EXT_KEY_APPRAISE_ACTION, message.appraiseAction);
            builder.addExt(FeedHelper.REQUEST_EXT_KEY_APPRAISE_TARGET, message.appraiseTarget);
            builder.addExt(FeedHelper.REQUEST_EXT_KEY_APPRAISE_SCHEME, message.appraiseScheme);
        }
        
        if(message.hints != null){
            builder.setHints(message.hints);
        }
        
        if(message.location != null){
            builder.setAddress(message.location.locationName);
            builder.setLocationScheme(message.location.locationScheme);
        }
        builder.setVisible(message.visible);
        builder.setVisibleRange(message.visibleRange);
        
        switch (message.mediaObject.type()) {
        case 3:
            MultiImageObject item = (MultiImageObject) message.mediaObject;
            List<MediaListInfo> feedMediaListInfos = SocialSdkTimelinePublishServiceImpl.convertImageObjects(publishServiceImpl, item.multiImages);
            // The image type and media list are set only when the conversion yields at least one
            // entry.
            if (feedMediaListInfos != null && !feedMediaListInfos.isEmpty()) {
                builder.setType("image");
                builder.setMediaListInfos(feedMediaListInfos);
            }
            break;
        case 11:
            VideoObject videoObject = (VideoObject)message.mediaObject;
            List<MediaListInfo> videoMediaListInfos = new ArrayList<MediaListInfo>();
            builder.setType("video");
            
            
            MediaListInfo info = new MediaListInfo();
            info.setType("video");
            info.setSrc(videoObject.videoClouId);
            int width = videoObject.videoWidth;
            int height = videoObject.videoHeight;
            // For shot videos, a rotation that is not a multiple of 180 swaps the sides. For
            // example, a 1920x1080 recording with rotation 90 is sent as width 1080 and height
            // 1920. Other video types keep the reported size.
            if (TextUtils.equals(videoObject.videoType, "videoShoot")){
                if(videoObject.videoRotation % 180 != 0){
                    width = videoObject.videoHeight;
                    height = videoObject.videoWidth;
                } 
            }
            info.parseExt(width, height);
            // The channel is recorded on the media entry for every video, but at request level
            // only for "videoShoot" and "upload".
            info.getExt().put(FeedHelper.REQUEST_EXT_KEY_VIDEO_BIZ_CHANNEL, videoObject.videoType);
            if(TextUtils.equals(videoObject.videoType, "videoShoot")
            	|| TextUtils.equals(videoObject.videoType, "upload")) {
                builder.addExt(FeedHelper.REQUEST_EXT_KEY_VIDEO_BIZ_CHANNEL, videoObject.videoType);
            }
            
            videoMediaListInfos.add(info);
            builder.setMediaListInfos(videoMediaListInfos);
            break;
        case 4:
            LinkObject linkObject = (LinkObject)message.mediaObject;
            builder.setType("link");
            List<MediaListInfo> mediaListInfos = new ArrayList<MediaListInfo>();
            mediaListInfos.add(MediaListInfo.parse2LinkObject(linkObject));
            builder.setMediaListInfos(mediaListInfos);
            if(!TextUtils.isEmpty(message.title)){
                // The title is trimmed and then every occurrence of the link path is removed. For
                // example, title " read abc" with linkPath "abc" becomes "read abc" and then "read
                // ".
                builder.setContent(message.title.trim().replace(linkObject.linkPath, ""));
            }
            break;
        default:
            builder.setType("text");
            break;
        }
        
        // The caller's pair is added after all built-in ext entries and is logged.
        if(!TextUtils.isEmpty(extKey) && !TextUtils.isEmpty(extValue)){
            builder.addExt(extKey, extValue);
            SocialLogger.info("tm", "发布 extKey = " + extKey +" extValue = " + extValue);
        }
        
        FeedRequest request = builder.build();
        request.execute();
    }
}
