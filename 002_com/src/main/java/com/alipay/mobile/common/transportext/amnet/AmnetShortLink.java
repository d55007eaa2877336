/*
 * Sends requests over one-off short connections while a permission window is open, alongside the
 * owning AmnetObj. post checks the switch, the permission timer, the network, the link count and
 * the per-receipt send count. It then picks an address, starts a Link and stores the request with
 * save. Each Link's callbacks post events to owner.handler, and those events compare their
 * identification with the link's before acting. Depending on the event, the handler sends on
 * connect (snd), delivers the response (rcv) or kills the link (die). A link leaves lsLink when
 * its response is delivered, when it dies, or on destroy, and its own life timer bounds how long
 * it may stay open.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * 短连接管理：在许可计时器有效期内，通过独立的短连接发送请求，
 * 并按最大连接数和单个RPC的最大发送次数进行限制。
 */
class AmnetShortLink {
		
	//----------------------------------------------------------------------
	//--------------------------------Variable
	//----------------------------------------------------------------------
	
	// Basic
	AmnetObj			owner			= null;
	/**
	 * Link settings read by post (addr list and host), by Link.start (host passed to open) and by
	 * Link.snd (ca and cert); configuration() returns this same object, so changes made through it
	 * affect later posts.
	 */
	AmnetLinkCfg		cfgLnk			= new AmnetLinkCfg();
	// Remote
	String				ipRmt			= ""; 
	/**
	 * Last remote address reported by any link's connect callback. It is written on the callback
	 * thread itself, not through owner.handler, and is shared by all links, so with several links
	 * it holds whichever connected last.
	 */
	String				portRmt			= "";	
	
	// ShortLink数目管理
	private LinkedList lsLink 					= new LinkedList();
	/**
	 * Checked against lsLink.size(): with the default 10, a post that finds ten links still listed
	 * returns without opening one and without a diagnostic record.
	 */
	private int        shortLinkMaxNum			= 10; //  (个数)shortLink最大数量，超过该数不在new出新请求,默认是10
	/**
	 * Compared with the shortCnt of the request's stamp: with the default 1, the first post for a
	 * receipt raises shortCnt from 0 to 1 and the next post for that receipt is refused.
	 */
	private int        shortLinkRpcMaxSendNum	= 1;//  (次数)rpc在shortLink中最大的发送次数，超过将不在发送,默认是1
	
	// Timer
	private int			maxLife			= 180; //shortcut维持时间,单位是s
	/**
	 * Permission window: post opens links only while this timer is not closed. launch starts it
	 * for maxLife seconds (default 180), change restarts or ends it, and its timeout ends it
	 * through PermissionTmrEvent.
	 */
	PermissionTmr		tmrPrm			= new PermissionTmr();
	
	
	//----------------------------------------------------------------------
	//--------------------------------Nested
	//----------------------------------------------------------------------
	
	class PermissionTmr
			extends AmnetObj.Timer
	{
		public PermissionTmr ()
		{
			super ( "permission" );
		}
		
		/**
		 * The timeout is handed to owner.handler as a PermissionTmrEvent carrying WorkIndex, which
		 * the event later compares with the timer's current identification.
		 */
		@Override
		protected void asyncTimeOut ( long WorkIndex )
		{
			owner.handler.post ( new PermissionTmrEvent ( WorkIndex ) );
		}
		
		/**
		 * The start is logged and reported through owner.linkage only when the base timer accepts
		 * it.
		 */
		@Override
		public boolean doBegin ( long outTimeMs )
		{
			boolean ret = super.doBegin ( outTimeMs );
			if ( ret ) {
				owner.record ( 1 , "-AMNET-SHORT" , "Permission timer start." );
				owner.linkage.gift ( "shortcut_mode" , "start" );
			}
			return ret;
		}
		
		/**
		 * Unlike doBegin, the stop is logged and reported every time, before delegating, whether
		 * or not the base doEnd succeeds.
		 */
		@Override
		public boolean doEnd ()
		{
			owner.record ( 1 , "-AMNET-SHORT" , "Permission timer end." );
			owner.linkage.gift ( "shortcut_mode" , "stop" );
			return super.doEnd ();
		}
	};
		
