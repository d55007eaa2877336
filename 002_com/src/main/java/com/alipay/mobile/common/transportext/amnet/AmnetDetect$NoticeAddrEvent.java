/*
 * Event for the link's address notice; when run, it hands ip and port to the link, which keeps
 * them only when it has a report receiver.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$NoticeAddrEvent extends AmnetDetect$NoticeEvent
{
	final AmnetDetect outer;
	
	private String valIp;
	private String valPort;
	
	public AmnetDetect$NoticeAddrEvent(AmnetDetect outer, AmnetDetect$Link connection, long time, String ip, String port)
	{
		super(outer, connection, time);
		
		this.outer = outer;
		
		valIp = ip;
		valPort = port;
	}

	@Override
	protected void exe()
	{
		whose().putServer(valIp, valPort);
	}
}
