/*
 * Handles a click on one row item of a chat card. It asks the host card's source to build an
 * action from the item's action type and parameter.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.publiccore.client.message.RowItem;

public final class ActionClickListener implements View.OnClickListener {

	final ChatCardBase host;
	final ActionDispatcher dispatcher;
	final RowItem item;
	final ExtendedChatMessage message;

	public ActionClickListener(ActionDispatcher factory, ChatCardBase host, ExtendedChatMessage message, RowItem item) {
		this.dispatcher = factory;
		this.host = host;
		this.message = message;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
	    // Nothing happens when the card has no source, and the schema parameter is always passed
	    // as null.
	    if(host.source != null){
            host.source.buildAction(item.actionType, item.actionParam, null);
        }
	}
	
}
