/*
 * Four public boolean flags that NativeBumpcard.processFrame returns for each frame.
 */
package com.alipay.android.phone.falcon.nativebank;

public class CardRegion{
	public boolean bTop;
	public boolean bRight;
	public boolean bLeft;
	public boolean bBottom;
}
