/*
 * Coordinates network detection rounds: it loads and stores probe settings, and each round starts
 * one link per probe, plus a second one through the proxy when an address is given. The links of a
 * round share the detection array, and replacing or clearing that array makes their later notice
 * and error events stop them. Any link that receives the expected response sets practicable, and
 * the last link to leave reports the round's verdict. Periodic rounds are throttled by sleep
 * seconds counted from stampTry; on-demand rounds with a callback are not.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect
{
	AmnetObj owner;
	/**
	 * True once any link of the current round passes; launch resets it.
	 */
	boolean practicable;
	/**
	 * Links of the running round, null between rounds; slots of links that did not start or have
	 * finished are null.
	 */
	AmnetDetect$Link[] detection;
	/**
	 * Settings in effect, set by configure or initialize.
	 */
	private Configuration.Detect infTry;
	/**
	 * Timestamp in seconds of the last launched round, used for the sleep interval.
	 */
	private long stampTry;
	
	public AmnetDetect(AmnetObj owner)
	{
		super();
		stampTry = 0L;
		practicable = false;
		detection = null;
		infTry = null;
		
		this.owner = owner;
	}

	/**
	 * Logs the settings on one line and adopts them; a null probe list is logged as count 0.
	 */
	private void cfgDetect(Configuration.Detect detect)
	{
		String inf =
				"Detection:"
				+ " on=" + detect.on
				+ ", sleep=" + detect.sleep
				+ ", count=" + ((detect.inf == null) ? 0 : detect.inf.length);
		
		Configuration.DetectInf detectInf = null;
		for (int i=0; (detect.inf != null) && (i < detect.inf.length); ++i)
		{
			detectInf = detect.inf[i];
			inf +=
					", {";
			if (detectInf.domain != null) inf += " domain=\"" + detectInf.domain + "\"";
			if (detectInf.ip != null) inf += " IP=\"" + detectInf.ip + "\"";
			if (detectInf.port != - 1) inf += " port=" + detectInf.port;
			inf +=			
					" protocol=" + ((detectInf.protocol == 1) ? "SSL" : "TCP")
					+ " request=\"" + detectInf.request + "\""
					+ " response=\"" + detectInf.response + "\""
					+ " waiting=" + detectInf.waiting
					+ " trying=" + detectInf.trying
					+ " }";
		}
		owner.record(1, "-AMNET-DETECT-INF", inf);
		
		infTry = detect;
	}
	
	/**
	 * Same as cfgDetect, but it expects a non-null probe list, which the public initialize always
	 * builds.
	 */
	private void initialize(Configuration.Detect detect)
	{
		String inf =
				"Detection:"
				+ " on=" + detect.on
				+ ", sleep=" + detect.sleep
				+ ", count=" + detect.inf.length;
		
		Configuration.DetectInf detectInf = null;
		for (int i=0; i < detect.inf.length; ++i)
		{
			detectInf = detect.inf[i];
			inf +=
					", {";
			if (detectInf.domain != null) inf += " domain=\"" + detectInf.domain + "\"";
			if (detectInf.ip != null) inf += " IP=\"" + detectInf.ip + "\"";
			if (detectInf.port != - 1) inf += " port=" + detectInf.port;
			inf +=			
					" protocol=" + ((detectInf.protocol == 1) ? "SSL" : "TCP")
					+ " request=\"" + detectInf.request + "\""
					+ " response=\"" + detectInf.response + "\""
					+ " waiting=" + detectInf.waiting
					+ " trying=" + detectInf.trying
					+ " }";
		}
		owner.record(1, "-AMNET-DETECT-INF", inf);
		
		infTry = detect;
	}

	/**
	 * Builds the round's array with one slot per probe, or two with a proxy address, and keeps
	 * only links whose start succeeded, packed from the front; unused trailing slots stay null and
	 * count as finished. E.g. 3 probes with a proxy give 6 slots, and if 4 links start, slots 4
	 * and 5 stay null. Each link receives the array before it is filled, so outGrp works on that
	 * same array. If no link starts, a failed terminal report is sent and false is returned.
	 */
	private boolean launch(Configuration$Address address, Configuration.DetectInf[] infs, NetTest callback)
	{
		byte dimension = 1;
		if (address != null) dimension = 2;
		
		// Reset before any link starts, so a previous round's result cannot carry over.
		practicable = false;
		detection = new AmnetDetect$Link[dimension * infs.length];
		
		int connection = 0;
		AmnetDetect$Link disposable = null;
		boolean unable = true;
		
		Configuration.DetectInf dtcInf = null;
		for (int i=0; i < infs.length; ++i)
		{
			dtcInf = null;
			disposable = null;
			
			disposable = new AmnetDetect$Link(this, dtcInf = infs[i], null, detection, callback);
			if (disposable.start()) detection[connection++] = disposable;
			
			if (address != null)
			{
				disposable = new AmnetDetect$Link(this, dtcInf = infs[i], address, detection, callback);
				if (disposable.start()) detection[connection++] = disposable;
			}
		}
		
		if (connection == 0)
		{
			if (callback != null) callback.report(true, false, true, ";;n;-;;0.0;0.0;0.0");
			
			detection = null;
			unable = false;
			dtcInf = null;
		}
		else unable = true;
		
		return unable;
	}
	
	/**
	 * Persists each setting under /detect paths, writing the probe count after the probes, commits
	 * storage, then adopts the settings as given; the range checks in initialize apply only when
	 * the settings are loaded back.
	 */
	public void configure(Configuration.Detect detect)
	{
		owner.putInt("/detect/on", (detect.on ? 1 : 0), true, false);
		owner.putInt("/detect/sleep", detect.sleep, true, false);
		if (detect.inf != null)
		{
			String path = "/detect/information";
			String detectPath = null;
			for (int i=0; i < detect.inf.length; ++i)
			{
				detectPath = path + "/" + i;
				if (detect.inf[i].domain != null)
					owner.putStr(detectPath + "/domain", detect.inf[i].domain, true, false);
				if (detect.inf[i].ip != null)
					owner.putStr(detectPath + "/IP", detect.inf[i].ip, true, false);
				if (detect.inf[i].port != -1)
					owner.putInt(detectPath + "/port", detect.inf[i].port, true, false);
				owner.putInt(detectPath + "/protocol", detect.inf[i].protocol, true, false);
				owner.putStr(detectPath + "/request", detect.inf[i].request, true, false);
				owner.putStr(detectPath + "/response", detect.inf[i].response, true, false);
				owner.putInt(detectPath + "/waiting", detect.inf[i].waiting, true, false);
				owner.putInt(detectPath + "/trying", detect.inf[i].trying, true, false);
			}
			owner.putInt(path, detect.inf.length, true, false);
		}
		owner.storage.putCommit();
		
		cfgDetect(detect);
	}
	
	/**
	 * Periodic round without a callback. It runs only when detection is on, probes exist and at
	 * least sleep seconds have passed since stampTry; e.g. with sleep 60 and stampTry 1000, now
	 * 1059 is skipped and 1060 runs. stampTry advances only when a round actually launches.
	 */
	public void execute(Configuration$Address address)
	{
		long now = AmnetUtil.msToS(System.currentTimeMillis());
		if
				(
						(infTry != null)
						&& infTry.on
						&& ((now - stampTry) >= infTry.sleep)
						&& (infTry.inf != null)
						&& (infTry.inf.length != 0)
				)
		{
			if (launch(address, infTry.inf, null)) stampTry = now;
		}
	}
	
	/**
	 * On-demand round: it ignores the on flag and the sleep interval, and when no probes are
	 * configured it uses a built-in plain TCP probe with a 30-second wait and one try.
	 */
	public void execute(Configuration$Address address, NetTest callback)
	{
		Configuration.DetectInf[] infs = null;
		Configuration.DetectInf inf = null;
		if
				(
						(infTry != null)
								&& (infTry.inf != null)
								&& (infTry.inf.length != 0)
						)
			infs = infTry.inf;
		else
		{
			infs = new Configuration.DetectInf[1];
			infs[0] = new Configuration.DetectInf();
			inf = infs[0];
			inf.domain = "www.baidu.com";
			inf.protocol = 0;
			inf.request = "HEAD / HTTP/1.1\r\nHost: www.baidu.com\r\nContent-Length: 0\r\n\r\n";
			inf.response = "HTTP/1.1 200 ";
			inf.waiting = 30;
			inf.trying = 1;
			inf = null;
		}
		
		long now = AmnetUtil.msToS(System.currentTimeMillis());
		if (launch(address, infs, callback)) stampTry = now;
	}
	
	/**
	 * Loads settings from storage and applies limits: sleep defaults to 60 and is raised to at
	 * least 60, and a negative probe count becomes 0.
	 */
	public void initialize()
	{
		Configuration.Detect detect = new Configuration.Detect();
		Integer disposable = null;
		disposable = owner.getInt("/detect/on", true);
		if (disposable != null) detect.on = (disposable == 0) ? false : true;
		disposable = owner.getInt("/detect/sleep", true);
		if (disposable == null)
			detect.sleep = 60;
		else
		{
			if (disposable < 60)
				detect.sleep = 60;
			else
				detect.sleep = disposable;
		}
		
		long count = 0;
		String path = "/detect/information";
		String detectPath = null;
		disposable = owner.getInt(path, true);
		if (disposable != null)
		{
			if (disposable < 0) count = 0;
			else count = disposable;
		}
		Configuration.DetectInf[] inf = new Configuration.DetectInf[(int) count];
		
		Configuration.DetectInf dtcInf = null;
		count = 0;
		disposable = null;
		boolean tmp = false;
		// Each probe needs a non-blank domain or IP, a port in 0..65535 if one is stored, protocol
		// 0 or 1, a request and a response, waiting in 1..100 and trying in 0..100. A probe that
		// fails any check is dropped and leaves a null slot.
		for (int i=0; i < inf.length; ++i)
		{
			dtcInf = null;
			disposable = null;
			tmp = true;
			detectPath = path + "/" + i;
			dtcInf = new Configuration.DetectInf();
			
			dtcInf.domain = owner.getStr(detectPath + "/domain", true);
			if (dtcInf.domain != null)
			{
				dtcInf.domain = dtcInf.domain.trim();
				if (dtcInf.domain.isEmpty()) dtcInf.domain = null;
			}
			
			dtcInf.ip = owner.getStr(detectPath + "/IP", true);
			if (dtcInf.ip != null)
			{
				dtcInf.ip = dtcInf.ip.trim();
				if (dtcInf.ip.isEmpty()) dtcInf.ip = null;
			}
			
			if ((dtcInf.domain == null) && (dtcInf.ip == null)) tmp = false;
			else
			{
				disposable = owner.getInt(detectPath + "/port", true);
				if (disposable == null);
				else if ((disposable < 0) || (disposable > 65535)) tmp = false;
				else dtcInf.port = disposable;
			}
			
			if (tmp)
			{
				disposable = null;
				disposable = owner.getInt(detectPath + "/protocol", true);
				if (disposable == null) tmp = false;
				else if ((disposable != 0) && (disposable != 1)) tmp = false;
				else dtcInf.protocol = disposable;
			}
			if (tmp)
			{
				dtcInf.request = owner.getStr(detectPath + "/request", true);
				dtcInf.response = owner.getStr(detectPath + "/response", true);
				if ((dtcInf.request == null) || (dtcInf.response == null)) tmp = false;
			}
			if (tmp)
			{
				disposable = null;
				disposable = owner.getInt(detectPath + "/waiting", true);
				if (disposable == null) tmp = false;
				else if ((disposable <= 0) || (disposable > 100)) tmp = false;
				else dtcInf.waiting = disposable;
			}
			if (tmp)
			{
				disposable = null;
				disposable = owner.getInt(detectPath + "/trying", true);
				if (disposable == null) tmp = false;
				else if ((disposable < 0) || (disposable > 100)) tmp = false;
				else dtcInf.trying = disposable;
			}
			
			if (tmp)
			{
				inf[i] = dtcInf;
				++count;
			}
			dtcInf = null;
		}
		// Compacts the surviving probes into an exact-size array, keeping their stored order.
		detect.inf = new Configuration.DetectInf[(int) count];
		
		count = 0;
		for (int i=0; i < inf.length; ++i)
		{
			if (inf[i] != null)
			{
				detect.inf[(int) count] = inf[i];
				++count;
			}
		}
		
		initialize(detect);
		
		// Backdating by sleep lets the first periodic execute run at once: with sleep 60 and now
		// 1000, stampTry is 940, and 1000 - 940 = 60 passes the check.
		stampTry = AmnetUtil.msToS(System.currentTimeMillis()) - detect.sleep;
	}
}
