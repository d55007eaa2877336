/*
 * Event for a completed SSL handshake: it records the SSL phase time, then calls execute(true) so
 * the probe request is sent.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$NoticeHandshakedEvent extends AmnetDetect$NoticeEvent
{
	final AmnetDetect outer;
	
	public AmnetDetect$NoticeHandshakedEvent(AmnetDetect outer, AmnetDetect$Link connection, long time)
	{
		super(outer, connection, time);
		
		this.outer = outer;
	}

	@Override
	protected void exe()
	{
		AmnetDetect$Link connection = whose();
		connection.putSsl();
		connection.execute(true);
	}
}