	/**
	 * One short connection carrying a single request: start opens it, save keeps the request, snd
	 * sends it once the connect event arrives, and rcv or die closes it and drops it from lsLink.
	 * Callbacks mostly just post events to owner.handler; the ones with empty bodies are ignored.
	 */
	class Link
			extends ShortLink
	{
		/**
		 * Request fields set by save and replayed by snd into request() and the diagnostics;
		 * valReceipt also keys the owner's stamp, and a negative receipt skips the stamp lookup in
		 * rcv.
		 */
		private long valReceipt;
		private long valSequence;
		private boolean valImportant;
		private boolean valSecret;
		private boolean valNearing;
		private byte valChannel;
		private String valFwdIp;
		String valTraceId;
		private Map valHeader;
		private byte[] valBody;
		private Map valParams;
		private long valNumber;
		/**
		 * Remote address of this link alone, filled by NoticeLinkedEvent just before snd so snd
		 * can record it in the stamp.
		 */
		private String valIpRmt = "";
		private String valPortRmt = "";
			
		/* Protocol */
		
		@Override
		protected void asyncNoticeHandshaked ( long stamp , long copies , boolean sessioncached , byte[] url , byte[] sessioninfo )
		{
		}
		
		@Override
		protected void asyncErrorHandshake ( long stamp , String ip , String port )
		{
		}
		
		/* Status */
		
		@Override
		protected void asyncNoticeActivity ( long stamp )
		{
		}
		
		@Override
		protected void asyncNoticeAddr ( long stamp , long msDns , String ipRmt , String portRmt )
		{
		}
		
		/**
		 * Error callbacks become ErrEvent or ErrNoEvent on owner.handler; when run, each kills the
		 * link if its identification still matches.
		 */
		@Override
		protected void asyncErrorHttp ( long stamp , String url )
		{
			owner.handler.post ( new ErrEvent ( Link.this , stamp , url ) );
		}
		
		@Override
		protected void asyncErrorSystem ( long stamp , int errno , String strerrno )
		{
			owner.handler.post ( new ErrNoEvent ( Link.this , stamp , errno , strerrno ) );
		}
		
		@Override
		protected void asyncErrorLink ( long stamp , int errno , String strerrno )
		{
			owner.handler.post ( new ErrNoEvent ( Link.this , stamp , errno , strerrno ) );
		}
		
		@Override
		protected void asyncErrorAddress ( long stamp , int errno , String strerrno )
		{
			owner.handler.post ( new ErrNoEvent ( Link.this , stamp , errno , strerrno ) );
		}
		
		/**
		 * I/O, shutdown, posted and sent notices are ignored, so they neither kill nor advance the
		 * link.
		 */
		@Override
		protected void asyncErrorIo ( long stamp , String ctx )
		{
		}
		
		@Override
		protected void asyncErrorReceive ( long stamp , int errno , String strerrno )
		{
			owner.handler.post ( new ErrNoEvent ( Link.this , stamp , errno , strerrno ) );
		}
		
		@Override
		protected void asyncErrorSend ( long stamp , int errno , String strerrno )
		{
			owner.handler.post ( new ErrNoEvent ( Link.this , stamp , errno , strerrno ) );
		}
		
		@Override
		protected void asyncErrorShutdown ( long stamp , String ctx )
		{
		}
		
		@Override
		protected void asyncErrorMemory ( long stamp , String ctx )
		{
			// A fixed text replaces a null context so the log and the die message still say
			// something.
			if ( ctx == null ) {
				ctx = "(the native layer fails to pass information)";
			}
			owner.handler.post ( new ErrEvent ( Link.this , stamp , ctx ) );
		}
		
		/* Data */
				
		@Override
		protected void asyncNoticePosted ( long stamp , int remaining )
		{
		}
		
		@Override
		protected void asyncNoticeSent ( long stamp , int remaining )
		{
		}
		
		/**
		 * A broken link is handled like any other error: its event ends in die, which stops and
		 * removes the link.
		 */
		@Override
		protected void asyncNoticeBroken ( long stamp )
		{
			owner.handler.post ( new ErrEvent ( Link.this,stamp , "The link is broken." ) );
		}
		
		@Override
		protected void asyncNoticeShutdown ( long stamp )
		{
		}
		
		@Override
		protected void asyncNoticeReqBodySent ( long stamp , int gwseq )
		{
		}
		
		/**
		 * Only gwseq and keepalive are forwarded; NoticeResponseHeadEvent receives them as its
		 * code and liveOrClose arguments, and url and head are dropped.
		 */
		@Override
		protected void asyncNoticeResponseHead ( long stamp , int gwseq , String url , Map head , boolean keepalive )
		{
			owner.handler.post ( new NoticeResponseHeadEvent ( Link.this , stamp , gwseq , keepalive ) );
		}
		
		@Override
		protected void asyncNoticeResponseMore ( long stamp , Map head )
		{
			owner.handler.post ( new NoticeResponseMoreEvent ( Link.this , stamp ) );
		}
		
		/**
		 * The over flag is not forwarded; every chunk goes to rcv, which decides completeness
		 * through putResponse and getResponse.
		 */
		@Override
		protected void asyncNoticeResponseBody ( long stamp , byte[] data , boolean over )
		{
			owner.handler.post ( new NoticeResponseBodyEvent ( Link.this , stamp , data ) );
		}
		
		/* Reactor */
		
		@Override
		protected void asyncNoticeLinked ( long stamp , long msDns , String ipLcl , String ipRmt , String portLcl , String portRmt , int idSsl )
		{
			// The arguments go positionally to a constructor expecting (identification, stamp,
			// ...), so stamp becomes the event's identification and msDns its stamp field.
			AmnetShortLink.this.ipRmt  = ipRmt;
			AmnetShortLink.this.portRmt = portRmt;
			owner.handler.post ( new NoticeLinkedEvent ( Link.this , stamp , msDns , ipLcl , ipRmt , portLcl , portRmt ) );
		}
		
		//--------
		
		Link ()
		{
		}
		
		/**
		 * Arms the life timer first, then opens toward ipLrs:portLrs with cfgLnk.host as the
		 * second address. If open fails the timer is ended again, so a failed start leaves no
		 * timer running. A false return makes post drop the link without saving or listing it.
		 */
		public boolean start ( String ipLrs , String portLrs )
		{
			boolean ret = true;
			
			// The life span comes from the am_slt switch in seconds, default 30: 0 or below
			// becomes 30, 1 or 2 become 3, and 3 or more is kept, so am_slt=2 gives a 3 s timer
			// and am_slt=45 a 45 s one.
			int maxShortLinkAliveTime = (Integer) owner.swchmng.pullSwitch("am_slt", 30);
			if (maxShortLinkAliveTime <= 0){
				//配置异常,设置为默认的30秒
				maxShortLinkAliveTime = 30;
			}else if (maxShortLinkAliveTime < 3){
				//1s~3s,设置为3s
				maxShortLinkAliveTime = 3;
			}
			owner.record (1 , "-AMNET-SHORT" , "The shortcut's timeout is " + maxShortLinkAliveTime  + "s." );
			if ( ret ) {
				ret = tmrLife.doBegin ( AmnetUtil.sToMs(maxShortLinkAliveTime) );
				if ( !ret ) {
					owner.record ( 3 , "-AMNET-SHORT" , "Can not open the short-connection-life-timer." );
					owner.diagnoseInit ( null , valTraceId );
					owner.diagnoseUpdate ( "timer" );
					owner.diagnoseFinal ( "amnet_shortcut_conn_failed" );
				}
			}
			
			if ( ret ) {
				int err = open ( ipLrs , portLrs , cfgLnk.host.ip , "" + cfgLnk.host.port );
				if ( err != 0 ) {
					owner.record ( 3 , "-AMNET-SHORT" , "Can not open the short-connection." );
					owner.diagnoseInit ( null , valTraceId );
					owner.diagnoseUpdate ( "link" );
					owner.diagnoseUpdate ( "" + err );
					owner.diagnoseFinal ( "amnet_shortcut_conn_failed" );
					tmrLife.doEnd ();
					ret = false;
				}
			}
			
			return ret;
		}
		
		/**
		 * Logs the request fields, closes the connection and ends the life timer; it does not
		 * touch lsLink, so rcv and die follow it with remove and destroy removes first.
		 */
		public void stop ()
		{
			owner.diagnoseInit ( null , valTraceId );
			owner.diagnoseUpdate ( "" + valReceipt );
			owner.diagnoseUpdate ( "" + valSequence );
			owner.diagnoseUpdate ( "" + valImportant );
			owner.diagnoseUpdate ( "" + valSecret );
			owner.diagnoseUpdate ( "" + valNearing );
			owner.diagnoseUpdate ( "" + valChannel );
			owner.diagnoseUpdate ( valFwdIp );
			owner.diagnoseFinal ( "amnet_shortcut_conn_close" );
			// close is tried up to 100 times; after a success on attempt k tries is 100-k, never
			// negative. When all 100 fail, the last check of 0 < tries-- takes tries from 0 to -1,
			// which the tries < 0 test detects.
			int tries = 100;
			for ( ; 0 < tries--; ) {
				if ( close () == 0 ) {
					break;
				}
			}
			if ( tries < 0 ) {
				owner.record ( 3 , "-AMNET-SHORT" , "(" + identification () + ") " + "Can not close the short-connection." );
			}
			if (!tmrLife.doEnd ()) {
				owner.record ( 3 , "-AMNET-SHORT" , "(" + identification () + ") " + "Can not close the short-connection-life-timer." );
			}
		}
		
		/**
		 * Called by post only after start succeeded. The header map is copied into a new TreeMap
		 * before connId and NW are added, so the caller's map stays unchanged, while body is kept
		 * by reference. head is iterated without a null check; a null params leaves an empty map.
		 */
		public void save ( long number , long receipt , long sequence , boolean important , boolean secret , boolean nearing , byte channel , String fwdip , String traceid , Map head , byte[] body , Map params )
		{
			valNumber = number;
			valReceipt = receipt;
			valSequence = sequence;
			valImportant = important;
			valSecret = secret;
			valNearing = nearing;
			valChannel = channel;
			valFwdIp = fwdip;
			valTraceId = traceid;
			
			valHeader = new TreeMap ();
			valBody = body;
			valParams = new TreeMap ();
			Iterator it = head.entrySet ().iterator ();
			while ( it.hasNext () ) {
				Entry en = (Entry) it.next ();
				valHeader.put ( en.getKey () , en.getValue () );
			}
			// connId combines this link's identification() with owner.baseLinkId.
			valHeader.put ( "connId" , String.valueOf ( identification () + owner.baseLinkId ) );
			valHeader.put ( "NW" , owner.network.nameForInit () );
			
			if ( params != null ) {
				it = params.entrySet ().iterator ();
				while ( it.hasNext () ) {
					Entry en = (Entry) it.next ();
					valParams.put ( en.getKey () , en.getValue () );
				}
			}
		}
		
		/**
		 * Runs on the handler from NoticeLinkedEvent with session and cache blobs read from
		 * owner.storage, and sends the saved request once. It marks the receipt's stamp as sent
		 * over a short link with this link's remote address. A nonzero request() result kills the
		 * link after the diagnostics and stamp are written.
		 */
		public void snd ( byte[] session , byte[] cache )
		{
			int retopen = request ( cfgLnk.ca , cfgLnk.cert , session , cache , valSequence , valSecret , valNearing , valChannel , valFwdIp , valHeader , valBody , valParams );
			
			owner.diagnoseInit ( null , valTraceId );
			owner.diagnoseUpdate ( "" + valReceipt );
			owner.diagnoseUpdate ( "" + valSequence );
			owner.diagnoseUpdate ( "" + valImportant );
			owner.diagnoseUpdate ( "" + valSecret );
			owner.diagnoseUpdate ( "" + valNearing );
			owner.diagnoseUpdate ( "" + valChannel );
			owner.diagnoseUpdate ( valFwdIp );
			owner.diagnoseUpdate ( "" + retopen );
			owner.diagnoseFinal ( "amnet_shortcut_data_up" );
			
			// Receipt和TargetIP的关联
			AmnetObj.Stamp s = owner.fetch ( valReceipt);
			if(s != null){
				s.useShort = true;
				// valIpRmt and valPortRmt hold this link's own remote address, set on the handler
				// thread by its NoticeLinkedEvent.
				s.targetHostShort = valIpRmt + ":" + valPortRmt;
			}
			
			if ( retopen != 0 ) {
				die ( "Fail to send request." );
			}
		}
		
		/**
		 * A nonzero putResponse result kills the link. While getResponse returns null nothing else
		 * happens, and the link stays open for more chunks or until its life timer expires. Once a
		 * response exists the link is stopped and removed even if its channel is missing from
		 * owner.service; then the response is not delivered and the number is not erased.
		 */
		public void rcv ( byte[] body )
		{
			int err = putResponse ( body );
			if ( err == 0 ) {
				Channel.Obtaining obt = getResponse ();
				if ( obt != null ) {
					Channel ch = (Channel) owner.service.get ( obt.channel );
					if ( ch != null ) {
						// For a receipt of 0 or more, the stamp from owner.alert supplies the
						// retry count and short-link details copied onto the result before the
						// channel obtains it.
						if(valReceipt >= 0){
							AmnetObj.Stamp s = owner.alert ( valReceipt );
							obt.receipt = valReceipt;
							if(s != null){
								obt.retried = s.retried;
								obt.useshort = s.useShort;
								obt.targetHostShort = s.targetHostShort;
							}
						}
						ch.obtain(obt);
						owner.erase ( valNumber , false );
					}
					
					owner.record(1 , "-AMNET-SHORT" , "(" + identification () + ") " + "Mission done." );
					owner.diagnoseInit ( null , valTraceId );
					owner.diagnoseUpdate ( "" + obt.receipt );
					owner.diagnoseUpdate ( "" + obt.channel );
					owner.diagnoseUpdate ( "" + obt.retried );
					owner.diagnoseUpdate ( "" + obt.oneshot );
					owner.diagnoseUpdate ( "" + obt.msCall );
					owner.diagnoseUpdate ( "" + obt.msPassToNative );
					owner.diagnoseUpdate ( "" + obt.msSend );
					owner.diagnoseUpdate ( "" + obt.msRead );
					owner.diagnoseUpdate ( "" + obt.msPassFromNative );
					owner.diagnoseUpdate ( "" + obt.msCaller );
					owner.diagnoseUpdate ( "" + obt.msCalling );
					owner.diagnoseUpdate ( "" + obt.msConfirm );
					owner.diagnoseUpdate ( "" + obt.lenPkg );
					owner.diagnoseUpdate ( "" + obt.lenRaw );
					owner.diagnoseFinal ( "amnet_shortcut_data_down" );
					stop ();
					AmnetShortLink.this.remove ( this );
				}
			}
			else {
				die ( "Fail to receive response." );
			}
		}
		
		/**
		 * Common end for failures and timeouts: logs at level 2, closes the connection and life
		 * timer, then drops the link from lsLink.
		 */
		public void die ( String ctx )
		{
			owner.record ( 2 , "-AMNET-SHORT" , "(" + identification () + ") " + ctx );
			stop ();
			AmnetShortLink.this.remove ( this );
		}
		
		/**
		 * Only a timeout whose id equals the life timer's current identification kills the link;
		 * other ids are ignored.
		 */
		public void die ( long identify )
		{
			if ( identify == tmrLife.identification () ) {
				die ( "The link dies." );
			}
		}
		
		/**
		 * Bounds this link's lifetime: started in start, ended in stop, and its timeout reaches
		 * die(long) through LifeTmrEvent on the handler.
		 */
		private LifeTmr tmrLife = new LifeTmr ();
		
		class LifeTmr
				extends AmnetObj.Timer
		{
			public LifeTmr ()
			{
				super ( "short-link-life" );
			}
			
			@Override
			protected void asyncTimeOut ( long WorkIndex )
			{
				owner.handler.post ( new LifeTmrEvent ( Link.this , WorkIndex ) );
			}
		};
		
	};
	
