/*
 * Sorts chat messages by ascending numeric mId. Each argument is cast to ChatMessage, so any other
 * type throws ClassCastException.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;

import java.util.Comparator;

final class MessageIdComparator
    implements Comparator
{

	MessageIdComparator(SinaFragment paramSinaFragment)
    {
        super();
        this.outer = paramSinaFragment;
    }

    @SuppressWarnings("unchecked")
	public final int compare(Object paramO1, Object paramO2)
    {
        ChatMessage message1 = (ChatMessage)paramO1;
        ChatMessage message2 = (ChatMessage)paramO2;
        int newNum = 0;
        // Equal ids give 0 and a larger first id gives 1; for example ids 5 and 3 give 1, while 3
        // and 5 give -1.
        if (message1 != null && message2 != null && message1.mId == message2.mId)
        {
        	newNum = 0;
        } else if (message1 != null && message2 != null && message1.mId > message2.mId)
        {
            newNum = 1;
        } else
        {
            newNum = -1;
        }
        return newNum;
    }
    
    final SinaFragment outer;
}
