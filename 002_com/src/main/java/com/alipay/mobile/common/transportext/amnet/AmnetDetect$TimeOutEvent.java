/*
 * Timeout event; it skips the group check that notice events make and relies on over to discard
 * stale timer IDs.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$TimeOutEvent extends AmnetDetect$Event implements Runnable
{
	final AmnetDetect outer;
	
	public AmnetDetect$TimeOutEvent(AmnetDetect outer, AmnetDetect$Link connection, long time)
	{
		super(connection, time);
		
		this.outer = outer;
	}

	@Override
	public void run()
	{
		whose().over(identification());
	}
}