	class LifeTmrEvent
			extends Event
			implements Runnable
	{
		
		public LifeTmrEvent ( Link link , long identification )
		{
			super ( link , identification );
		}
		
		public void run ()
		{
			Link lnk = (Link) whose ();
			lnk.die ( identification () );
		}
		
	};

	class PermissionTmrEvent
			extends AmnetObj.Event
			implements Runnable
	{
		
		public PermissionTmrEvent ( long identification )
		{
			super ( identification );
		}
		
		public void run ()
		{
			// A timeout carrying an id other than tmrPrm's current identification is dropped and
			// leaves the window open.
			if ( identification () == tmrPrm.identification () ) {
				if ( tmrPrm.doEnd () ) {
					owner.record ( 1 , "-AMNET-SHORT" , "The permission expires." );
				}
				else {
					owner.record ( 2 , "-AMNET-SHORT" , "The permission can not be cancelled." );
				}
			}
		}
		
	};
	
	/**
	 * Base for per-link events: pairs the Link with the identification given when the callback
	 * fired. Subclasses run on owner.handler and act only when it still equals the link's
	 * identification(), otherwise the event is dropped.
	 */
	static class Event
			extends AmnetObj.Event
	{
		private Link		connection	= null;
		
		final public Link whose ()
		{
			return connection;
		}
		
		public Event ( Link connection , long identification )
		{
			super ( identification );
			this.connection = connection;
		}
		
	};
	
