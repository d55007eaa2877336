/*
 * Handles taps on the close area: it hides the notification at once, without the hide animation
 * and so without fetching another one, then reports onCloseButtonClick if a callback is set.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.view.View;
import android.view.View.OnClickListener;

 final class NotifyCloseListener implements OnClickListener {
	 
	 final APNotifyView owner;
	  
	  
	  NotifyCloseListener(APNotifyView view) {
		owner = view;
	}

	public final void onClick(View v)
	    {
	      owner.setVisibility(View.GONE);
	      if (this.owner.callBack != null)
	        owner.callBack.onCloseButtonClick();
	    }
	  }
