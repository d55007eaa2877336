/*
 * Connects the chat list to SinaFragment. handleMessage sets up each item view's actions, and
 * notifyMessage reacts to new messages.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class SinaMessageCallback extends MessageHandler {
    final SinaFragment owner;

    SinaMessageCallback(final SinaFragment _this) {
        owner = _this;
    }
    
    /**
     * Every item gets the delete action at index -65535, and non-text items also get index -65532.
     * Both actions are dispatched to SinaFragment.onRowClick.
     */
    @Override
    public final void handleMessage(MessageType mType, ChatItemView itemView) {
        // 设置不可选中
        itemView.setSelectable(false);
        // 设置收藏
        if (mType != MessageType.Text) {
            itemView.setActionHandlerWithIndex(owner.getActivity().getString(StringIds.SinaFragment_388), owner, -65532);
        }
        
        // 设置删除
        itemView.setActionHandlerWithIndex(owner.getActivity().getString(StringIds.SinaFragment_390), owner, -65535);
    }
    
    @Override
    public final void notifyMessage(boolean fromUser, ChatMessage message) {
        // Only messages flagged fromUser scroll the list and reach chatListener. Every
        // notification refreshes the list through showMessageList, which moves the work to the UI
        // thread.
        if (fromUser) {
            owner.scrollListToBottom();
        }
        
        if (owner.chatListener != null && fromUser) {
            owner.chatListener.addMessage(message);
        }
        
        owner.showMessageList();
    }
}
