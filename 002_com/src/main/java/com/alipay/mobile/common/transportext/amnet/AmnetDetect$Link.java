/*
 * Runs one network probe: it opens a TCP or SSL link to a configured server, either directly or
 * through an HTTP proxy tunnel obtained with CONNECT, then sends a request and checks that the
 * reply starts with the expected response bytes. The async callbacks at most post an event to the
 * owner's handler, and those events call back into check, execute, putServer or again, so the
 * link's state changes only as posted events run. Each attempt arms a timer. Failures go through
 * again, which reports, retries while chances remain and otherwise removes the link from its
 * group; when the last link leaves the current group the round's verdict is logged and reported.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;
import com.alipay.mobile.common.transportext.mnet.SslClient;

class AmnetDetect$Link extends SslClient
{
	final AmnetDetect outer;
	
	/**
	 * Optional report receiver; every path that reports checks it for null first.
	 */
	private NetTest cb;
	/**
	 * During the proxy phase this accumulates the CONNECT reply; afterwards it holds the expected
	 * response bytes.
	 */
	private byte[] bin;
	/**
	 * Count of response bytes matched so far; -1 marks that a proxy CONNECT reply is still
	 * awaited.
	 */
	private int offset;
	/**
	 * Attempts left, starting at detect.trying; start never resets it, so the limit covers the
	 * link's whole life.
	 */
	private int chance;
	/**
	 * Label "ip:port", extended with the proxy address, used in logs and reports.
	 */
	private String name;
	private Configuration$Address server;
	private Configuration$Address proxy;
	private Configuration.DetectInf detect;
	/**
	 * The round's link array this link belongs to; it is compared by identity with outer.detection
	 * to tell whether the link is still current, and set to null once the link leaves.
	 */
	private AmnetDetect$Link[] group;
	private AmnetDetect$Timer timer;
	private String valIp;
	private String valPort;
	private String description;
	/**
	 * Timestamp of the last phase boundary; putTcp, putSsl and putRtt each add the time since it
	 * to their total and move it forward.
	 */
	private long mark;
	/**
	 * Phase durations, set to -1 at each start when cb is set; finish prints any negative value as
	 * "-" and converts the others with nsToMs.
	 */
	private long tmTcp, tmSsl, tmRtt;
	
	public AmnetDetect$Link(AmnetDetect outer, Configuration.DetectInf detect, Configuration$Address proxy, AmnetDetect$Link[] group, NetTest cb)
	{
		super();
		
		this.outer = outer;
		
		this.detect = detect;
		this.proxy = proxy;
		this.group = group;
		this.timer = new AmnetDetect$Timer(outer, this);
		this.cb = cb;
		chance = detect.trying;
		
		String host = (detect.ip == null) ? detect.domain : detect.ip;
		server = AmnetUtil.parse(host, (detect.protocol == 1 ? true : false));
		if (detect.port != -1) server.port = detect.port;
		name =
				server.ip + ":" + server.port;
		if (proxy != null)
		{
			name += " through proxy-";
			name += proxy.ip + ":" + proxy.port;
		}
	}
	
	/**
	 * Logs a start failure at level 3, tagged as a memory error when memory is true and as a
	 * system error otherwise.
	 */
	private void errStart(boolean memory, String text)
	{
		outer.owner.record(3, "-AMNET-DETECT", text + (memory ? " (memory)" : " (system)"));
	}
	
	/**
	 * Unlike errStart, this may log either tag, both or neither, following the flags gathered
	 * while closing.
	 */
	private void errStop(boolean memory, boolean system, String text)
	{
		if (memory) outer.owner.record(3, "-AMNET-DETECT", text + " (memory)");
		if (system) outer.owner.record(3, "-AMNET-DETECT", text + " (system)");
	}
	
	/**
	 * A terminal call reports only the overall verdict, with no text. Otherwise it builds
	 * "ip;port;y|n;[name] description;ssl|tcp;tcp;ssl;rtt", using "-" for unknown fields and
	 * milliseconds for the times.
	 */
	private void finish(boolean practicable, boolean terminal)
	{
		String report = null;
		
		if (terminal) cb.report(true, practicable, true, null);
		else
		{
			report = (valIp == null) ? "-;" : (valIp + ";");
			report += (valPort == null) ? "-;" : (valPort + ";");
			report += practicable ? "y;" : "n;";
			report += "[" + name + "] ";
			report += (description == null) ? "-;" : (description + ";");
			report += (detect.protocol == 1) ? "ssl;" : "tcp;";
			report += (tmTcp < 0L) ? "-;" : (AmnetUtil.nsToMs(tmTcp) + ";");
			report += (tmSsl < 0L) ? "-;" : (AmnetUtil.nsToMs(tmSsl) + ";");
			report += (tmRtt < 0L) ? "-" : (AmnetUtil.nsToMs(tmRtt));
			
			cb.report(true, practicable, false, report);
		}
	}
	
	/**
	 * Matches incoming bytes against the expected response across several data events; offset
	 * remembers how many bytes already matched, and bytes past the expected length are ignored.
	 * E.g. when 13 bytes are expected, an 8-byte chunk moves offset to 8, then only the first 5
	 * bytes of a following 10-byte chunk are compared, which completes the match. Success sets
	 * outer.practicable, which makes the whole round pass, and stops this link; a mismatch records
	 * the RTT and retries.
	 */
	private void inData(byte[] data)
	{
		if (bin == null)
		{
			// Converted once per attempt, because start clears bin.
			bin = AmnetUtil.convert(detect.response);
			if (bin == null)
			{
				again("Can not convert response.");
				return;
			}
		}
		
		int remain = bin.length - offset, valid = remain;
		if (data.length < remain) valid = data.length;
		for (int i=0; i < valid; ++i)
		{
			if (data[i] != bin[offset + i])
			{
				putRtt();
				again("The response does not match.");
				return;
			}
		}
		offset += valid;
		if (offset == bin.length)
		{
			putRtt();
			outer.owner.record(1, "-AMNET-DETECT", "The detection to " + name + " is passed.");
			if (cb != null)
			{
				description = "OK";
				finish(true, false);
			}
			
			outer.practicable = true;
			stop();
		}
		
		return;
	}
	
	/**
	 * Removes this link from its group. If every other slot is already null and the group is still
	 * the current round, the round ends: detection is cleared, the final verdict is reported and
	 * logged, and owner.clog runs when no link passed. Clearing group afterwards makes a second
	 * call do nothing.
	 */
	private void outGrp()
	{
		boolean finished = false;
		if (group != null)
		{
			finished = true;
			for (int i=0; i < group.length; ++i)
			{
				if (group[i] == this) group[i] = null;
				else if (group[i] != null) finished = false;
			}
			if (finished)
			{
				if (group == outer.detection)
				{
					outer.detection = null;
					if (cb != null) finish(outer.practicable, true);
					if (outer.practicable)
						outer.owner.record(1, "-AMNET-DETECT", "The network should be OK.");
					else
					{
						outer.owner.record(2, "-AMNET-DETECT", "The network may not be available.");
						outer.owner.clog();
					}
				}
			}
			group = null;
		}
	}
	
	/**
	 * Adds the time since mark to the round-trip total; it is called both on a full match and on a
	 * mismatch.
	 */
	private void putRtt()
	{
		long now = Client.timestamp();
		tmRtt += now - mark;
		mark = now;
	}
	
	/**
	 * Connects to the proxy when there is one and to the server otherwise; error code 3 is logged
	 * as a memory error.
	 */
	private boolean startLnk()
	{
		Configuration$Address dst = (proxy == null) ? server : proxy;
		int error = open(dst.ip, String.valueOf(dst.port));
		if (error != 0)
		{
			errStart(error == 3, "Can not open the detection to " + name + ".");
			return false;
		}
		return true;
	}
	
	/**
	 * Arms the attempt timer for detect.waiting seconds, converted to milliseconds.
	 */
	private boolean startTmr()
	{
		if (timer.begin(AmnetUtil.sToMs(detect.waiting)))
			return true;
		errStart(timer.errorMem(), "Can not open the timer for the detection to " + name + ".");
		return false;
	}
	
	/**
	 * Retries close up to 100 times until it returns 0, remembering whether any failure was a
	 * memory error (3) or another kind; only a final nonzero result is logged.
	 */
	private void stopLnk()
	{
		int error = 0;
		boolean memError = false, sysError = false;
		for (int i=100; (i != 0) && ((error = close()) != 0); --i)
		{
			if (error == 3) memError = true;
			else sysError = true;
		}
		if (error != 0) errStop(memError, sysError, "Can not close the detection to " + name + ".");
	}
	
	private void stopTmr()
	{
		if (!timer.end())
			errStop(timer.errorMem(), timer.errorSys(), "Can not close the timer for the detection to " + name + ".");
	}
	
	/**
	 * Single failure path for an attempt: it logs the reason, closes the link and timer, reports
	 * the failed attempt, then restarts while more than one chance remains. E.g. trying 3 allows
	 * up to two restarts, and a restart that fails still uses up a chance. When no restart
	 * succeeds, the link leaves its group.
	 */
	public void again(String text)
	{
		outer.owner.record(3, "-AMNET-DETECT", text + "(" + name + ")");
		stopLnk();
		stopTmr();
		if (cb != null)
		{
			description = text;
			finish(false, false);
		}
		
		while (chance > 1)
		{
			--chance;
			if (start()) return;
		}
		
		outGrp();
	}
	
	/**
	 * These callbacks do no work themselves; each wraps its data in an event posted to the owner's
	 * handler, and that event checks identification and group before acting.
	 */
	@Override
	protected void asyncErrorAddress(long ID, int error, String text)
	{
		outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, ID, error, text));
	}
	
	@Override
	protected void asyncErrorHandshake(long ID, String text, String detail)
	{
		outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, ID, text));
	}
	
	@Override
	protected void asyncErrorIo(long ID, String text)
	{
		outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, ID, text));
	}
	
	@Override
	protected void asyncErrorLink(long ID, int error, String text)
	{
		outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, ID, error, text));
	}
	
	/**
	 * A null text is replaced so the event always carries a message.
	 */
	@Override
	protected void asyncErrorMemory(long ID, String text)
	{
		if (text == null) text = "(memory)";
		outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, ID, text));
	}
	
	@Override
	protected void asyncErrorReceive(long ID, int error, String text)
	{
		outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, ID, error, text));
	}
	
	@Override
	protected void asyncErrorSend(long ID, int error, String text)
	{
		outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, ID, error, text));
	}
	
	@Override
	protected void asyncErrorShutdown(long ID, String text)
	{
		outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, ID, text));
	}
	
	@Override
	protected void asyncErrorSystem(long ID, int error, String extra)
	{
		outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, ID, error, extra));
	}
	
	@Override
	protected void asyncNoticeActivity(long ID)
	{
	}
	
	@Override
	protected void asyncNoticeAddr(long ID, long shift, String ip, String port)
	{
		outer.owner.handler.post(new AmnetDetect$NoticeAddrEvent(outer, this, ID, ip, port));
	}
	
	@Override
	protected void asyncNoticeBroken(long ID)
	{
		outer.owner.handler.post(new AmnetDetect$NoticeBrokenEvent(outer, this, ID));
	}
	
	@Override
	protected void asyncNoticeData(long ID, byte[] data)
	{
		outer.owner.handler.post(new AmnetDetect$NoticeDataEvent(outer, this, ID, data));
	}
	
	@Override
	protected void asyncNoticeHandshaked(long ID, long shift, boolean again, byte[] key, byte[] id)
	{
		outer.owner.handler.post(new AmnetDetect$NoticeHandshakedEvent(outer, this, ID));
	}
	
	@Override
	protected void asyncNoticeLinked(long ID, long shift, String ip, String addr, String interfaceName, String port, int version)
	{
		outer.owner.handler.post(new AmnetDetect$NoticeLinkedEvent(outer, this, ID));
	}
	
	@Override
	protected void asyncNoticePosted(long ID, int size)
	{
	}
	
	@Override
	protected void asyncNoticeSent(long ID, int size)
	{
	}
	
	@Override
	protected void asyncNoticeShutdown(long ID)
	{
		outer.owner.handler.post(new AmnetDetect$NoticeShutdownEvent(outer, this, ID));
	}
	
	/**
	 * Routes incoming data: while a proxy CONNECT reply is pending (offset -1) the data is
	 * accumulated and parsed, otherwise it goes to the response matcher.
	 */
	public void check(byte[] data)
	{
		if (proxy != null && offset == -1)
		{
			// Collects and parses the proxy's reply to CONNECT
			if (bin == null)
				bin = data;
			else
			{
				byte[] tmp = new byte[bin.length + data.length];
				for (int i=0; i < bin.length; ++i) tmp[i] = bin[i];
				for (int i=0; i < data.length; ++i) tmp[bin.length + i] = data[i];
				bin = tmp;
				tmp = null;
			}
			
			if (bin.length >= 4)
			{
				int tail = bin.length - 3, end = 0;
				for (; end < tail; ++end)
				{
					if ((bin[end] == '\r') && (bin[end + 1] == '\n') && (bin[end + 2] == '\r') && (bin[end + 3] == '\n'))
						break;
				}
				// Without the header terminator nothing happens, and the next data event appends
				// to bin.
				if (end < tail)
				{
					int head;
					// Skips leading blanks, then requires the status line to start with "HTTP/".
					for (head = 0; (head < end) && AmnetUtil.blank(bin[head]); ++head);
					if
							(
									(end - head >= 5)
									&&
									(bin[head] == 'H') && (bin[head + 1] == 'T') && (bin[head + 2] == 'T') && (bin[head + 3] == 'P') && (bin[head + 4] == '/')
							)
					{
						// Skips the version token and then the blanks after it; nothing after the
						// version means an incorrect reply.
						for (tail = head + 5; (tail < end) && !AmnetUtil.blank(bin[tail]); ++tail);
						if (tail < end)
						{
							for (; (tail < end) && AmnetUtil.blank(bin[tail]); ++tail);
							// Requires three digits followed by a blank before the header end.
							if
									(
											(end - tail >= 4)
											&&
											AmnetUtil.digital(bin[tail])
											&&
											AmnetUtil.digital(bin[tail + 1])
											&&
											AmnetUtil.digital(bin[tail + 2])
											&&
											AmnetUtil.blank(bin[tail + 3])
									)
							{
								// Builds the status code digit by digit, e.g. "200" gives
								// (2*10+0)*10+0 = 200.
								int code = (bin[tail] - '0') * 10;
								code = (code + (bin[tail + 1] - '0')) * 10;
								code += (bin[tail + 2] - '0');
								
								// Any 2xx opens the tunnel. bin is cleared so it can hold the
								// expected response, offset 0 leaves the proxy phase, and the time
								// so far counts as TCP time before the handshake or request.
								if ((code >= 200) && (code < 300))
								{
									bin = null;
									offset = 0;
									putTcp();
									execute(false);
								}
								else
									again("The proxy replies " + code + ".");
								return;
							}
							again("Phony reply.");
						}
						else again("Incorrect reply.");
					}
					else again("Wrong reply.");
				}
			}
		}
		else
			inData(data);
	}
	
	/**
	 * Called with false once the TCP link or proxy tunnel is up, and with true after an SSL
	 * handshake. An SSL probe that has not yet handshaked starts the handshake and waits for its
	 * event; otherwise an in-progress report is sent and the request is written.
	 */
	public void execute(boolean practicable)
	{
		byte[] request = null;

		if (!practicable && (detect.protocol == 1))
		{
			judge(handshake(0, null, null, null, null), "Can not do SSL handshake.");
			return;
		}
		
		if (cb != null) cb.report(false, false, false, null);
		
		request = AmnetUtil.convert(detect.request);
		if (request == null)
			again("Can not convert request.");
		else
			judge(send(request), "Can not send request.");
	}
	
	public AmnetDetect$Link[] getGroup()
	{
		return group;
	}
	
	public Configuration$Address getProxy()
	{
		return proxy;
	}
	
	public Configuration$Address getServer()
	{
		return server;
	}
	
	/**
	 * Turns a nonzero call result into a retry, appending the error kind: 3 memory, 2 system, 4
	 * entry, 1 argument. A result of 0 does nothing.
	 */
	public void judge(int error, String text)
	{
		if (error != 0)
		{
			if (error == 3) text += " (memory)";
			else if (error == 2) text += " (system)";
			else if (error == 4) text += " (entry)";
			else if (error == 1) text += " (argument)";
			again(text);
		}
	}
	
	/**
	 * Ignores IDs from an earlier timer run. Otherwise it stops the link without calling again, so
	 * a timed-out link gets no retry and no per-attempt report.
	 */
	public void over(long ID)
	{
		if (ID != timer.identification()) return;
		outer.owner.record(1, "-AMNET-TMR-DETECT", "I'm the timer for detecting " + name + ".");
		stop();
	}
	
	public void putServer(String ip, String port)
	{
		if (cb != null)
		{
			valIp = ip;
			valPort = port;
		}
	}
	
	public void putSsl()
	{
		long now = Client.timestamp();
		tmSsl += now - mark;
		mark = now;
	}
	
	public void putTcp()
	{
		long now = Client.timestamp();
		tmTcp += now - mark;
		mark = now;
	}
	
	/**
	 * Resets per-attempt state, then arms the timer before opening the link; if opening fails, the
	 * timer is stopped again. It logs and returns false when either step fails.
	 */
	public boolean start()
	{
		bin = null;
		// -1 marks the proxy CONNECT phase that check handles first.
		offset = (proxy == null) ? 0 : -1;
		
		if (cb != null)
		{
			valIp = null;
			valPort = null;
			description = null;
			mark = Client.timestamp();
			tmTcp = tmSsl = tmRtt = -1L;
		}
		
		if (!startTmr());
		else if (!startLnk()) stopTmr();
		else return true;
		outer.owner.record(3, "-AMNET-DETECT", "Can not detect " + name + ".");
		return false;
	}
	
	public void stop()
	{
		stopLnk();
		stopTmr();
		outGrp();
	}
}
