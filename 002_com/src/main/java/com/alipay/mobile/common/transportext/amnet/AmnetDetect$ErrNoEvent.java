/*
 * Error event whose text is prefixed with the numeric code, so 7 and "timeout" become "7 -
 * timeout".
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$ErrNoEvent extends AmnetDetect$ErrEvent
{
	final AmnetDetect outer;
	
	public AmnetDetect$ErrNoEvent(AmnetDetect outer, AmnetDetect$Link connection, long time, int number, String text)
	{
		super(outer, connection, time, number + " - " + text);
		
		this.outer = outer;
	}
}
