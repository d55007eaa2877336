package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Client;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The shortcut.
 */
class AmnetShortLink {

	/**
	 * The configuration.
	 */
	AmnetLinkCfg cfgLnk;

	/**
	 * This is the owner that the shortcut belongs to.
	 */
	AmnetObj owner;

	/**
	 * The event when an error occurs.
	 */
	final class ErrEvent extends Event implements Runnable {

		/**
		 * This constructor creates an event with parameters.
		 *
		 * @param lnk
		 *            It is the link that this event works for.
		 * @param id
		 *            It is the connection-id for the link.
		 * @param text
		 *            It is the message.
		 */
		public ErrEvent(Link lnk, long id, String text) {
			super(lnk, id);
			this.text = text;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * The message.
		 */
		private String text;

		/**
		 * It handles the event.
		 */
		@Override
		public void run() {
			Link lnk;
			lnk = whose();
			// The event acts only if the link's identification still equals the id captured when
			// the callback fired. An event carrying any other id is dropped.
			if (identification() == lnk.identification()) {
				lnk.die(text);
			}
		}

	}

	/**
	 * The event when an error with an error number occurs.
	 */
	final class ErrNoEvent extends Event implements Runnable {

		/**
		 * This constructor creates an event with parameters.
		 *
		 * @param lnk
		 *            It is the link that this event works for.
		 * @param id
		 *            It is the connection-id for the link.
		 * @param n
		 *            It is the error number.
		 * @param t
		 *            It is the message.
		 */
		public ErrNoEvent(Link lnk, long id, int n, String t) {
			super(lnk, id);
			this.errno = n;
			this.text = (t == null) ? "" : t;
		}

		/**
		 * The error number.
		 */
		private int errno;

		/**
		 * The message.
		 */
		private String text;

		/**
		 * It handles the event.
		 */
		@Override
		public void run() {
			Link lnk;
			String msg;
			lnk = whose();
			if (identification() == lnk.identification()) {
				// A null message was replaced by the constructor, so errno 110 with text "h" gives
				// "(110) h".
				msg = "(" + errno + ") " + text;
				lnk.die(msg);
			}
		}

	}

	/**
	 * The base of an event.
	 */
	class Event {

		/**
		 * This constructor creates an event with parameters.
		 *
		 * @param lnk
		 *            It is the link that this event works for.
		 * @param id
		 *            It is the connection-id for the link.
		 */
		public Event(Link lnk, long id) {
			// valId is fixed when the event is built. The run methods compare it with the link's
			// identification at the time they run.
			this.valId = id;
			this.lnk = lnk;
		}

		/**
		 * It points to the link.
		 */
		private Link lnk;

		/**
		 * It is a copy of lnk.identification().
		 */
		private long valId;

		/**
		 * It gets the object that the event works for.
		 *
		 * @return It is the link that works for the event.
		 */
		public Link whose() {
			return lnk;
		}

		/**
		 * It gets the value of the event for verification.
		 *
		 * @return It is the value for verification.
		 */
		public long identification() {
			return valId;
		}

	}

	/**
	 * The message received.
	 */
	final class NoticeResponseBodyEvent extends Event implements Runnable {

		/**
		 * This constructor creates an event with parameters.
		 */
		public NoticeResponseBodyEvent(Link lnk, long id, byte[] b) {
			super(lnk, id);
			this.bin = b;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * It holds the binary data received.
		 */
		private byte[] bin;

		/**
		 * It handles the message.
		 */
		@Override
		public void run() {
			Link lnk;
			lnk = whose();
			if (identification() == lnk.identification()) {
				lnk.rcv(bin);
			}
		}

	}

	/**
	 * The response-header received.
	 */
	final class NoticeResponseHeadEvent extends Event implements Runnable {

		/**
		 * This constructor creates an event with parameters.
		 */
		public NoticeResponseHeadEvent(Link lnk, long id, int n, boolean f) {
			super(lnk, id);
			this.valCode = n;
			this.valFin = f;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * It is the response's status-code.
		 */
		private int valCode;

		/**
		 * True if the response ends with the header.
		 */
		private boolean valFin;

		/**
		 * It handles the response.
		 */
		@Override
		public void run() {
			Link lnk;
			String msg;
			lnk = whose();
			if (identification() == lnk.identification()) {
				// Only a 200 header that leaves a body to follow is accepted. Any other code, or a
				// 200 that ends the response, closes the link.
				if ((this.valCode != 200) || (this.valFin)) {
					msg = "The response is not right. (code=" + valCode + ")";
					lnk.die(msg);
				}
			}
		}

	}

	/**
	 * The link that handle the connection.
	 */
	class Link extends ShortLink {

