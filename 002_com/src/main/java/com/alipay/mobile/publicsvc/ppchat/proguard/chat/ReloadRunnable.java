/*
 * Runs one second after the list comes to rest at its top. If the fragment's adapter exists, it
 * loads another page through loadMessages.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class ReloadRunnable
    implements Runnable
{
	ReloadRunnable(ListScrollListener paramListScrollListener)
    {
        this.outer = paramListScrollListener;
    }

    public final void run()
    {
        if (this.outer.fragment.adapter != null)
        	this.outer.fragment.loadMessages(false, false);
    }

    final ListScrollListener outer;
}