	class NoticeLinkedEvent
			extends Event
			implements Runnable
	{
		private String ipLcl = null;
		private String ipRmt = null;
		private String portLcl = null;
		private String portRmt = null;
		private long stamp = 0;
		
		public NoticeLinkedEvent ( Link link , long identification , long stamp , String ipLcl , String ipRmt , String portLcl , String portRmt )
		{
			super ( link , identification );
			this.ipLcl = ipLcl;
			this.ipRmt = ipRmt;
			this.portLcl = portLcl;
			this.portRmt = portRmt;
			this.stamp = stamp;
		}
		
		public void run ()
		{
			Link lnk  = whose ();
			if ( identification () == lnk.identification () ) {
				String local = ipLcl + ":" + portLcl;
				String remote = ipRmt + ":" + portRmt;
				String time = "" + AmnetUtil.nsToMs ( stamp );
				
				owner.record ( 1 , "-AMNET-SHORT" , "(" + identification () + ") " + "The link is ready. (" + local + "->" + remote + ", " + time + "ms)" );
				
				// Both blobs are read on every connect; either may be null, which the diagnostics
				// record as the text null.
				byte[] session = owner.storage.getSecure("/mtls-session");
				byte[] cache = owner.storage.getCommon("/mtls-cache");
				
				owner.diagnoseInit ( null , lnk.valTraceId );
				owner.diagnoseUpdate ( "NoticeLinkedEvent" );
				owner.diagnoseUpdate ( local );
				owner.diagnoseUpdate ( remote );
				owner.diagnoseUpdate ( time );
				owner.diagnoseUpdate ( "session=" + ((session == null) ? "null" : session.length) );
				owner.diagnoseUpdate ( "cache=" + ((cache == null) ? "null" : cache.length) );
				owner.diagnoseFinal ( "amnet_shortcut_event" );
				
				// Stored before snd because snd writes them into the stamp's targetHostShort.
				lnk.valIpRmt = ipRmt;
				lnk.valPortRmt = portRmt;
				lnk.snd ( session , cache );
			}
		}
	};
	