		/**
		 * This constructor creates a object with parameters.
		 *
		 * @param lnk
		 *            This is an owner that the link belongs to.
		 */
		Link(AmnetShortLink lnk) {
			shortLink = lnk;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * The timer for the life of the link.
		 */
		final class LifeTmr extends AmnetObj.Timer {

			/**
			 * This constructor creates the timer.
			 */
			LifeTmr() {
				super("life");
			}

			/**
			 * This hands the timeout to the link.
			 */
			@Override
			protected void asyncTimeOut(final long id) {
				// The timeout is posted to the owner's handler, so die runs on the same handler as
				// the other events of this link.
				shortLink.owner.handler.post(new Runnable() {
					@Override
					public void run() {
						die(id);
					}
				});
			}

		}

		/**
		 * It is the timer for the life of the link.
		 */
		private LifeTmr tmrLife = new LifeTmr();

		/**
		 * This is an owner that the link belongs to.
		 */
		private AmnetShortLink shortLink;

		/**
		 * The message number.
		 */
		private long valNumber;

		/**
		 * The tracing ID.
		 */
		String valTraceId;

		/**
		 * The message receipt.
		 */
		private long valReceipt;

		/**
		 * The message sequence.
		 */
		private long valSequence;

		/**
		 * The channel's identification.
		 */
		private byte valChannel;

		/**
		 * The target host.
		 */
		private String valFwdIp;

		/**
		 * True if the data protected.
		 */
		private boolean valImportant;

		/**
		 * True if the data encrypted.
		 */
		private boolean valSecret;

		/**
		 * True if the data compressed.
		 */
		private boolean valNearing;

		/**
		 * The request's headers.
		 */
		private Map<String, String> valHeader;

		/**
		 * The request's body.
		 */
		private byte[] valBody;

		/**
		 * It is an event when the connection connects successfully.
		 */
		@Override
		protected void asyncNoticeLinked(long id, long time, String ipSelf,
				String ipPeer, String portSelf, String portPeer, int retry) {
			// The peer address travels with the event and is written into the shortcut on the
			// handler, just before snd reads it.
			shortLink.owner.handler.post(new NoticeLinkedEvent(shortLink, this,
					id, time, ipSelf, ipPeer, portSelf, portPeer));
		}

		/**
		 * It is an event when the connection is broken.
		 */
		@Override
		protected void asyncNoticeBroken(long id) {
			shortLink.owner.handler.post(new ErrEvent(this, id,
					"The link is broken."));
		}

		/**
		 * This notice comes before data sent.
		 */
		@Override
		protected void asyncNoticePosted(long id, int lenBody) {
		}

		/**
		 * This notice comes when data sent.
		 */
		@Override
		protected void asyncNoticeSent(long id, int lenRemain) {
		}

		/**
		 * This is the response.
		 */
		@Override
		protected void asyncNoticeResponseHead(long id, int code,
				String method, Map<String, String> header, boolean fin) {
			shortLink.owner.handler.post(new NoticeResponseHeadEvent(
					this, id, code, fin));
		}

		/**
		 * This is the response's body.
		 */
		@Override
		protected void asyncNoticeResponseBody(long id, byte[] body, boolean fin) {
			shortLink.owner.handler.post(new NoticeResponseBodyEvent(
					this, id, body));
		}

		/**
		 * This is the multiple response.
		 */
		@Override
		protected void asyncNoticeResponseMore(long id,
				Map<String, String> mapNew) {
			shortLink.owner.handler.post(new NoticeResponseMoreEvent(
					shortLink, this, id));
		}

		/**
		 * This is the request's received notice.
		 */
		@Override
		protected void asyncNoticeReqBodySent(long id, int len) {

		}

		/**
		 * This is the multiple request.
		 */
		@Override
		protected void asyncNoticeData(long id, byte[] data) {

		}

		/**
		 * This is the shutdown's received notice.
		 */
		@Override
		protected void asyncNoticeShutdown(long id) {

		}

		/**
		 * This is the activity's notice.
		 */
		@Override
		protected void asyncNoticeActivity(long id) {

		}

		/**
		 * This is the HTTP service's error.
		 */
		@Override
		protected void asyncErrorHttp(long id, String code) {
			shortLink.owner.handler.post(new ErrEvent(this, id,
					code));
		}

		/**
		 * This is the system memory's error.
		 */
		@Override
		protected void asyncErrorMemory(long id, String info) {
			// The native layer may pass null, so a fixed message keeps the log line meaningful.
			if (info == null) {
				info = "(the native layer fails to pass information)";
			}
			shortLink.owner.handler.post(new ErrEvent(this, id,
					info));
		}

		/**
		 * This is the system IO's error.
		 */
		@Override
		protected void asyncErrorIo(long id, String code) {

		}

		/**
		 * This is the network's error.
		 */
		@Override
		protected void asyncErrorSystem(long id, int error, String host) {
			shortLink.owner.handler.post(new ErrNoEvent(this, id,
					error, host));
		}

		/**
		 * This is the network's shutdown's error.
		 */
		@Override
		protected void asyncErrorShutdown(long id, String phase) {

		}

		/**
		 * This is the network's address's error.
		 */
		@Override
		protected void asyncErrorAddress(long id, int error, String host) {
			shortLink.owner.handler.post(new ErrNoEvent(this, id,
					error, host));
		}

		/**
		 * This is the network's receiving's error.
		 */
		@Override
		protected void asyncErrorReceive(long id, int error, String host) {
			shortLink.owner.handler.post(new ErrNoEvent(this, id,
					error, host));
		}

		/**
		 * This is the network's sending's error.
		 */
		@Override
		protected void asyncErrorSend(long id, int error, String host) {
			shortLink.owner.handler.post(new ErrNoEvent(this, id,
					error, host));
		}

		/**
		 * This is the TLS's handshake error.
		 */
		@Override
		protected void asyncErrorHandshake(long id, String phase, String info) {

		}

		/**
		 * This is the address's notice.
		 */
		@Override
		protected void asyncNoticeAddr(long id, long i, String ip,
				String data) {

		}

		/**
		 * This is the handshake's notice.
		 */
		@Override
		protected void asyncNoticeHandshaked(long id, long version,
				boolean hasCertificate, byte[] session, byte[] cache) {

		}

		/**
		 * This accepts the life timer's schedule.
		 */
		public void die(long id) {
			// A timeout scheduled by an earlier start of the life timer carries another id and is
			// ignored.
			if (id == tmrLife.identification()) {
				die("The link dies.");
			}
		}

		/**
		 * This accepts the error's event and closes the link.
		 */
		public void die(String text) {
			long id;
			id = identification();
			// Order matters: the link is logged, then stop closes it and ends its timer, and only
			// then is it dropped from lsLink. Dropping it frees a slot for post.
			shortLink.owner.record(2, "-AMNET-SHORT", "(" + id + ") " + text);
			stop();
			shortLink.remove(this);
		}

		/**
		 * This accepts the response's body and delivers the response to its
		 * channel.
		 */
		public void rcv(byte[] body) {
			Channel.Obtaining oray;
			Channel chn;
			AmnetObj.Stamp stmp;
			// A non-zero result from putResponse means the body could not be taken, and the link
			// is closed with an error.
			if (0 == putResponse(body)) {
				oray = getResponse();
				if (null != oray) {
					chn = shortLink.owner.service.get(oray.channel);
					if (null != chn) {
						// A negative receipt means the packet carries none. The stamp is then not
						// consulted and oray.receipt keeps its own value.
						if (0 <= this.valReceipt) {
							stmp = shortLink.owner.alert(this.valReceipt);
							oray.receipt = this.valReceipt;
							if (null != stmp) {
								oray.retried = stmp.retried;
								oray.useshort = stmp.useShort;
								oray.targetHostShort = stmp.targetHostShort;
							}
						}
						// The response is delivered before erase removes the saved packet numbered
						// valNumber.
						chn.obtain(oray);
						shortLink.owner.erase(this.valNumber, false);
					}
					// When no channel matches, the response is dropped, but the link is still
					// logged and closed below.
					shortLink.owner.record(1, "-AMNET-SHORT", "("
							+ identification() + ") Mission done.");

					shortLink.owner.diagnoseInit(null, this.valTraceId);
					shortLink.owner.diagnoseUpdate(String.valueOf(oray.receipt));
					shortLink.owner.diagnoseUpdate(String
							.valueOf(oray.channel));
					shortLink.owner.diagnoseUpdate(String
							.valueOf(oray.retried));
					shortLink.owner
							.diagnoseUpdate(String.valueOf(oray.oneshot));
					shortLink.owner.diagnoseUpdate(String.valueOf(oray.msCall));
					shortLink.owner.diagnoseUpdate(String
							.valueOf(oray.msPassToNative));
					shortLink.owner.diagnoseUpdate(String.valueOf(oray.msSend));
					shortLink.owner.diagnoseUpdate(String.valueOf(oray.msRead));
					shortLink.owner.diagnoseUpdate(String
							.valueOf(oray.msPassFromNative));
					shortLink.owner
							.diagnoseUpdate(String.valueOf(oray.msCaller));
					shortLink.owner.diagnoseUpdate(String
							.valueOf(oray.msCalling));
					shortLink.owner.diagnoseUpdate(String
							.valueOf(oray.msConfirm));
					shortLink.owner.diagnoseUpdate(String.valueOf(oray.lenPkg));
					shortLink.owner.diagnoseUpdate(String.valueOf(oray.lenRaw));
					shortLink.owner.diagnoseFinal("amnet_shortcut_data_down");

					// The link is closed here rather than by die, so no error is logged for a
					// completed mission.
					stop();
					this.shortLink.remove(this);
				}
			} else {
				this.die("Fail to receive response.");
			}
		}

		/**
		 * This accepts the packet and saves it.
		 */
		public void save(long number, long receipt, long seq, boolean important, boolean secret,boolean nearing, byte channel, String fwdIp,String traceId,Map<String, String> mapHeader, byte[] body) {
			Map.Entry<String, String> et;
			String key;
			this.valNumber = number;
			this.valReceipt = receipt;
			this.valSequence = seq;
			this.valImportant = important;
			this.valSecret = secret;
			this.valNearing =nearing;
			this.valChannel = channel;
			this.valFwdIp = fwdIp;
			this.valTraceId=traceId;
			// Headers are copied into a fresh TreeMap, so the caller's map is left unchanged and
			// keys are kept sorted. mapHeader must not be null.
			this.valHeader = new TreeMap<String, String>();
			this.valBody = body;
			for (Iterator<Map.Entry<String, String>> eer = mapHeader.entrySet().iterator(); eer.hasNext();) {
				et = eer.next();
				key = et.getKey();
				this.valHeader.put(key, et.getValue());
			}
			// connId and NW are put after the copy, so they overwrite any caller header with the
			// same key. For example, identification 7 and baseLinkId 100 give connId "107".
			this.valHeader.put("connId", String.valueOf(this.identification()+this.shortLink.owner.baseLinkId));
			// 带入网络状态
			this.valHeader.put("NW", this.shortLink.owner.network.nameForInit());
		}

		/**
		 * This sends the packet.
		 */
		public void snd(byte[] ca, byte[] cert) {
			int err;
			err = request(shortLink.cfgLnk.ca, shortLink.cfgLnk.cert, ca, cert,
					this.valSequence, this.valSecret, this.valNearing, this.valChannel, this.valFwdIp, this.valHeader,
					this.valBody);

			// Diagnostics record err even when sending failed. The failure is handled at the end.
			this.shortLink.owner.diagnoseInit(null,this.valTraceId);
			this.shortLink.owner.diagnoseUpdate(String.valueOf(this.valReceipt));
			this.shortLink.owner.diagnoseUpdate(String.valueOf(this.valSequence));
			this.shortLink.owner.diagnoseUpdate(String.valueOf(this.valImportant));
			this.shortLink.owner.diagnoseUpdate(String.valueOf(this.valSecret));
			this.shortLink.owner.diagnoseUpdate(String.valueOf(this.valNearing));
			this.shortLink.owner.diagnoseUpdate(String.valueOf(this.valChannel));
			this.shortLink.owner.diagnoseUpdate(this.valFwdIp);
			this.shortLink.owner.diagnoseUpdate(String.valueOf(err));
			this.shortLink.owner.diagnoseFinal("amnet_shortcut_data_up");

			//设置标记
			AmnetObj.Stamp stmp = this.shortLink.owner.fetch(this.valReceipt);
			// The stamp is marked as sent by shortcut whether or not request succeeded. The
			// address comes from the shortcut's shared ipRmt and portRmt.
			if(null != stmp){
				stmp.useShort = true ;
				stmp.targetHostShort = shortLink.ipRmt+":"+shortLink.portRmt ;
			}

			if (0 != err) {
				this.die("Fail to send request.");
			}
		}

		/**
		 * It starts a short-connection.
		 *
		 * @param ipHost
		 *            It is the IP address to connect.
		 * @param portHost
		 *            It is the port to connect.
		 * @return It is true if the short-connection is opened.
		 */
		public boolean start(String ipHost, String portHost) {
			int second;
			// The timeout in seconds comes from the am_slt switch, default 30. Zero or negative
			// means 30, and 1 or 2 is raised to 3, so 2 gives 3 and 45 stays 45.
			second = shortLink.owner.swchmng.pullSwitch("am_slt", 30).intValue();
			if (second <= 0) {
				second = 30;
			} else if (second < 3) {
				second = 3;
			}
			shortLink.owner.record(1, "-AMNET-SHORT",
					"The shortcut's timeout is " + second + "s.");
			// The life timer starts before open, so a connection that never completes still dies
			// on timeout. If open fails, the timer is ended again.
			if (this.tmrLife.doBegin(AmnetUtil.sToMs(second))) {
				// second now holds open's result, and 0 means opened.
				second = open(ipHost, portHost, shortLink.cfgLnk.host.ip,
						String.valueOf(shortLink.cfgLnk.host.port));
				if (second != 0) {
					shortLink.owner
							.record(3, "-AMNET-SHORT",
									"Can not open the short-connection.");
					shortLink.owner.diagnoseInit(null,this.valTraceId);
					shortLink.owner.diagnoseUpdate("link");
					shortLink.owner.diagnoseUpdate(String.valueOf(second));
					shortLink.owner.diagnoseFinal("amnet_shortcut_conn_failed");
					tmrLife.doEnd();
				} else {
					return true;
				}
			} else {
				shortLink.owner.record(3, "-AMNET-SHORT",
						"Can not open the short-connection-life-timer.");
				shortLink.owner.diagnoseInit(null,this.valTraceId);
				shortLink.owner.diagnoseUpdate("timer");
				shortLink.owner.diagnoseFinal("amnet_shortcut_conn_failed");
			}
			return false;
		}

		/**
		 * It stops a short-connection.
		 */
		public void stop() {
			int cnt;
			String msg;
			shortLink.owner.diagnoseInit(null,this.valTraceId);
			shortLink.owner.diagnoseUpdate(String.valueOf(this.valReceipt));
			shortLink.owner.diagnoseUpdate(String.valueOf(this.valSequence));
			shortLink.owner.diagnoseUpdate(String.valueOf(this.valImportant));
			shortLink.owner.diagnoseUpdate(String.valueOf(this.valSecret));
			shortLink.owner.diagnoseUpdate(String.valueOf(this.valNearing));
			shortLink.owner.diagnoseUpdate(String.valueOf(this.valChannel));
			shortLink.owner.diagnoseUpdate(this.valFwdIp);
			shortLink.owner.diagnoseFinal("amnet_shortcut_conn_close");

			// It tries to close the connection up to 100 times.
			for (cnt = 100; (cnt > 0); --cnt) {
				// close is retried until it returns 0, at most 100 times. cnt reaches 0 only when
				// all 100 attempts fail.
				if (0 == close()) {
					break;
				}
			}
			if (cnt <= 0) {
				msg = "(" + identification() + ") "
						+ "Can not close the short-connection.";
				shortLink.owner.record(3, "-AMNET-SHORT", msg);
			}

			// The life timer is ended even when closing failed.
			if (!this.tmrLife.doEnd()) {
				msg = "(" + identification() + ") "
						+ "Can not close the short-connection-life-timer.";
				shortLink.owner.record(3, "-AMNET-SHORT", msg);
			}
		}

	}

