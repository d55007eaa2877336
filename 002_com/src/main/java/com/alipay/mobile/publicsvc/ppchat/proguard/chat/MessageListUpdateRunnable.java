/*
 * Loads a page of history from the adapter and adds it at the head of the list. It then hands the
 * scrolling to a MessageListScrollRunnable on the UI thread.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;

import java.util.List;

final class MessageListUpdateRunnable implements Runnable
{
    MessageListUpdateRunnable(final SinaFragment paramSinaFragment, final boolean paramBoolean1, final boolean paramBoolean2)
    {
        this.outer = paramSinaFragment;
        this.preserveOffset = paramBoolean1;
        this.scrollToBottom = paramBoolean2;
    }

    @Override
	public final void run()
    {
        final List<ChatMessage> items = ( List<ChatMessage>)this.outer.adapter.loadHistory();
        // With no activity, or no history, the list is shown as it is and is not scrolled.
        if (this.outer.getActivity() == null || items == null || items.isEmpty())
        {
        	outer.showMessageList();
        }else
        {
            boolean flag = false;
            // More than ten items sets flag, and the item at index 10 is then removed, so 12
            // loaded items leave 11.
            if (items.size() > 10)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            if (flag)
            	items.remove(10);
            this.outer.adapter.removeDuplicates(items);
            this.outer.adapter.prependMessages(items);
            int i = this.outer.listView.getFirstVisiblePosition();
            int j = items.size();
            // For example, 10 items with row 3 first visible give position 14 under
            // preserveOffset, and 10 otherwise.
            if (this.preserveOffset)
                j += i + 1;
             // The activity is checked again because it may have been lost while the history was
             // loading.
             if (this.outer.getActivity() != null)
            	 this.outer.getActivity().runOnUiThread(new MessageListScrollRunnable(this, flag, j));
        }
    }

    final SinaFragment outer;
    final boolean preserveOffset;
    final boolean scrollToBottom;
}
