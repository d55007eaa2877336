/*
 * Listens only to APNotifyView's hide animation: when it ends, it hides the view and then asks for
 * the next notification, so hiding and fetching happen in that order.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class NotifyAnimationListener implements AnimationListener{
	  final APNotifyView owner;
	  
	  NotifyAnimationListener(APNotifyView view) {
		  owner = view;
	  }


	public final void onAnimationEnd(Animation animation)
	    {
	      owner.setVisibility(View.GONE);
	      owner.checkHasMoreNotify();
	    }

	    public final void onAnimationRepeat(Animation animation)
	    {
	    }

	    public final void onAnimationStart(Animation animation)
	    {
	    }
	  }
