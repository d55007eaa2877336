/*
 * Singleton that creates outgoing voice messages and pairs each one, keyed by voiceobject, with
 * its upload result. Both create methods build the message, insert it as outgoing, record it as
 * uploading and register a VoiceRequest in requestMap. updateVoiceMessageState takes that request,
 * sets the cloud id on success and submits it to ChatMsgSender. If the result arrives before the
 * message exists, it is parked in pendingStates and replayed when the message is created, so
 * either call order ends with one submitted request.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialchatsdk.chat.sender.request.VoiceRequest;
import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.UploadingMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateTipsObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VoiceMediaInfo;

import java.util.HashMap;

public class VoiceSender {
    
    private static VoiceSender instance;
    
    /**
     * Keyed by voiceobject; an entry is removed as soon as its upload result is consumed.
     */
    private final static HashMap<String,Object> requestMap = new HashMap<String,Object>();//已创建、等待上传结果的语音请求
    
    /**
     * Both maps are static but are guarded by synchronized(this), which is a single lock because
     * getInstance only ever hands out one instance.
     */
    private final static HashMap<String, PendingVoiceState> pendingStates = new HashMap<String, PendingVoiceState>();//外面可能会先调updateState，这时候request没有放入requestMap
    
    private VoiceSender(){}
    
    /**
     * The instance is created lazily under the class lock, so concurrent first calls still share
     * one instance.
     */
    public static VoiceSender getInstance(){
        synchronized (VoiceSender.class) {
            if(instance==null){
                instance = new VoiceSender();
            }
            return instance;
        }
    }
    
    /**
     * The private-chat variant uses template code 712 and may attach a private biz type and tips
     * to the message.
     */
    public ChatMsgObj createPrivateVoiceMessage(String sessionId,final String chatId, String voiceobject, int timeinsecond, String mPrivateBiztype, PrivateTipsObj mPrivateTipsObj){
            synchronized (this) {
                ChatMsgObj chatObj = MessageFactory.getChatObj(chatId);
                chatObj.clientMsgId = MessageFactory.createClientMsgId();
                SocialLogger.info("ch", "创建语音消息: " + chatObj.clientMsgId);
                chatObj.bizType = "CHAT";
                chatObj.bizMemo = "[语音]";
    
                chatObj.templateCode = "712";
    
                VoiceMediaInfo voicemediainfo = new VoiceMediaInfo(voiceobject,timeinsecond);
                chatObj.templateData = JSONObject.toJSONString(voicemediainfo);
                chatObj.sendingState = 1;
                // The cast assumes getChatObj returned a PrivateChatMsgObj for this chatId
                // whenever a biz type or tips object is supplied.
                if (!TextUtils.isEmpty(mPrivateBiztype)){
                    ( (PrivateChatMsgObj) chatObj ).mPrivateBiztype = mPrivateBiztype;
                }
                if (null != mPrivateTipsObj){
                    ( (PrivateChatMsgObj) chatObj ).mPrivateTipsObj = mPrivateTipsObj;
                }
                // The message is stored as outgoing and then recorded in the uploading-message
                // table before its request is registered.
                UploadMessageUtils.insertOutgoingMessage(chatObj, chatId, sessionId);
                UserIndependentCache.getCacheObj(UploadingMsgDaoOp.class).recordUploadMsg(chatObj, chatId, sessionId);
                final VoiceRequest voiceRequest = new VoiceRequest(chatObj, sessionId, chatId);
                
                // Must come before the pending check: updateVoiceMessageState looks the request up
                // here, and with the order reversed it would park the result in pendingStates
                // again.
                requestMap.put(voiceobject,voiceRequest);
                
                if(pendingStates.containsKey(voiceobject)){
                    // Re-entering the same lock is allowed, so the replayed update takes the new
                    // request out of requestMap and submits it at once.
                    updateVoiceMessageState(voiceobject,pendingStates.get(voiceobject).uploadSucceeded,pendingStates.get(voiceobject).cloudId);
                    pendingStates.remove(voiceobject);
                }
                
                return chatObj;
            
        }
    }
    
    public ChatMsgObj createVoiceMessage(String sessionId,final String chatId, String voiceobject, int timeinsecond,boolean isWhisperAudio){
        
        synchronized (this) {
            ChatMsgObj chatObj = MessageFactory.getChatObj(chatId);
            chatObj.clientMsgId = MessageFactory.createClientMsgId();
            SocialLogger.info("ch", "创建语音消息: " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = isWhisperAudio ? "你发送了一条悄悄话" : "[语音]";
            // Whisper audio uses template code 812 and a different memo; ordinary voice uses 12.
            chatObj.templateCode = isWhisperAudio?"812":"12";

            VoiceMediaInfo voicemediainfo = new VoiceMediaInfo(voiceobject,timeinsecond);
            chatObj.templateData = JSONObject.toJSONString(voicemediainfo);
            chatObj.sendingState = 1;
            
            UploadMessageUtils.insertOutgoingMessage(chatObj, chatId, sessionId);
            UserIndependentCache.getCacheObj(UploadingMsgDaoOp.class).recordUploadMsg(chatObj, chatId, sessionId);
            final VoiceRequest voiceRequest = new VoiceRequest(chatObj, sessionId, chatId);
            
            requestMap.put(voiceobject,voiceRequest);
            
            if(pendingStates.containsKey(voiceobject)){
                updateVoiceMessageState(voiceobject,pendingStates.get(voiceobject).uploadSucceeded,pendingStates.get(voiceobject).cloudId);
                pendingStates.remove(voiceobject);
            }
            
            return chatObj;

        }
    }
    
    public void updateVoiceMessageState(final String voiceobject, final boolean mSuccess, final String mId){
        synchronized (this) {
            final VoiceRequest request = (VoiceRequest)requestMap.get(voiceobject);
            // Each request is consumed once, so a second update for the same voiceobject finds
            // nothing and is parked as pending.
            requestMap.remove(voiceobject);
            if(request==null){
                // A later early result for the same voiceobject overwrites the earlier pending
                // entry.
                PendingVoiceState pendingState = new PendingVoiceState(this);
                pendingState.cloudId = mId;
                pendingState.uploadSucceeded = mSuccess;
                pendingStates.put(voiceobject, pendingState);
            }else{
                //上传成功(mSuccess)直接将cloudId设置进去
                if(mSuccess && !TextUtils.isEmpty(mId)){
                    request.setCloudId(mId);
                }
                ChatMsgSender.getInstance().add(request);
            }
        }
    }

}