	/**
	 * The event when the link connects successfully.
	 */
	final class NoticeLinkedEvent extends Event implements Runnable {

		/**
		 * This constructor creates an event with parameters.
		 *
		 * @param lnk
		 *            It is the shortcut that this event belongs to.
		 * @param conn
		 *            It is the link that this event works for.
		 * @param id
		 *            It is the connection-id for the link.
		 * @param time
		 *            It is the timestamp for the connection.
		 * @param ipLcl
		 *            It is the local IP address.
		 * @param ipRmt
		 *            It is the remote IP address.
		 * @param portLcl
		 *            It is the local port.
		 * @param portRmt
		 *            It is the remote port.
		 */
		public NoticeLinkedEvent(AmnetShortLink lnk, Link conn, long id, long time,
				String ipLcl, String ipRmt, String portLcl, String portRmt) {
			super(conn, id);
			this.shortLink = lnk ;
			this.ipLcl = ipLcl;
			this.ipRmt = ipRmt;
			this.portLcl = portLcl;
			this.portRmt = portRmt;
			this.stamp = time;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * It is the shortcut that the event belongs to.
		 */
		final AmnetShortLink shortLink ;

		/**
		 * It is the local IP address.
		 */
		private String ipLcl;

		/**
		 * It is the remote IP address.
		 */
		private String ipRmt;

		/**
		 * It is the local port.
		 */
		private String portLcl;

		/**
		 * It is the remote port.
		 */
		private String portRmt;

		/**
		 * It is the timestamp for the handshake.
		 */
		private long stamp;

		/**
		 * It handles the event that the connection is opened.
		 */
		@Override
		public void run() {
			String msg;
			byte[] ssn;
			byte[] chh;
			String msLnk;
			String addrLcl;
			String addrRmt;
			Link lnk;
			lnk = whose();
			if (identification() == lnk.identification()) {
				addrLcl = this.ipLcl + ":" + this.portLcl;
				addrRmt = this.ipRmt + ":" + this.portRmt;
				// stamp is in nanoseconds, and the log shows milliseconds.
				msLnk = String.valueOf(AmnetUtil.nsToMs(this.stamp));

				msg = "(" + identification() + ") " + "The link is ready. ("
						+ addrLcl + "->" + addrRmt + ", " + msLnk + "ms)";
				this.shortLink.owner.record(1, "-AMNET-SHORT", msg);

				// Either stored value may be null. The diagnostics log "null" and snd receives it
				// as is.
				ssn = this.shortLink.owner.storage.getSecure("/mtls-session");
				chh = this.shortLink.owner.storage.getCommon("/mtls-cache");

				this.shortLink.owner.diagnoseInit(null,lnk.valTraceId);
				this.shortLink.owner.diagnoseUpdate("NoticeLinkedEvent");
				this.shortLink.owner.diagnoseUpdate(addrLcl);
				this.shortLink.owner.diagnoseUpdate(addrRmt);
				this.shortLink.owner.diagnoseUpdate(msLnk);
				this.shortLink.owner.diagnoseUpdate("session="+((null == ssn) ? "null" : ssn.length));
				this.shortLink.owner.diagnoseUpdate("cache="+((null == chh) ? "null" : chh.length));
				this.shortLink.owner.diagnoseFinal("amnet_shortcut_event");

				// The request is sent only now, once the connection reports that it is linked.
				this.shortLink.ipRmt = this.ipRmt;
				this.shortLink.portRmt = this.portRmt;
				lnk.snd(ssn, chh);
			}
		}

	}

