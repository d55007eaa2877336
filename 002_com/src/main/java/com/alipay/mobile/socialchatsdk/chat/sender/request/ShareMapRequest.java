/*
 * Sends a location-card message whose map image must be uploaded first. The constructor looks up
 * MultimediaImageService and copies the message fields, including link, into messageReq.
 * uploadResource parses LBSCardMediaInfo and uploads the image synchronously when its path starts
 * with "/". It then swaps the path for the returned cloud id in the template JSON of chatMsgObj
 * and messageReq, and onResourceUploaded persists the change.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.LBSCardMediaInfo;

public class ShareMapRequest extends ResourceRequest {

    
    private final MultimediaImageService imageService;
    
    public ShareMapRequest(ChatMsgObj chatMsgObj, String receipientId, String chatType) {
        super(chatMsgObj, chatType, receipientId);
        
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        
        messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        messageReq.receiverId = receipientId;
        messageReq.receiverUserType = Integer.parseInt(chatType);
        messageReq.appId = chatMsgObj.appId;
        messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        messageReq.templateData = chatMsgObj.templateData;
        messageReq.bizMemo = chatMsgObj.bizMemo;
        messageReq.link = chatMsgObj.link;
        setRequestId(chatMsgObj.clientMsgId);
    }
    
    @Override
    public boolean uploadResource() {
        // Unlike the other media requests, a canceled request here also calls onFinish before
        // reporting failure.
        if(isCanceled()){
            onFinish();
            return false;
        }
        
        LBSCardMediaInfo mediaInfo = JSON.parseObject(chatMsgObj.templateData, LBSCardMediaInfo.class);
        

        // Only an image value starting with "/" is treated as a local file. Anything else, e.g. an
        // id returned by an earlier upload, counts as uploaded and returns true with no new
        // upload.
        if(!mediaInfo.getImg().startsWith("/")&&!TextUtils.isEmpty(chatMsgObj.templateData)){
            
            return true;
            
        }
        
        mRequestBirthTime = SystemClock.elapsedRealtime();
        
        
        // Without the image service no upload can run, so the request reports failure.
        if(imageService == null){
            
            return false;
        }
        
        APImageUpRequest upRequest = new APImageUpRequest();
        // No callback is set, so this upload reports no progress; isSync makes uploadImage return
        // only once it has finished.
        upRequest.isSync = true;
        upRequest.path = mediaInfo.getImg();
        
        
        APMultimediaTaskModel taskModel = imageService.uploadImage(upRequest, cleanTag);
        
        String responseFid = taskModel.getCloudId(); 
        

        // An empty cloud id counts as a failed upload and leaves templateData unchanged, so a
        // later attempt still sees the local path.
        if(TextUtils.isEmpty(responseFid)){
            return false;
        }
        
        mediaInfo.setImg(responseFid);
        
        chatMsgObj.templateData = JSON.toJSONString(mediaInfo);
        messageReq.templateData = chatMsgObj.templateData;
        
        chatMsgObj.isResourceUploaded = true;
        
        onResourceUploaded();
        
        return true;
    }
    
    
}
