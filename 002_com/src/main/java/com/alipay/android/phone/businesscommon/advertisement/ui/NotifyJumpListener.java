/*
 * Forwards taps on the notification bar to onJump when a callback is set, and the bar stays
 * visible.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.view.View;
import android.view.View.OnClickListener;

 final class NotifyJumpListener   implements OnClickListener {
	 final APNotifyView owner;
	  
	  NotifyJumpListener(APNotifyView view) {
		owner = view;
	}

	public final void onClick(View v)
	    {
	      if (owner.callBack != null)
	        owner.callBack.onJump();
	    }
	  }
