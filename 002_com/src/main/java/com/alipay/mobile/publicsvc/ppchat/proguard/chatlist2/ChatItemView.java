/*
 * Contract for a chat list item: it exposes its root view, binds a message with an optional
 * timestamp, and accepts a host callback, named action handlers and a selection state.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;

import com.alipay.mobile.chatsdk.api.ChatMessage;

public interface ChatItemView {
    View getView();

    void bindMessage(ChatMessage cm, boolean isShowTime);

    void setCallback(RichMsgHost cb);

    void setActionHandler(String name, ItemClickListener lis);

    void setActionHandlerWithIndex(String name, ItemClickListener lis, int index);

    void setSelectable(boolean selectable);
}