	class NoticeResponseBodyEvent
			extends Event
			implements Runnable
	{
		private byte[] bin = null;
		
		public NoticeResponseBodyEvent ( Link link , long identification , byte[] bin )
		{
			super ( link , identification );
			this.bin = bin;
		}
		
		public void run ()
		{
			Link lnk = (Link) whose ();
			if ( identification () == lnk.identification () ) {
				lnk.rcv ( bin );
			}
		}		
	};
	
	class NoticeResponseHeadEvent
			extends Event
			implements Runnable
	{
		private int valCode;
		private boolean valFin;
		
		public NoticeResponseHeadEvent ( Link link , long identification , int code , boolean liveOrClose )
		{
			super ( link , identification );
			valCode = code;
			valFin = liveOrClose;
		}
		
		public void run ()
		{
			Link lnk = (Link) whose ();
			if ( identification () == lnk.identification () ) {
				// valCode holds the gwseq value and valFin the keepalive flag from
				// asyncNoticeResponseHead; the link is killed unless valCode is 200 and valFin is
				// false.
				if ( valCode != 200 || valFin ) {
					lnk.die(new StringBuilder("The response is not right. (")
					.append("code=").append(valCode).append(")").toString());
				}
			}
		}
	};
	
	class NoticeResponseMoreEvent
			extends Event
			implements Runnable
	{
		
		public NoticeResponseMoreEvent ( Link link , long identification )
		{
			super ( link , identification );
		}
		
		public void run ()
		{
			Link lnk = (Link) whose ();
			// Any further header block is treated as an incomplete response and ends the link.
			if ( identification () == lnk.identification () ) {
				lnk.die ( "The response is not complete." );
			}
		}
	};
	
