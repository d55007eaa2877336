/*
 * Sends a voice message, uploading the recorded audio first. The constructor looks up
 * MultimediaAudioService and fills messageReq. uploadResource parses VoiceMediaInfo and skips the
 * work when the message is already marked uploaded. Otherwise it uploads the local audio id
 * synchronously and replaces V with the returned cloud id in the template JSON of chatMsgObj and
 * messageReq. setCloudId writes a known cloud id the same way and marks the message uploaded, so a
 * later uploadResource returns true at once.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaAudioService;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioUploadRsp;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VoiceMediaInfo;

public class VoiceRequest extends ResourceRequest {
    private final MultimediaAudioService audioService;

    public VoiceRequest(ChatMsgObj chatMsgObj, String receipientId, String chatType) {
        super(chatMsgObj, chatType, receipientId);
        
        audioService = (MultimediaAudioService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaAudioService.class.getName());
        
        messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        messageReq.receiverId = receipientId;
        messageReq.receiverUserType = Integer.parseInt(chatType);
        messageReq.appId = chatMsgObj.appId;
        messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        messageReq.templateData = chatMsgObj.templateData;
        if ("812".equals(chatMsgObj.templateCode)) {
            messageReq.bizMemo = "你收到了一条悄悄话";
        }
        setRequestId(chatMsgObj.clientMsgId);
    }
    
    /**
     * An empty id is ignored, leaving both the uploaded flag and the template data as they were.
     */
    public void setCloudId(String cloudId){
        if(TextUtils.isEmpty(cloudId)){
            return ;
        }
        // Set before the template is rewritten, so uploadResource's early check takes the
        // already-uploaded branch.
        chatMsgObj.isResourceUploaded = true;
        VoiceMediaInfo mediaInfo = JSONObject.parseObject(chatMsgObj.templateData, VoiceMediaInfo.class);
        mediaInfo.setV(cloudId);
        chatMsgObj.templateData = JSONObject.toJSONString(mediaInfo);
        messageReq.templateData = chatMsgObj.templateData;
    }
    
    @Override
    public boolean uploadResource() {
        if(isCanceled()){
            return false;
        }
        
        VoiceMediaInfo mediaInfo = JSONObject.parseObject(chatMsgObj.templateData, VoiceMediaInfo.class);

        // The check uses the isResourceUploaded flag, not the form of V; e.g. a message given an
        // id through setCloudId returns true here.
        if(chatMsgObj.isResourceUploaded && !TextUtils.isEmpty(chatMsgObj.templateData)){
            
            SocialLogger.info("ch", "VoiceRequest already has been uploaded "+getRequestId());
            
            return true;
        }
        
        SocialLogger.info("ch", "VoiceRequest uploadResource "+getRequestId()+" resource id "+mediaInfo.getV());
        mRequestBirthTime = SystemClock.elapsedRealtime();
        
        // Before upload, V holds a local audio id, which APAudioInfo.fromLocalId wraps for the
        // synchronous upload.
        APAudioUploadRsp rsp = audioService.uploadRecordSync(APAudioInfo.fromLocalId(mediaInfo.getV()), cleanTag);
        

        SocialLogger.info("ch", "VoiceRequest result "+rsp.getAudioInfo().getCloudId());
        
        // An empty cloud id means failure, and the template keeps the local id.
        if(TextUtils.isEmpty(rsp.getAudioInfo().getCloudId())){
            return false;
        }
        
        mediaInfo.setV(rsp.getAudioInfo().getCloudId());
        
        chatMsgObj.templateData = JSONObject.toJSONString(mediaInfo);
        messageReq.templateData = chatMsgObj.templateData;
        
        // onResourceUploaded sets chatMsgObj.isResourceUploaded and saves the message, unless the
        // request was canceled.
        onResourceUploaded();
        return true;
    }
}
