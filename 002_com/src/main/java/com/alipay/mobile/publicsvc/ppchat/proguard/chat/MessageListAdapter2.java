/*
 * Backs the fragment's list view with an in-memory list of ExtendedChatMessage rows. The fragment
 * and RequestCallback write to items directly and then notify the adapter; the adapter itself only
 * reads it. Each row's view comes from the fragment's item factory and gets the fragment's action
 * handler as callback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

import java.util.ArrayList;
import java.util.List;

final class MessageListAdapter2 extends BaseAdapter {

    /**
     * Raw list of ExtendedChatMessage; a top reply clears it and prepends rows, and a bottom reply
     * appends rows.
     */
    final List items;
    final PublicMessageListFragment fragment;

    public MessageListAdapter2(PublicMessageListFragment fragment) {
        super();
        this.items = new ArrayList();
        this.fragment = fragment;
    }

    /**
     * Returns null on an empty list instead of reading index -1, so LoadMoreListener can leave its
     * time fields unset.
     */
    public final ExtendedChatMessage getLastItem() {
        ExtendedChatMessage chatMessage;
        if(this.items.isEmpty()) {
            chatMessage = null;
        } else {
            chatMessage = this.getMessage(this.items.size() - 1);
        }
        return chatMessage;
    }

    public final ExtendedChatMessage getMessage(int unused) {
        return (ExtendedChatMessage) this.items.get(unused);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int unused) {
        return this.getMessage(unused);
    }

    public final long getItemId(int unused) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Example: a null row gives 1, a Record row 2, a Statist row 3, with type names compared
     * ignoring case, and any other row the BaseAdapter default of 0; all these stay below the
     * count of 5 returned by getViewTypeCount.
     */
    public final int getItemViewType(int unused) {
        ExtendedChatMessage m = this.getMessage(unused);
        int v;
        if(m == null) {
            v = 1;
        } else {
            ExtendedChatMessage s = m;
            if(MessageType.Record.value.equalsIgnoreCase(s.mType)) {
                v = 2;
            } else if(MessageType.Statist.value.equalsIgnoreCase(s.mType)) {
                v = 3;
            } else {
                v = super.getItemViewType(unused);
            }
        }

        return v;
    }

    public final int getViewTypeCount() {
        return 5;
    }

    /**
     * The message type from ChatItemFactory and convertView go to the fragment's item factory, and
     * the action handler is set as callback on each call before the view is returned.
     */
    public final View getView(int unused, View convertView, ViewGroup arg3) {
        View targetView = convertView;
        ExtendedChatMessage msg = this.getMessage(unused);
        MessageType type = ChatItemFactory.getMessageType(msg);
        ChatItemView chatItemView = this.fragment.itemFactory.createView(this.fragment.getActivity(), targetView, type, msg);
        chatItemView.setCallback(this.fragment.actionHandler);
        return chatItemView.getView();
    }
}