	/**
	 * The event when more responses arrive.
	 */
	final class NoticeResponseMoreEvent extends Event implements Runnable {

		/**
		 * This constructor creates an event with parameters.
		 */
		public NoticeResponseMoreEvent(AmnetShortLink lnk, Link conn, long id) {
			super(conn, id);
			shortLink = lnk;
		}

		/**
		 * It is the shortcut that the event belongs to.
		 */
		final AmnetShortLink shortLink;

		/**
		 * It handles the message.
		 */
		@Override
		public void run() {
			Link lnk;
			lnk = whose();
			if (identification() == lnk.identification()) {
				// Each link expects exactly one response, so a further response closes it.
				lnk.die("The link has multiple responses.");
			}
		}

	}

	/**
	 * This is the life timer permitting to use the short-connection.
	 */
	final class PermissionTmr extends AmnetObj.Timer {

		/**
		 * This constructor creates a object with parameters.
		 *
		 * @param lnk
		 *            This is an owner that the timer belongs to.
		 */
		public PermissionTmr(AmnetShortLink lnk) {
			super("permission");
			this.shortLink = lnk ;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * The shortcut that the timer belongs to.
		 */
		final AmnetShortLink shortLink ;

		/**
		 * It opens the timer.
		 *
		 * @param ms
		 *            It is the timeout in millisecond.
		 * @return It is true if the timer is opened.
		 */
		@Override
		public boolean doBegin(long ms) {
			boolean b;
			// The start is announced to linkage only when the timer really started.
			b = super.doBegin(ms);
			if (b) {
				this.shortLink.owner.record(1, "-AMNET-SHORT", "Permission timer start.");
				this.shortLink.owner.linkage.gift("shortcut_mode", "start");
			}
			return b;
		}
		/**
		 * It closes the timer.
		 *
		 * @return It is true if the timer is closed.
		 */
		@Override
		public boolean doEnd() {
			// Stop is announced even when super.doEnd fails or the timer was not running.
			this.shortLink.owner.record(1, "-AMNET-SHORT", "Permission timer end.");
			this.shortLink.owner.linkage.gift("shortcut_mode", "stop");
			return super.doEnd();
		}
		/**
		 * This accepts the event and notifies the invoker.
		 *
		 * @param id
		 *            It is the tag returned to the invoker when he schedules.
		 */
		@Override
		protected void asyncTimeOut(long id) {
			// The id is posted along so the handler can ignore an expiry from an earlier start.
			this.shortLink.owner.handler.post(new PermissionTmrEvent(this.shortLink, id));
		}

	}

