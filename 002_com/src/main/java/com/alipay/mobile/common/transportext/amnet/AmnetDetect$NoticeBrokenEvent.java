/*
 * Event for a broken link; when run for a current link, it treats the break as a failed attempt
 * through again.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$NoticeBrokenEvent extends AmnetDetect$NoticeEvent
{
	final AmnetDetect outer;
	
	public AmnetDetect$NoticeBrokenEvent(AmnetDetect outer, AmnetDetect$Link connection, long time)
	{
		super(outer, connection, time);
		
		this.outer = outer;
	}

	@Override
	protected void exe()
	{
		whose().again("The link is broken.");
	}
}
