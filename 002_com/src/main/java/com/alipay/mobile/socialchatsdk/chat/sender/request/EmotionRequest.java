/*
 * Builds the outgoing request for a custom-emotion message and makes sure its image has a file id
 * before the message is sent. The constructor copies recipient, type codes and template JSON into
 * messageReq, and parses that JSON once into mediaInfo. uploadResource then does one of two
 * things: it offers an emotion that already has an id to CustomEmotionDataManager, or it uploads
 * the emotion. After an upload it writes the returned id into the template JSON of both chatMsgObj
 * and messageReq, and onResourceUploaded persists the change.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.EmotionMediaInfo;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

public class EmotionRequest extends ResourceRequest {

    
    
    /**
     * Parsed once in the constructor and changed by uploadResource, so the JSON written back after
     * an upload carries the new emotionFid.
     */
    private final EmotionMediaInfo mediaInfo;
    
    
    public EmotionRequest(ChatMsgObj chatMsgObj, String receipientId, String chatType) {
        super(chatMsgObj, chatType, receipientId);
        
        messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        messageReq.receiverId = receipientId;
        // Integer.parseInt throws NumberFormatException on a non-numeric chatType or templateCode,
        // so construction fails before any upload.
        messageReq.receiverUserType = Integer.parseInt(chatType);
        messageReq.appId = chatMsgObj.appId;
        messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        messageReq.templateData = chatMsgObj.templateData;
        mediaInfo = JSONObject.parseObject(chatMsgObj.templateData, EmotionMediaInfo.class);
        messageReq.bizMemo = chatMsgObj.bizMemo;
        
        setRequestId(chatMsgObj.clientMsgId);
    }
    
    @Override
    public boolean uploadResource() {
        if(isCanceled()){
            return false;
        }
        
        // When a file id already exists, the emotion goes to the manager's add RPC only if
        // isAddDelModel accepts it, and no upload follows.
        if(!TextUtils.isEmpty(mediaInfo.emotionFid)){
            EmotionModelVO customFace = CustomEmotionDataManager.createCustomEmotionVO(mediaInfo.emotionId, mediaInfo.emotionFid, mediaInfo.hasGif, mediaInfo.localPath);
            if(CustomEmotionDataManager.getInstence().isAddDelModel(customFace)){
                CustomEmotionDataManager.getInstence().runAddRpc(customFace);
            }
        }
        
        if(!TextUtils.isEmpty(mediaInfo.emotionFid)){
            SocialLogger.info("ch", getRequestId()+"--Emotion fid 存在,不用上传 ");
            return true;
        }else {
            SocialLogger.info("ch", getRequestId()+"--Emotion 上传开始,packageId "+mediaInfo.getPackageId());
        }
        
        // Reached only when emotionFid is empty. An empty or null response counts as failure and
        // leaves the template JSON unchanged, e.g. an upload returning "" makes this method return
        // false.
        String reponse = CustomEmotionDataManager.getInstence().upload(mediaInfo.emotionId, mediaInfo.emotionFid, mediaInfo.hasGif, mediaInfo.localPath);
        
        if(TextUtils.isEmpty(reponse)){
            SocialLogger.info("ch", getRequestId()+"--Emotion 上传失败 ");
            return false;
        }
        
        SocialLogger.info("ch", getRequestId()+"--Emotion 上传成功 "+reponse);
        
        mediaInfo.emotionFid = reponse;
        
        chatMsgObj.templateData = JSON.toJSONString(mediaInfo);
        messageReq.templateData = chatMsgObj.templateData;
        
        chatMsgObj.isResourceUploaded = true;
        onResourceUploaded();
        return true;
    }
}