	class ErrEvent
			extends Event
			implements Runnable
	{
		private String text = null;
		
		public ErrEvent ( Link link , long identification , String text )
		{
			super ( link , identification );
			this.text = text;
		}
		
		public void run ()
		{
			Link lnk = (Link) whose ();
			if ( identification () == lnk.identification () ) {
				lnk.die ( text );
			}
		}
	};
	
	class ErrNoEvent
			extends ErrEvent
	{
		
		/**
		 * Prefixes the code to the text, e.g. code 104 with text reset gives the message 104 -
		 * reset.
		 */
		public ErrNoEvent ( Link link , long identification , int code , String text )
		{
			super ( link , identification
					, new StringBuilder ( "" ).append ( code ).append ( " - " ).append ( text ).toString () );
		}
	};
	
	//----------------------------------------------------------------------
	//--------------------------------Implementation
	//----------------------------------------------------------------------
	
	public AmnetShortLink ( AmnetObj object )
	{
		owner = object;
	}
		
	/**
	 * Called from post only after start and save succeeded, so failed starts never count toward
	 * shortLinkMaxNum.
	 */
	@SuppressWarnings("unchecked")
	private void append(Link link){
		lsLink.addLast(link);
	}

	/**
	 * A link already removed leaves the list unchanged, so repeated removal after die or destroy
	 * is harmless.
	 */
	final void remove(Link shortlink){
		lsLink.remove(shortlink);
	}

