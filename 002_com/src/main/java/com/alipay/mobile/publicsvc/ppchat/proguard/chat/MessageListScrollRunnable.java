/*
 * Finishes a history load on the UI thread. It hides the loading view, records whether later loads
 * at the top are allowed, moves the list to its new position and then shows it.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;

final class MessageListScrollRunnable
    implements Runnable
{

    MessageListScrollRunnable(MessageListUpdateRunnable messagelistupdaterunnable, boolean flag, int i)
    {
        outer = messagelistupdaterunnable;
        isRefresh = flag;
        position = i;
    }

    @Override
	public final void run()
    {
        int i = 0;
        // When the list view is gone nothing runs, not even showMessageList.
        if (outer.outer.listView != null)
        {
            SinaFragment fragment = outer.outer;
            boolean flag;
            // isRefresh is true when more than ten history items were loaded. Its inverse goes
            // into fragment.scrollToBottom, which ListScrollListener needs to be false before it
            // loads again at the top.
            if (!isRefresh)
                flag = true;
            else
                flag = false;
            fragment.scrollToBottom = flag;
            outer.outer.loadingView.setVisibility(View.GONE);
            if (outer.preserveOffset)
            {
                // With preserveOffset the list jumps to the adapter count when scrollToBottom was
                // asked for, and otherwise to the fragment's scrollListToBottom.
                if (outer.scrollToBottom && outer.outer.adapter != null)
                {
                    int count = outer.outer.adapter.getCount();
                	outer.outer.listView.setSelection(count);
                } else
                {
                	outer.outer.scrollListToBottom();
                }
            } else
            {
            	View view = outer.outer.listView.getChildAt(0);
                if (view != null)
                    i = view.getTop();
                // Keeps the current top row's pixel offset, shifted down by the loading view's
                // height. For example, a first child at top -20 and a 60 px loading view put
                // position at 40 px.
                i += outer.outer.loadingView.getLayoutParams().height;
                outer.outer.listView.setSelectionFromTop(position, i);
            }
            outer.outer.showMessageList();
        }
    }

    final MessageListUpdateRunnable outer;
    final boolean isRefresh;
    final int position;
}
