/*
 * Base event carrying the callback's identification (passed up as time) and the detection link,
 * which whose returns.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$Event extends AmnetObj.Event
{
	private AmnetDetect$Link connection;
	
	public AmnetDetect$Event(AmnetDetect$Link connection, long time)
	{
		super(time);
		
		this.connection = connection;
	}
	
	public final AmnetDetect$Link whose()
	{
		return connection;
	}
}
