/*
 * Event for an established TCP link. A direct link records its TCP time and proceeds to
 * execute(false); a proxied link first asks the proxy for a tunnel to the real server.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$NoticeLinkedEvent extends AmnetDetect$NoticeEvent
{
	final AmnetDetect outer;
	
	public AmnetDetect$NoticeLinkedEvent(AmnetDetect outer, AmnetDetect$Link connection, long time)
	{
		super(outer, connection, time);
		
		this.outer = outer;
	}

	@Override
	protected void exe()
	{
		AmnetDetect$Link connection = whose();
		if (connection.getProxy() == null)
		{
			connection.putTcp();
			connection.execute(false);
		}
		else
		{
			Configuration$Address dst = connection.getServer();
			String address = dst.ip + ":" + dst.port;
			// The reply to this CONNECT request is parsed in check while offset is -1.
			byte[] request =
					AmnetUtil.convert(
							"CONNECT " + address + " HTTP/1.1\r\n"
							+ "Host: " + address + "\r\n"
							+ "Proxy-Connection: keep-alive\r\n"
							+ "Connection: keep-alive\r\n"
							+ "Content-Length: 0\r\n"
							+ "\r\n");
			if (request == null)
				connection.again("Can not convert requisition.");
			else
				connection.judge(connection.send(request), "Can not send requisition.");
		}
	}
}
