/*
 * Adapter for one conversation, keyed by targetId, that also acts as the chat layer's event
 * listener, because createEventListener returns the adapter itself. Each incoming message passes
 * some guards and goes to the optional listener. It is then converted to renderable form and marks
 * the conversation read. Finally it is handled as a recall, consumed by the listener, or appended.
 * Older history is pulled in pages, offset by the current count. Delete and clear events for this
 * target close the activity or empty the list on the UI thread. Send-status updates reload the
 * stored message and add it again.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatApiFacade.ChatEventListener;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.publiccore.client.message.RecallMsgEntry;

import java.util.Comparator;
import java.util.List;

public final class ChatMessageAdapter extends com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatMessageAdapter implements ChatEventListener{
    /**
     * The conversation shown here. Messages with a different toId are not added, though they still
     * reach the listener.
     */
    private String targetId;
    private Activity activity2                                                          = null;
    private boolean includeHidden = false;

    public ChatMessageAdapter(Activity activity, 
            ChatItemFactory factory,
            String histroy, 
            String targetId, 
            MessageHandler messageHandler,
            Comparator comparator,
            boolean includeHidden) {
        super(activity, factory, histroy, messageHandler, comparator);
        this.activity2 = activity;
        this.targetId = targetId;  
        this.includeHidden = includeHidden;
        }

    /* empties the message list; the caller refreshes the view */
    final void clearMessage() {
        messages.clear();
    }

    @Override
    public final void onMessageText(String baseMsgId) {
    	int i = 0;
    	ChatMessage chatMessage = null;
    	while (true) {
    	    if (i >= this.getCount()) {
    		return;
    	    }
    
    	    chatMessage = (ChatMessage)this.getItem(i);
    	    if (StringUtils.equals(chatMessage.bMsgId, baseMsgId)) {
    		    break;
    	    }
    	    i++;
    	}
    
    	super.removeMessageById(chatMessage.mId);
    	this.notifyDataSetChanged();    
    }

    @Override
    public final List loadHistory() {
        List onloadHistory = null;
        // Asks for up to 11 messages after skipping the getCount() already shown; with 25 rows
        // shown, the offset is 25. LoadMessagesRunnable keeps 10 and treats an 11th as a sign that
        // more exist. Returns null when there is no chat API.
        if(getChatApi() != null) {
            int size = getCount();
            onloadHistory = getChatApi().queryLocalMsgOffset(targetId, null,  11, size, false, includeHidden);
        }

        return onloadHistory;
    }
    /* returns listener to use for receiving events from chat messaging layer */
    @Override
    public final ChatEventListener createEventListener() {
        return this;
    }
    
    @Override
    public final void onReceiveMessage(ChatMessage arg0) {
        LoggerFactory.getTraceLogger().debug("PP_ChatMessageAdapter", this.hashCode() + " onReceiveMessage mId:" +arg0.mId +"   data:" +arg0.mData +", " +arg0.msgDirection + ", " + arg0.msgStatus);
        // Events that arrive with no chat API, or once the activity is finishing, are dropped
        // before the listener or the list is touched.
        if(getChatApi() == null || this.activity2 == null || this.activity2.isFinishing()) return;
        if(StringUtils.contains(arg0.publicBizType, "LIFE") && arg0.mBox != null && !arg0.isMsgProxySend){
            return;
        }
        // The listener sees every message that passes the guards, for any target, with true here
        // and false in onUpdateSendStatus.
        if(super.listener!=null){
            super.listener.postMessage(true, arg0);
        }
        ExtendedChatMessage extendedChatMessage = super.toRenderable(arg0, true);
        if (TextUtils.equals(targetId, arg0.toId) && getChatApi()!=null ) {
            getChatApi().markMsgReadedByTargetId(targetId);
            arg0.isRead = "y";
        }
        // handle reCall message
        if (MessageType.fromType(extendedChatMessage.mType) == MessageType.ReCall && extendedChatMessage.baseMsgEntry != null && extendedChatMessage.baseMsgEntry instanceof RecallMsgEntry
                && TextUtils.equals(targetId, arg0.toId)) {
            onMessageText(((RecallMsgEntry)extendedChatMessage.baseMsgEntry).recallMsgId);
        } else if(super.listener == null || !super.listener.handleImageText(extendedChatMessage, targetId)){
            arg0.bTime = System.currentTimeMillis();
            if (TextUtils.equals(targetId, arg0.toId)){
                addMessage(arg0);
            }
            // This log runs for any message that reaches this branch once targetId is set, even
            // when its toId belongs to another conversation.
            if (!TextUtils.isEmpty(targetId)) {
                LogAgentUtil2.logMarkMsg(targetId, "");
            }
        }    
        
    }
    
    
    /** 
     * @see com.alipay.mobile.chatsdk.api.ChatApiFacade.ChatEventListener#onFeedsReaded(java.lang.String)
     */
    
    @Override
    public final void onFeedsReaded(String arg0) {
        
    }

    /** 
     * @see com.alipay.mobile.chatsdk.api.ChatApiFacade.ChatEventListener#onReload(java.lang.String, java.util.List)
     */
    @Override
    public final void onReload(String arg0, List arg1) {
        
    }

	@Override
	public final void onAddorUpdate(String arg0, FollowAccountShowModel arg1) {
	}

	@Override
	public final void onDelete(String arg0, String targetId) {
        if (StringUtils.equals(targetId, this.targetId) && this.activity2 != null) {
            this.activity2.finish();
        }
	}

	@Override
	public final void onDeleteShowItem(String arg0, String arg1) {
	}

	@Override
	public final void onClearMsg(String arg0, String targetId) {
        if (StringUtils.equals(targetId, this.targetId) && this.activity2 != null) {
            // Clearing and notifyDataSetChanged are posted to the UI thread, where Android expects
            // adapter changes to happen.
            this.activity2.runOnUiThread(new ClearAdapterRunnable(this));
        }
	}


    @Override
    public final void onUpdateSendStatus(int arg0, String arg1) {
        LoggerFactory.getTraceLogger().debug("PP_ChatMessageAdapter", this.hashCode() + " onUpdateSendStatus arg0:" + arg0+"   arg1:" + arg1);
        if (getChatApi() != null) {
            // arg0 is used as a local message id. The stored copy carries the updated send status
            // and is passed to addMessage only for this conversation.
            ChatMessage chatMessage = getChatApi().queryLocalMsgByLocalId(arg0);
            // update the UI message
            if (chatMessage != null && TextUtils.equals(targetId, chatMessage.toId)) {
                if(super.listener!=null){
                    super.listener.postMessage(false, chatMessage);
                }
                addMessage(chatMessage); 
            }
        }
    }
}
