/*
 * Handles an asynchronous error for a detection link. The event is dropped unless its
 * identification still matches the link's. A link still in the current round retries through
 * again; any other link stops.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$ErrEvent extends AmnetDetect$Event implements Runnable
{
	final AmnetDetect outer;
	
	private String text;
	
	public AmnetDetect$ErrEvent(AmnetDetect outer, AmnetDetect$Link connection, long time, String text)
	{
		super(connection, time);
		
		this.outer = outer;
		
		this.text = text;
	}

	@Override
	public void run()
	{
		AmnetDetect$Link connection = whose();
		if (identification() == connection.identification())
		{
			if (connection.getGroup() == outer.detection) connection.again(text);
			else connection.stop();
		}
	}
}
