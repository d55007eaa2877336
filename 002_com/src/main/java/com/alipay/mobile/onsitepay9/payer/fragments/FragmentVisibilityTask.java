/*
 * Forwards a hidden or shown change to another fragment. It calls that fragment's onPause when
 * hidden and its onResume when shown, directly rather than through a fragment manager.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.support.v4.app.Fragment;

final class FragmentVisibilityTask  implements Runnable{
    final boolean hidden;
    final Fragment target;
    final BarcodePayLiteFragment fragment;
    
	FragmentVisibilityTask(BarcodePayLiteFragment fragment, boolean hidden, Fragment target) {
		this.fragment = fragment;
		this.hidden = hidden;
		this.target = target;
    }
    
	@Override
	public final void run(){
		if(hidden){
			target.onPause();
		}else{
			target.onResume();
		}
	}
}
