/*
 * List adapter for the float menu. It passes the context and items to the message-pop base adapter
 * and creates each row as a FloatMenuItemView tied to this menu.
 */
package com.alipay.mobile.antui.dialog;

import android.content.Context;

import java.util.List;

final class FloatMenuAdapter extends BaseMessagePopAdapter {
	final AUFloatMenu floatMenu;
	
    public FloatMenuAdapter(AUFloatMenu floatMenu, Context context, List list) {
    	super(context, list);
		this.floatMenu = floatMenu;
    }

    @Override
    protected final BaseMessagePopItemView createView(Context context) {
        return new FloatMenuItemView(this.floatMenu, context);
    }
}
