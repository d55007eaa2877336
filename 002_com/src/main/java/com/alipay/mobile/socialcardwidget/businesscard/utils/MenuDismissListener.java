/*
 * When its dialog closes, asks MenuUtils to dismiss its pop menu as well.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.content.DialogInterface;

final class MenuDismissListener implements android.content.DialogInterface.OnDismissListener{
	
	MenuDismissListener(){
		
	}
	
	public final void onDismiss(DialogInterface loDialog){
		MenuUtils.dismissPopMenu();
	}
}
