/*
 * Runs when the auto-hide delay expires and acts only if the view is still visible. If the top
 * activity is missing or of a different class from the view's context, it hides the view at once;
 * otherwise it starts the hide animation.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;

final class NotifyHideTask implements Runnable {
	  final APNotifyView owner;
	  
	 NotifyHideTask(APNotifyView view) {
		owner = view;
	}

	public final void run()
	  {
	    if (owner.getVisibility() == View.VISIBLE) {
	      Activity currentActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
	      if ((currentActivity == null) || (!currentActivity.getClass().equals(owner.getContext().getClass())))
	        owner.setVisibility(View.GONE);
	      else
	    	  owner.startAnimation(owner.hideAnimation);
	    }
	  }
	}
