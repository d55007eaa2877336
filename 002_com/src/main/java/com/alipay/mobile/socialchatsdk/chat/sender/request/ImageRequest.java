/*
 * Sends an image chat message, uploading the image first when its template data still holds a
 * local path. The constructor looks up MultimediaImageService in the application's service
 * registry and fills messageReq. uploadResource parses ImageMediaInfo from the template JSON and
 * runs either a plain or an original-image upload synchronously, with uploadCallback reporting
 * progress. On a non-empty cloud id it swaps the path for that id in both chatMsgObj and
 * messageReq, then calls onResourceUploaded. cancel also drops the request id from UploadDeliver.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialchatsdk.chat.sender.UploadDeliver;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ImageMediaInfo;

public class ImageRequest extends ResourceRequest {
    
    private final MultimediaImageService imageService;
    /**
     * One callback per request; it holds this request so progress and success can check isCanceled
     * and report under chatMsgObj.clientMsgId.
     */
    private final APImageUploadCallback uploadCallback = new ImageRequestUploadCallback(this);
    
    public ImageRequest(ChatMsgObj chatMsgObj, String receipientId, String chatType) {
        super(chatMsgObj, chatType, receipientId);
        
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        
        messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        messageReq.receiverId = receipientId;
        messageReq.receiverUserType = Integer.parseInt(chatType);
        messageReq.appId = chatMsgObj.appId;
        messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        messageReq.templateData = chatMsgObj.templateData;
        // Only template code "814" replaces bizMemo with a fixed text; other codes leave it as the
        // superclass set it.
        if ("814".equals(chatMsgObj.templateCode)) {
            messageReq.bizMemo = "你收到了一条悄悄话";
        }
        
        setRequestId(chatMsgObj.clientMsgId);
    }
    
    @Override
    public void cancel() {
        super.cancel();
        
        // Removing the id after super.cancel stops UploadDeliver from tracking progress for this
        // message.
        UploadDeliver.getInstance().removeId(getRequestId());
    }
    
    @Override
    public boolean uploadResource() {
        SocialLogger.info("ch", "ImageRequest uploadResource "+getRequestId());
        
        if(isCanceled()){
            return false;
        }
        
        ImageMediaInfo mediaInfo = JSON.parseObject(chatMsgObj.templateData, ImageMediaInfo.class);
        
        if(TextUtils.isEmpty(mediaInfo.getI())){
            
            return false;
            
        } else if(mediaInfo.getI().startsWith("/")||mediaInfo.getI().startsWith("file:")||TextUtils.isEmpty(chatMsgObj.templateData)){
            // still a local path: upload below
        } else {
            
            SocialLogger.info("ch", "ImageRequest already has been uploaded "+getRequestId());
            return true;
        }
        
        // Taken with elapsedRealtime, which is monotonic, just before the upload starts.
        mRequestBirthTime = SystemClock.elapsedRealtime();
        
        
        if(imageService == null){
            
            return false;
        }
        
        
        APMultimediaTaskModel taskModel = null;
        
        // Only an S of "originalImage" selects the original-size upload. Any other value,
        // including empty, uses the plain request, and isSync makes the call block until it ends.
        if(TextUtils.isEmpty(mediaInfo.getS())||!"originalImage".equals(mediaInfo.getS())){
            
            APImageUpRequest upRequest = new APImageUpRequest();
            upRequest.callback = uploadCallback;
            upRequest.isSync = true;
            upRequest.path = mediaInfo.getI();
            
            taskModel = imageService.uploadImage(upRequest, cleanTag);
        } else {
            
            taskModel = imageService.uploadOriginalImage(mediaInfo.getI(), true, uploadCallback, cleanTag);
            
            // After an original upload, S is overwritten with the task's total size as a string,
            // so the marker does not reach the sent JSON.
            mediaInfo.setS(String.valueOf(taskModel.getTotalSize()));
        }
        
        // The cloud id of the synchronous task is the only success signal checked here.
        String responseFid = taskModel.getCloudId(); 
        

        if(TextUtils.isEmpty(responseFid)){
            
            SocialLogger.error("ch", "ImageRequest Fail!!!!! "+getRequestId());
            
            return false;
            
        } else {
            SocialLogger.info("ch", "ImageRequest Succeed!!!!! "+getRequestId());
            
        }
        
        // Replacing the local path with the cloud id also sends any later call down the
        // already-uploaded branch.
        mediaInfo.setI(responseFid);
        
        chatMsgObj.templateData = JSON.toJSONString(mediaInfo);
        messageReq.templateData = chatMsgObj.templateData;
        
        chatMsgObj.isResourceUploaded = true;
        
        onResourceUploaded();
        
        return true;
    }
    
    
}