	/**
	 * The event when the permission timer times out.
	 */
	final class PermissionTmrEvent extends AmnetObj.Event implements Runnable {

		/**
		 * This constructor creates a callback with parameters.
		 *
		 * @param id
		 *            It is the value for verification.
		 */
		public PermissionTmrEvent(AmnetShortLink lnk, long id) {
			super(id);
			this.shortLink = lnk ;
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		/**
		 * The shortcut that the event belongs to.
		 */
		final AmnetShortLink shortLink ;

		/**
		 * The purpose is to close the timer.
		 */
		@Override
		public void run() {
			// The id must match the current timer. change can restart the timer, and the expiry of
			// the replaced run is then ignored.
			if (identification() == this.shortLink.tmrPrm.identification()) {
				if (!this.shortLink.tmrPrm.doEnd()) {
					this.shortLink.owner.record(2, "-AMNET-SHORT",
							"The permission can not be cancelled.");
				}else{
					this.shortLink.owner.record(1, "-AMNET-SHORT","The permission expires.");
				}
			}
		}

	}

	/**
	 * This is the setter of short-connection-permission.
	 */
	PermissionTmr tmrPrm = new PermissionTmr(this);

	/**
	 * The purpose is to preserve sequences of links.
	 */
	private LinkedList<Link> lsLink = new LinkedList<Link>();

