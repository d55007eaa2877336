/*
 * Event for an SSL shutdown notice; when run for a current link, it counts as a failed attempt
 * through again.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$NoticeShutdownEvent extends AmnetDetect$NoticeEvent
{
	final AmnetDetect outer;

	public AmnetDetect$NoticeShutdownEvent(AmnetDetect outer, AmnetDetect$Link connection, long time)
	{
		super(outer, connection, time);
		
		this.outer = outer;
	}

	@Override
	protected void exe()
	{
		whose().again("The SSL is shutdown.");
	}
}
