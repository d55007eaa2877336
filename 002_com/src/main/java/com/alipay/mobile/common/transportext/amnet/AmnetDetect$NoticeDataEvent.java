/*
 * Event carrying received bytes; when run for a current link, it passes them to check, which
 * handles proxy replies and response matching.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$NoticeDataEvent extends AmnetDetect$NoticeEvent
{
	final AmnetDetect outer;
	
	private byte[] data;
	
	public AmnetDetect$NoticeDataEvent(AmnetDetect outer, AmnetDetect$Link connection, long time, byte[] data)
	{
		super(outer, connection, time);
		
		this.outer = outer;
		
		this.data = data;
	}
	
	@Override
	protected void exe()
	{
		whose().check(data);
	}
}
