/*
 * Lets a fragment ask its host to start an activity on its behalf, or to exit after a delay.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;

public interface FragmentHost {
	void startActivityFromFragment(Intent intent);
	void exit(long delay);
}