	/**
	 * Values of 0 or below are ignored, e.g. changeMaxRpcSendNum(0) keeps the default 1.
	 */
	public void changeMaxRpcSendNum(int shortLinkRpcMaxSendNum){
		if(shortLinkRpcMaxSendNum > 0){
			this.shortLinkRpcMaxSendNum = shortLinkRpcMaxSendNum;
			String info = new StringBuilder("The rpc send max num in short-link is set to ")
					.append(this.shortLinkRpcMaxSendNum).toString();
			owner.record ( 1 , "-AMNET-SHORT" , info);
		}
	}
	
	/**
	 * Values of 0 or below are ignored, e.g. changeMaxNum(-1) keeps the default 10.
	 */
	public void changeMaxNum(int shortLinkMaxNum){
		if(shortLinkMaxNum > 0){
			this.shortLinkMaxNum = shortLinkMaxNum;
			String info = new StringBuilder("The short-link's max num is set to ")
					.append(this.shortLinkMaxNum).toString();
			owner.record ( 1 , "-AMNET-SHORT" , info);
		}
	}
	
	/**
	 * Stores the new duration in maxLife for the next launch. If the permission timer is running,
	 * a positive duration calls doBegin again with it, e.g. change(60) passes sToMs(60). A
	 * duration of 0 or less ends the timer and blocks further posts. When the timer is closed only
	 * maxLife changes.
	 */
	public void change ( int duration )
	{
		String txt = new StringBuilder ( "The permission-duration is set to " ).append ( duration ).append ( "s." ).toString ();
		owner.record ( 1 , "-AMNET-SHORT" , txt );
		owner.diagnoseInit ( null , null );
		owner.diagnoseUpdate ( "(" + txt + ")" );
		owner.diagnoseFinal ( "amnet_shortcut_event" );
		maxLife = duration;
		if ( !tmrPrm.closed () ) {
			if ( duration > 0 ) {
				tmrPrm.doBegin ( AmnetUtil.sToMs(duration) );
			}
			else {
				if ( tmrPrm.doEnd () ) {
					owner.record ( 1 , "-AMNET-SHORT" , "The permission is aborted." );
				}
				else {
					owner.record ( 2 , "-AMNET-SHORT" , "The permission can not be aborted." );
				}
			}
		}
	}
	
	public AmnetLinkCfg configuration ()
	{
		return cfgLnk;
	}
	
	/* Protocol */
			
	public void create ()
	{
		owner.record ( 1 , "-AMNET-SHORT" , "create" );
	}
	
	/**
	 * Each link is taken off lsLink before stop, since stop does not remove it; the permission
	 * timer is ended last, which also reports shortcut_mode stop.
	 */
	public void destroy ()
	{
		for ( ; !lsLink.isEmpty (); ) {
			Link lnk = (Link) lsLink.removeFirst ();
			if ( lnk != null ) {
				lnk.stop ();
			}
		}
		tmrPrm.doEnd ();
		owner.record ( 1 , "-AMNET-SHORT" , "destroy" );
	}
	
	public void initialize ()
	{
		owner.record ( 1 , "-AMNET-SHORT" , "initialize" );
	}
	
	/**
	 * Starts the window only when maxLife is positive and the timer is closed; a running window is
	 * left as it is. With the default 180 a closed timer gets doBegin(sToMs(180)).
	 */
	public void launch ()
	{
		boolean ret = maxLife > 0;
		if ( ret ) {
			long time = AmnetUtil.sToMs(maxLife);
			if ( tmrPrm.closed () ) {
				ret = tmrPrm.doBegin ( time );
				owner.record ( ret ? 1 : 3 , "-AMNET-SHORT" , ret ? "The permission is awarded." : "The permission can not take effect." );
			}
		}
	}
	
	/* Data */
	
