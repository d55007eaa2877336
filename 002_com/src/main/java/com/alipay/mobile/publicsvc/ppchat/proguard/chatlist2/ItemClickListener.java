/*
 * Callback contract for a click on a chat row, given the row's view, index and message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

public interface ItemClickListener{
	void onRowClick(View view, int index, ExtendedChatMessage message);
}
