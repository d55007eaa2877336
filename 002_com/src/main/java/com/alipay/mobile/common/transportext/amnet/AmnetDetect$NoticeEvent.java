/*
 * Base for notice events. run drops events whose identification differs from the link's, stops
 * links no longer in the current round, and otherwise calls the subclass's exe.
 */
package com.alipay.mobile.common.transportext.amnet;

abstract class AmnetDetect$NoticeEvent extends AmnetDetect$Event implements Runnable
{
	final AmnetDetect outer;
	
	public AmnetDetect$NoticeEvent(AmnetDetect outer, AmnetDetect$Link connection, long time)
	{
		super(connection, time);
		
		this.outer = outer;
	}
	
	protected abstract void exe();
	
	@Override
	public void run()
	{
		AmnetDetect$Link connection = whose();
		if (identification() == connection.identification())
		{
			if (connection.getGroup() == outer.detection) exe();
			else connection.stop();
		}
	}
}
