/*
 * Holds integer constants that name the available progress indicator styles.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search;

public class ProgressStyle {
	public final static int BallSpinFadeLoader      = 22;
	
	public final static int SysProgress = 255;
}
