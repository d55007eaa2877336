/*
 * Base for chat requests that must upload a media resource before the message can be sent. The
 * constructor clears isSendDirect, and each subclass implements uploadResource. After a successful
 * upload, onResourceUploaded marks the request and message as uploaded. It then writes the message
 * back through the DAO chosen by chatType, so the stored copy keeps the updated template data.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;

public abstract class ResourceRequest extends BaseChatRequest {

    public ResourceRequest(ChatMsgObj chatMsgObj, String chatType, String recipientId) {
        super(chatMsgObj, chatType, recipientId);
        
        // Cleared so these requests pass through the upload step instead of being sent directly.
        isSendDirect = false;
    }

    
    @Override
    public abstract boolean uploadResource();
    
    @Override
    public void onResourceUploaded() {
        
        SocialLogger.info("cm", "资源上传成功，修改数据"+chatMsgObj.clientMsgId+"为true");
        
        // A canceled request leaves the stored message untouched even though the upload finished.
        if(isCanceled()){
            
            return;
        }
        
        isResourceUploaded = true;
        
        chatMsgObj.isResourceUploaded = true;

        // chatType picks the DAO, fetched per receiverId from UserIndependentCache. For "2" and
        // "3", chatMsgObj must be a GroupChatMsgObj because of the cast. Any other value, e.g.
        // "4", updates no store.
        if ("1".equals(chatType)) {
            
            ChatMsgDaoOp chatMsgDaoOp = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, receiverId);
            chatMsgDaoOp.updateSingleMessage(chatMsgObj, true);
            
        } else if ("2".equals(chatType)) {
            
            GroupChatMsgDaoOp groupChatMsgDaoOp = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, receiverId);
            groupChatMsgDaoOp.updateSingleMessage((GroupChatMsgObj)chatMsgObj, true);
            
        } else if ("3".equals(chatType)) {
            
            DiscussionChatMsgDaoOp discussionChatMsgDaoOp = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, receiverId);
            discussionChatMsgDaoOp.updateSingleMessage((GroupChatMsgObj)chatMsgObj, true);
            
        } else if ("5".equals(chatType)) {
            
            PrivateMessagesDaoOp privateMessagesDaoOp = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, receiverId);
            privateMessagesDaoOp.updateSingleMessage(chatMsgObj, true);
        }
    }
}