	/**
	 * This is the peer's IP address.
	 */
	String ipRmt = "";

	/**
	 * This is the peer's port.
	 */
	String portRmt = "";

	/**
	 * The life-time in second.
	 */
	private int maxLife = 180;

	/**
	 * The max number of short-link.
	 */
	private int shortLinkMaxNum = 10;


	/**
	 * The max number of rpc send-num in short-link.
	 */
	private int shortLinkRpcMaxSendNum = 1;

	/**
	 * This constructor creates a object with parameters.
	 *
	 * @param ow
	 *            This is an owner that the shortcut belongs to.
	 */
	public AmnetShortLink(AmnetObj ow) {
		cfgLnk = new AmnetLinkCfg();
		owner = ow;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * It appends a message.
	 *
	 * @param lnk
	 *            It is the message to be appended.
	 */
	private void append(Link lnk) {
		// lsLink holds links that started, and post checks its size against shortLinkMaxNum.
		lsLink.addLast(lnk);
	}

	/**
	 * It removes the link's reference.
	 *
	 * @param lnk
	 *            It is the message's sequence to be removed.
	 */
	final void remove(Link lnk) {
		lsLink.remove(lnk);
	}

	/**
	 * It sets the user's idle time.
	 *
	 * @param time
	 *            It is the max time that the short-connection keeps alive.
	 */
	public void change(int time) {
		String msg;
		msg = "The permission-duration is set to " + time + "s.";
		owner.record(1,  "-AMNET-SHORT", msg);

		owner.diagnoseInit(null,null);
		owner.diagnoseUpdate("(" + msg + ")");
		owner.diagnoseFinal("amnet_shortcut_event");
		// maxLife is stored even when no timer runs, and launch uses it next time. Zero or
		// negative stops launch from granting permission.
		maxLife = time;
		// Only a running permission is changed: a non-positive time ends it, and a positive one
		// restarts it with the new duration.
		if (!tmrPrm.closed()) {
			if (time <= 0) {
				if (tmrPrm.doEnd()) {
					msg = "The permission is aborted.";
					owner.record(1, "-AMNET-SHORT", msg);
				}else{
					msg = "The permission can not be aborted.";
					owner.record(2, "-AMNET-SHORT", msg);
				}
			}else{
				tmrPrm.doBegin(AmnetUtil.sToMs(time));
			}
		}
	}

	/**
	 * It sets the max number of short-links.
	 *
	 * @param maxNum
	 *            It is the max number of short-links.
	 */
	public void changeMaxNum(int maxNum) {
		// Non-positive values are ignored and the previous limit stays.
		if(maxNum <= 0){
			return;
		}
		shortLinkMaxNum = maxNum;
		String msg = "The short-link's max num is set to " + shortLinkMaxNum;
		owner.record(1,  "-AMNET-SHORT", msg);
	}

	/**
	 * It sets the max num of rpc send in short-link.
	 *
	 * @param maxNum
	 *            It is the max num of rpc send in short-link.
	 */
	public void changeMaxRpcSendNum(int maxNum) {
		// Non-positive values are ignored and the previous limit stays.
		if(maxNum <= 0){
			return;
		}
		shortLinkRpcMaxSendNum = maxNum;
		String msg = "The rpc send max num in short-link is set to " + shortLinkRpcMaxSendNum;
		owner.record(1,  "-AMNET-SHORT", msg);
	}

	/**
	 * It gets the configuration of the shortcut.
	 *
	 * @return It is the configuration of the shortcut.
	 */
	public AmnetLinkCfg configuration() {
		return cfgLnk;
	}

	/**
	 * The purpose is to create the object.
	 */
	public void create() {
		owner.record(1, "-AMNET-SHORT", "create");
	}

	/**
	 * The purpose is to destroy the object.
	 */
	public void destroy() {
		Link lnk;
		while (!lsLink.isEmpty()) {
			// Each link is taken out before stop, so the loop always shrinks the list. stop itself
			// does not remove the link.
			lnk = lsLink.removeFirst();
			if (lnk != null) {
				lnk.stop();
			}
		}
		// This is called even when the timer is closed, so linkage still receives stop.
		tmrPrm.doEnd();
		owner.record(1, "-AMNET-SHORT", "destroy");
	}

	/**
	 * It sets the initial variables.
	 */
	public void initialize() {
		owner.record(1, "-AMNET-SHORT", "initialize");
	}

	/**
	 * It sets the permission for using the short-connection.
	 */
	public void launch() {
		// Permission is granted only when none is running, and a running one is not extended.
		if ((maxLife > 0) && tmrPrm.closed()) {
			if (tmrPrm.doBegin(AmnetUtil.sToMs(maxLife))) {
				owner.record(1, "-AMNET-SHORT", "The permission is awarded.");

			} else {
				owner.record(3, "-AMNET-SHORT", "The permission can not take effect.");
			}
		}
	}

	/**
	 * It posts the packet needed to be sent and saves it.
	 *
	 * @param data
	 *            It is the packet needed to be sent and saved.
	 */
	public void post(AmnetObj.Data data) {
		post(null, data.number, data.receipt, data.sequence, data.important,data.secret, data.nearing, data.nolong,
		       data.channel, data.fwdip,data.traceid, data.header, data.body);
	}

	/**
	 * It posts the packet needed to be sent.
	 *
	 * @param data
	 *            It is the packet's description; it is formatted from the
	 *            packet when null.
	 * @param important
	 *            It is true if the data has to be protected within an
	 *            application.
	 */
	public void post(String data, long number, long receipt, long sequence,
			boolean important, boolean secret, boolean nearing, boolean nolong, byte channel, String fwdip,String traceId,
			Map<String, String> mapHeader, byte[] body) {
		boolean enable;
		String prt;
		String[] attr;
		Link lnk;
		Configuration.Address dst;
		Configuration.Address dsr;
		AmnetObj.Stamp stmp;

		enable = owner.swchmng.isEnableShortLink(); // 是否开启了shortLink
		owner.record(1, "AMNET-SW", "shortcut="+enable);

		// Nothing is sent unless the switch allows the shortcut and the permission timer is
		// running.
		if ((!enable) || (tmrPrm.closed())) {

			owner.diagnoseInit(null,traceId);
			owner.diagnoseUpdate("Can not use short-link.");
			owner.diagnoseUpdate(String.valueOf(enable));
			owner.diagnoseUpdate(String.valueOf(!tmrPrm.closed()));
			owner.diagnoseUpdate(String.valueOf(sequence));
			owner.diagnoseFinal("amnet_shortcut_event");

			return ;
		}

		// When the network is inactive, linkage is asked for its state, and attr needs at least
		// two entries to shift.
		if (!owner.network.active()) {
			attr = owner.linkage.network(); //  初始化网络
			if ((attr != null) && (attr.length > 1)) {
				owner.network.shift(attr[0], attr[1]);
			}
		}
		if (!owner.network.active()) {
			return;
		}

		// 超过最大链接则不创建新的外部链接
		if (lsLink.size() >= shortLinkMaxNum) {
			owner.record(2, "-AMNET-SHORT", "shortlink will be overflow, do not new. maxNum= "+ shortLinkMaxNum);
			return;
		}
		// 同一个rpc超过一定发送次数则不创建新的外部链接
		if (0 <= receipt){
			stmp = owner.fetch(receipt);
			if (null != stmp) {
				if (stmp.shortCnt >= shortLinkRpcMaxSendNum) {
					owner.record(2, "-AMNET-SHORT", "rpc's send-num in shortlink will be overflow, do not new. rpcId="+ receipt);
					return;
				}
				// shortCnt is counted before the link starts, so a failed start still uses up one
				// of the rpc's shortcut sends.
				stmp.shortCnt++ ;
			}
		}

		// 获取动态域名
		if ((cfgLnk.addr == null) || (cfgLnk.addr.length <= 0)) {
			// Without an address list, cfgLnk.host is used, and a negative port is defaulted
			// below.
			dst = cfgLnk.host;
		} else {
			long nsec ;
			int usec;
			nsec = Client.timestamp() ;
			// The index comes from the timestamp: its high and low 32 bits are xored and made
			// positive. For example, high 1 and low 5 give 4, and with 3 addresses index 1 is
			// used.
			usec = (int)nsec ^ (int)(nsec >>> 32);
			if (usec < 0) {
				usec = -usec;
			}
			int cnt = usec % cfgLnk.addr.length;
			dst = cfgLnk.addr[cnt];
		}
		// dsr is a copy, so defaulting a negative port below leaves the configured address
		// unchanged.
		dsr = new Configuration.Address();
		dsr.ip = dst.ip;
		dsr.port = (dst.port < 0) ? AmnetUtil.defaultPort(false) : dst.port;
		// data is only used for diagnostics here, and when null it is formatted from the packet's
		// fields.
		if (data == null) {
			data = AmnetObj.format(receipt,important,secret,nearing,true,nolong,false,channel,fwdip,traceId,mapHeader,body);
		}
		prt = String.valueOf(dsr.port);

		owner.diagnoseInit(null,traceId);
		owner.diagnoseUpdate(dsr.ip+":"+prt);
		owner.diagnoseUpdate(data);
		owner.diagnoseFinal("amnet_shortcut_data_accept");

		lnk = new Link(this);
		// save follows start, and the link is appended only when start succeeds. A link that
		// failed to start is never tracked or counted.
		if (lnk.start(dsr.ip, prt)) {
			lnk.save(number, receipt, sequence, important, secret, nearing, channel, fwdip, traceId, mapHeader, body);
			append(lnk);
		}
	}

}