	public void post ( AmnetObj.Data data ){

		/**
		 * 基于最大数量、最大存活时间进行防护，可以有效的控制shortLink.
		 */
		//统一策略
		post(null,data.number
		,data.receipt
		,data.sequence
		,data.important
		,data.secret
		,data.nearing
		,data.nolong
		,data.channel
		,data.fwdip
		,data.traceid
		,data.header
		,data.body
		,data.params
		);
	}
	
	/**
	 * Gates in order: switch on and window open, then an active network, then the lsLink size
	 * limit, then the per-receipt send count. An inactive network first tries a shift to the first
	 * two types from owner.linkage. Only a failed switch or closed window gives a diagnostic;
	 * later refusals log a record or return silently. A null p is built with AmnetObj.format for
	 * the diagnostic only.
	 */
	public void post ( String p , long number , long receipt , long sequence , boolean important , boolean secret , boolean nearing , boolean nolong ,byte channel , String fwdip , String traceid , Map head , byte[] body , Map params )
	{

		boolean canShort = owner.swchmng.isEnableShortLink(false);
		owner.record ( 1 , "AMNET-SW" , "shortcut=" + canShort );
		if (canShort && !tmrPrm.closed()) {

			if (!owner.network.active()) {
				String[] types = owner.linkage.network();
				if (null != types && types.length > 1) {
					owner.network.shift(types[0], types[1]);
				}
			}

			//网络可用
			if (owner.network.active()) {
				if(lsLink.size() >= shortLinkMaxNum){
					owner.record ( 2 , "-AMNET-SHORT" , "shortlink will be overflow, do not new. maxNum= "+ shortLinkMaxNum);
					return;
				}

				if(receipt>=0){
					AmnetObj.Stamp stamp = owner.fetch(receipt);
					if(stamp != null){
						//判断是否超过发送次数
						if(stamp.shortCnt >= shortLinkRpcMaxSendNum){
							owner.record ( 2 , "-AMNET-SHORT" , "rpc's send-num in shortlink will be overflow, do not new. rpcId="+receipt);
							return;
						}
						// shortCnt rises before the link is started, so a start that fails still
						// uses up one of the receipt's sends.
						stamp.shortCnt++;
					}
				}

				// 有地址列表时按时间戳散列选取一个，否则使用host并设为默认端口
				Configuration.Address addr;
				// Spreads requests over the address list by XORing the low and high 32 bits of
				// Client.timestamp() and making the result non-negative. For example, id
				// 0x0000000100000005 gives 5 ^ 1 = 4, which with 3 addresses picks index 1.
				if ( cfgLnk.addr != null && 0 < cfgLnk.addr.length ) {
					long id = Client.timestamp ();
					int hash =  ( 0xFFFFFFFF & (int) id ) ^ ( 0xFFFFFFFF & (int) ( id >>> 32 ) );
					if ( hash < 0 ) {
						hash = - hash;
					}
					addr = cfgLnk.addr[ hash % cfgLnk.addr.length ];
				}
				else {
					// Without an address list, cfgLnk.host itself gets the default port, which
					// changes the shared configuration and the port start later passes to open.
					addr = cfgLnk.host;
					addr.port = AmnetUtil.defaultPort ( false );
				}
				// A copy is used so a negative port in a listed address is replaced with the
				// default without altering the list.
				Configuration.Address address = new Configuration.Address ();
				address.ip = addr.ip;
				address.port = addr.port < 0 ? AmnetUtil.defaultPort(false) : addr.port;
				p = ( p != null ? p : AmnetObj.format ( receipt , important , secret , nearing , true , nolong , false, channel , fwdip , traceid , head , body , params ) );
				String port = "" + address.port;

				//link
				owner.diagnoseInit ( null , traceid );
				owner.diagnoseUpdate ( address.ip + ":" + port );
				owner.diagnoseUpdate ( p );
				owner.diagnoseFinal ( "amnet_shortcut_data_accept" );

				// save runs only after start returns true; the request goes out later, when the
				// link's connect event calls snd.
				final Link link = new Link();
				if ( link.start ( address.ip , port ) ) {

					link.save ( number , receipt , sequence , important , secret , nearing , channel , fwdip , traceid , head , body , params );
					this.append(link);
				}
			}
		}
		else {

			owner.diagnoseInit ( null , traceid );
			owner.diagnoseUpdate ( "Can not use short-link." );
			owner.diagnoseUpdate ( "" + canShort );
			owner.diagnoseUpdate ( "" + ! tmrPrm.closed () );
			owner.diagnoseUpdate ( "" + sequence );
			owner.diagnoseFinal ( "amnet_shortcut_event" );
		}
	}
}
