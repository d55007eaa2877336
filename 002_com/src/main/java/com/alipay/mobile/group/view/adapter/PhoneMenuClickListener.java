/*
 * Acts on the option picked from the phone-number menu that PhoneNumClickListener shows. It copies
 * the stored number to the clipboard (code 16), starts a call (code 21) or sends an SMS through
 * FeedDetailAdapter (code 22); any other code does nothing.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

final class PhoneMenuClickListener implements SingleChoiceContextMenu.ItemChoiceSelectListener{
	/** phone number */
	final String phoneNumber;
	final FeedDetailAdapter adapter;

	PhoneMenuClickListener(FeedDetailAdapter adapter, final String phoneNumber) {
		this.adapter = adapter;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onItemClick(final int menuItem) {
		switch (menuItem) {
	        case 16: // copy to clipboard
	        {
	        	Context context = adapter.activity;
	            String text = phoneNumber;
	            // ClipData and android.content.ClipboardManager exist only from API 11 (Honeycomb)
	            // on, so older devices use the text-only android.text.ClipboardManager instead.
	            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
	                String str = "clipboard";
	                ClipboardManager clipboard = (android.content.ClipboardManager)context.getSystemService(str);
	                // The clip is stored with a null label and only the number as its text.
	                String label = null;
	                ClipData clip = ClipData.newPlainText(label, text);
	                clipboard.setPrimaryClip(clip);
	            } else{
	                String str = "clipboard";
	                android.text.ClipboardManager clipboard = (android.text.ClipboardManager)context.getSystemService(str);
	                clipboard.setText(text);
	            }
	        	
	             break;
	        }
	            
	        case 21: // call
	        {
	        	BaseHelperUtil.goCall(this.phoneNumber ,adapter.activity);
	        	break;
	        }
	            
	        case 22: // sms
	        {
	        	// Goes through the adapter's static helper, passing the adapter explicitly, rather
	        	// than a BaseHelperUtil call as the other two options do.
	        	FeedDetailAdapter.sendSms(adapter, this.phoneNumber);
	        	break;
	        }
		}
	}

}
