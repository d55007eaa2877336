/*
 * Sends a short-video message, uploading the video first unless the template data already holds an
 * uploaded value. The constructor looks up MultimediaVideoService and fills messageReq, with a
 * default bizMemo that template codes "819" and "820" override. uploadResource parses
 * VideoMediaInfo and runs uploadShortVideoSync with a VideoUploadDeliverer callback. It stores the
 * returned video and thumbnail ids in the template JSON of chatMsgObj and messageReq, then calls
 * onResourceUploaded. cancel also removes the request id from UploadDeliver.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialchatsdk.chat.sender.UploadDeliver;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VideoMediaInfo;

public class VideoRequest extends ResourceRequest {
    
    protected final MultimediaVideoService videoService;

    /**
     * Protected and non-final, so subclasses can use or replace it before the upload runs.
     */
    protected APVideoUploadCallback uploadCallback = new VideoUploadDeliverer(this);
    
    public VideoRequest(ChatMsgObj chatMsgObj, String receipientId, String chatType) {
        super(chatMsgObj, chatType, receipientId);
        
        videoService = (MultimediaVideoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
        
        messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        messageReq.receiverId = receipientId;
        messageReq.receiverUserType = Integer.parseInt(chatType);
        messageReq.appId = chatMsgObj.appId;
        messageReq.bizMemo = "[小视频]";
        messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        messageReq.templateData = chatMsgObj.templateData;
        if ("819".equals(chatMsgObj.templateCode) || "820".equals(chatMsgObj.templateCode)) {
            messageReq.bizMemo = "你收到了一条悄悄话";
        }
        setRequestId(chatMsgObj.clientMsgId);
    }
    
    @Override
    public boolean canRetry(){
        
        // The comparison uses <=, so a request whose tried count equals mMaxTryCount, e.g. 3 of 3,
        // may still retry.
        if(mTriedCount <= mMaxTryCount){ 
            
            return true;
        
        }else{
            return false;
        }
    }

    @Override
    public void cancel(){
        super.cancel();
        UploadDeliver.getInstance().removeId(getRequestId());	
    }
    
    
    /**
     * An uploaded video is recognized only by a "|" in its value. Null, empty, or a plain local
     * path such as "/sdcard/v.mp4" returns false.
     */
    public boolean isShortVideoUploaded(String videoStr){
        if(!TextUtils.isEmpty(videoStr)&&videoStr.contains("|")){
            return true;
        }else{
            return false;
        }
    }
    
    @Override
    public boolean uploadResource() {
        SocialLogger.info("ch", "小视频上传开始 "+getRequestId());
        if(isCanceled()){
            return false;
        }
        
        VideoMediaInfo mediaInfo = JSON.parseObject(chatMsgObj.templateData, VideoMediaInfo.class);
        
        if(isShortVideoUploaded(mediaInfo.getVideo())){
            
            SocialLogger.info("ch", "消息 "+getRequestId()+"小视频已经上传过 "+mediaInfo.getVideo());
            
            return true;
            
        } 
        

        // Set after the already-uploaded check, so only real uploads get a birth time.
        mRequestBirthTime = SystemClock.elapsedRealtime();
        
        
        if(videoService == null){
            
            return false;
        }
        
        // Blocks until the upload ends; a null response or an empty mId counts as failure and
        // leaves the template unchanged.
        APVideoUploadRsp taskModel = videoService.uploadShortVideoSync(mediaInfo.getVideo(), uploadCallback, cleanTag);
        
        if(taskModel==null||TextUtils.isEmpty(taskModel.mId)){
            
            SocialLogger.info("ch", "消息 "+getRequestId()+"小视频上传失败 "+mediaInfo.getVideo());
            return false;
        }
        
        // The video id and the thumbnail id come from the same response, so they are written
        // together.
        mediaInfo.setVideo(taskModel.mId);
        mediaInfo.setThumb(taskModel.mThumbId);
        
        chatMsgObj.templateData = JSON.toJSONString(mediaInfo);
        messageReq.templateData = chatMsgObj.templateData;
        
        chatMsgObj.isResourceUploaded = true;
        
        onResourceUploaded();
        
        return true;
    }
    

}
