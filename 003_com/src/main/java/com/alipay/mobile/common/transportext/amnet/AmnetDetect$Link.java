/*
 * Runs one network probe under a timeout timer. It connects to a configured server over TCP or
 * SSL, either directly or through an HTTP CONNECT proxy, sends a fixed request and compares the
 * reply byte by byte with an expected response. start() arms the timer and then opens the
 * connection. Asynchronous connection callbacks are posted as events to the owner's handler, and
 * those events call back into execute, check, again and judge. Failures go through again, which
 * retries while chance allows. A final failure, a timeout or a pass makes the link leave its
 * shared group array, and the last link to leave reports the group result.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Client;
import com.alipay.mobile.common.transportext.mnet.SslClient;

//********************************************************************************
//Help the link to get the detection.
class AmnetDetect$Link extends SslClient
{
   /**
    * Moment of the last measured step. putTcp, putSsl and putRtt each add the time elapsed since
    * mark to their own duration, then move mark to now.
    */
   private long mark;
   /**
    * Phase durations, set to -1 by start when a callback exists; finish writes any negative one as
    * '-'.
    */
   private long tcpDuration;
   private long tmSsl;
   private long rttDuration;
   //The parameters to connect to the proxy and the server.
   private Configuration.Address proxy;
   private Configuration.Address server;
   private Configuration.DetectInf detect;
   /**
    * Starts at the configured trying count. again decrements it before each restart while it is
    * above 1, so trying=3 allows two restarts and trying 0 or 1 allows none.
    */
   private int chance;
   /**
    * Array shared by every link of one launch. outGrp clears this link's slot, and comparing it
    * with outer.detection tells whether the link still belongs to the live run.
    */
   private AmnetDetect$Link[] group;
   private NetTest callback;
   //Used to process the proxy.
   private byte[] bin;
   /**
    * offset is -1 while the proxy's reply is awaited; otherwise it counts the expected response
    * bytes matched so far. Likewise bin holds the proxy reply being gathered, then the expected
    * response bytes.
    */
   private int offset;
   private AmnetDetect$Timer timer;
   //Used to record to the log.
   private String name,description;
   //Used to report the test network.
   private String valIp,valPort;
   final AmnetDetect outer;

   public AmnetDetect$Link( AmnetDetect owner,Configuration.DetectInf detinf, Configuration.Address targ, AmnetDetect$Link[] grp,NetTest nettest)
   {
      super();
      
      outer=owner;
      detect = detinf;
      
      proxy = targ;
      group = grp;
      timer = new AmnetDetect$Timer(owner, this);
      callback = nettest;
      
      // chance is refilled only here, so retries are budgeted per link object, not per start.
      chance = detinf.trying;
   
      // An IP takes priority over the domain. The flag passed to parse is true for protocol 1,
      // which the rest of the file treats as SSL, and a configured port other than -1 overrides
      // the parsed one.
      server = AmnetUtil.parse(((detinf.ip == null) ? detinf.domain : detinf.ip), (detinf.protocol == 1) ? true : false);
      if (detinf.port != -1) server.port = detinf.port;
   
      // name appears only in log lines and report text, e.g. "host:443 through proxy-phost:8080".
      name = server.ip + ":" + server.port;
      if (proxy != null)
      {
         name += " through proxy-";
         name += proxy.ip + ":" + proxy.port;
      }
      //Keeps a reference to the class verifier.
      if (Boolean.FALSE)
      {
         ClassVerifier.class.toString();
      }
   }
   
   //Outgroup the detection; outgroup it forcedly if the detection group exits.
   private void outGrp()
   {
      // silent ends true only when every other slot is already null after this link's slot is
      // cleared, that is, when this was the last link still running.
      boolean silent = false;
      int idx;
   
      //Outgroup it forcedly.
      if (group != null)
      {
         silent = true;
         for (idx = 0; idx < group.length; ++idx)
         {
            if (group[idx] == this) group[idx] = null;
            else if (group[idx] != null) silent = false;
         }
         // The group result is reported only if this array is still the current detection. A group
         // replaced by a newer launch leaves without a report.
         if ((silent == true) && (group == outer.detection))
         {
            outer.detection = null;
            //Report for the test network.
            if (callback != null) finish(outer.practicable, true);
            //The caution.
            if (outer.practicable == true) outer.owner.record(1, "-AMNET-DETECT", "The network should be OK.");
            else
            {
               outer.owner.record(2, "-AMNET-DETECT", "The network may not be available.");
               outer.owner.clog();
            }
         }
      }
   
      // With group null, a later call skips the loop, so repeated stop calls cannot report the
      // group twice.
      group = null;
   }
   
   //Place error message.
   private void errStart(boolean memory, String message)
   {
      String nonclazz = message;
      nonclazz += (memory == true) ? " (memory)" : " (system)";
      outer.owner.record(3, "-AMNET-DETECT", nonclazz);
   }
   
   //Place error message.
   private void errStop(boolean memory, boolean system, String message)
   {
      if (memory == true) outer.owner.record(3, "-AMNET-DETECT", message + " (memory)");
      if (system == true) outer.owner.record(3, "-AMNET-DETECT", message + " (system)");
   }
   
   //Start the timer.
   private boolean startTmr()
   {
      // waiting is converted with sToMs before the timer is armed.
      if (timer.begin(AmnetUtil.sToMs(detect.waiting)) == true) return true;
   
      errStart(timer.errorMem(), "Can not open the timer for the detection to " + name + ".");
      return false;
   }
   
   //Start the link.
   private boolean startLnk()
   {
      // With a proxy the socket goes to the proxy; the server is reached later through the CONNECT
      // request sent on the link notice.
      Configuration.Address praddr = (proxy == null) ? server : proxy;
      int status = open(praddr.ip, String.valueOf(praddr.port));
      if (status == 0) return true;
   
      // Status 3 from open is logged as a memory error, and any other non-zero status as a system
      // error.
      errStart((status == 3) ? true : false, "Can not open the detection to " + name + ".");
      return false;
   }
   
   //Stop the timer.
   private void stopTmr()
   {
      if (timer.end() == true) return;
   
      errStop(timer.errorMem(), timer.errorSys(), "Can not close the timer for the detection to " + name + ".");
   }
   
   //Stop the link.
   private void stopLnk()
   {
      boolean memory = false, system = false;
      // close is tried up to 100 times. attempt ends at -1 only when all 100 tries fail: success
      // on the first try leaves 99, so the error is logged only after the tries run out.
      int attempt = 100;
      while (attempt-- != 0)
      {
         int status = close();
         if (status == 0) break;
         if (status == 3) memory = true;
         else system = true;
      }
   
      if (attempt < 0) errStop(memory, system, "Can not close the detection to " + name + ".");
   }
   
   //Write the finished information.
   private void finish(boolean status, boolean fromGroup)
   {
      // A group-level report carries only the status. A per-link report is a semicolon list in the
      // form ip;port;y|n;[name] description;ssl|tcp;tcp;ssl;rtt, with times converted by nsToMs
      // and '-' for any unknown field.
      if (fromGroup == true) callback.report(true, status, true, null);
      else
      {
         String nonclazz = "";
         nonclazz += ((valIp == null) ? "-;" : (valIp + ";"));
         nonclazz += ((valPort == null) ? "-;" : (valPort + ";"));
         nonclazz += (status == true) ? "y;" : "n;";
         nonclazz += "[" + name + "] ";
         nonclazz += ((description == null) ? "-;" : (description + ";"));
         nonclazz += ((detect.protocol == 1) ? "ssl;" : "tcp;");
         nonclazz += ((tcpDuration < 0) ? "-;" : (AmnetUtil.nsToMs(tcpDuration) + ";"));
         nonclazz += ((tmSsl < 0) ? "-;" : (AmnetUtil.nsToMs(tmSsl) + ";"));
         nonclazz += ((rttDuration < 0) ? "-" : String.valueOf(AmnetUtil.nsToMs(rttDuration)));
   
         callback.report(true, status, false, nonclazz);
      }
   }
   
   //Stop.
   public void stop()
   {
      // Closes the connection before the timer, then leaves the group, which may emit the group
      // report.
      stopLnk();
      stopTmr();
      outGrp();
   }
   
   //Start the detection.
   public boolean start()
   {
      bin = null;
      // Resets parsing state for every start, including retries. An offset of -1 makes check treat
      // incoming data as the proxy's reply.
      offset = (proxy == null) ? 0 : -1;
   
      if (callback != null)
      {
         valIp = null;
         valPort = null;
         description = null;
         // Timing restarts from now on each start, so each retry is measured on its own.
         mark = Client.timestamp();
         tcpDuration = -1;
         tmSsl = -1;
         rttDuration = -1;
      }
   
      // The timer is armed before connecting and closed again if the connection cannot be opened,
      // so a failed start leaves neither one running.
      if (startTmr() == true)
      {
         if (startLnk() == true) return true;
         stopTmr();
      }
   
      outer.owner.record(3, "-AMNET-DETECT", "Can not detect " + name + ".");
      return false;
   }
   
   //Again the detection.
   public void again(String description)
   {
      // Each failure is logged and the current attempt torn down. With a callback, the failure is
      // reported as a failed row before any retry.
      outer.owner.record(3, "-AMNET-DETECT", description + "(" + name + ")");
   
      stopLnk();
      stopTmr();
   
      if (callback != null)
      {
         this.description = description;
         finish(false, false);
      }
   
      // A false return from start does not end the loop; it keeps trying until chance reaches 1.
      while (chance > 1)
      {
         --chance;
         if (start() == true) return;
      }
   
      // Out of retries: leave the group, which reports the overall result if this was the last
      // link.
      outGrp();
   }
   
   //judge something to be illegal.
   public void judge(int status, String message)
   {
      // Status 0 means success. Any other value becomes a retry through again: 3, 2, 4 and 1 are
      // tagged memory, system, entry and argument, and other codes are left untagged.
      if (status == 0) return;
      if (status == 3) message += " (memory)";
      else if (status == 2) message += " (system)";
      else if (status == 4) message += " (entry)";
      else if (status == 1) message += " (argument)";
      again(message);
   }
   
   //Call it to put the moment after TCP.
   public void putTcp()
   {
      // Called once the TCP connection, or the proxy tunnel, is up. Moving mark makes the next
      // phase time from here.
      long stampNow = Client.timestamp();
   
      tcpDuration += stampNow - mark;
   
      mark = stampNow;
   }
   
   //Call it to put the moment after SSL.
   public void putSsl()
   {
      long stampNow = Client.timestamp();
   
      tmSsl += stampNow - mark;
   
      mark = stampNow;
   }
   
   //Call it to put the moment after RTT.
   private void putRtt()
   {
      long stampNow = Client.timestamp();
   
      rttDuration += stampNow - mark;
   
      mark = stampNow;
   }
   
   //Check the time out.
   public void over(long stamp)
   {
      // An expiry from an earlier arming of the timer carries a different identification and is
      // ignored.
      if (stamp != timer.identification()) return;
   
      outer.owner.record(1, "-AMNET-TMR-DETECT", "I'm the timer for detecting " + name + ".");
   
      // A timeout stops the link outright without a retry, unlike failures that go through again.
      stop();
   }
   
   //Execute it.
   public void execute(boolean resume)
   {
      // For SSL, a call with resume false only starts the handshake and returns. The request is
      // sent by a call with resume true, or directly for TCP.
      if ((resume == false) && (detect.protocol == 1))
      {
         judge(handshake(0, null, null, null, null), "Can not do SSL handshake.");
         return;
      }
   
      if (callback != null) callback.report(false, false, false, null);
   
      // A null result from converting the request string aborts this attempt into a retry.
      byte[] binary = AmnetUtil.convert(detect.request);
      if (binary == null)
      {
         again("Can not convert request.");
         return;
      }
   
      // The status returned by send is passed to judge, so a failed send retries.
      judge(send(binary), "Can not send request.");
   }
   
   //Keep the resolved address for the test network.
   public void putServer(String ip, String port)
   {
      // The resolved address is kept only when a report callback exists.
      if (callback != null)
      {
         valIp = ip;
         valPort = port;
      }
   }
   
   //Check the data equals the expected ones.
   public void check(byte[] receive)
   {
      // Without a proxy, or once the proxy tunnel is up (offset not -1), incoming data is the
      // probe's response.
      if ((proxy == null) || (offset != -1))
      {
         inData(receive);
         return;
      }
   
      //Receive the data until the HTTP responses given the proxy.
      if (bin == null) bin = receive;
      else
      {
         // Chunks are appended until the blank line that ends the proxy's reply header has
         // arrived.
         byte[] bt = new byte[bin.length + receive.length];
         int ii;
         for (ii = 0; ii < bin.length; ++ii) bt[ii] = bin[ii];
         for (ii = 0; ii < receive.length; ++ii) bt[bin.length + ii] = receive[ii];
         bin = bt;
      }
      if (bin.length < 4) return;
   
      //The end of the HTTP response.
      int end = bin.length - 3;
      int idx = 0;
      while ((idx < end) && ((bin[idx] != '\r') || (bin[idx + 1] != '\n') || (bin[idx + 2] != '\r') || (bin[idx + 3] != '\n'))) ++idx;
      if (idx >= end) return;
      // From here on only bytes before the blank line are parsed.
      end = idx;
   
      //Ignore the blank character.
      idx = 0;
      while ((idx < end) && (AmnetUtil.blank(bin[idx]) == true)) ++idx;
   
      //Check whether the HTTP response is '^HTTP/\\d.\\d( )+\\d\\d\\d\\b.*'.
      if (((end - idx < 5) || (bin[idx] != 'H') || (bin[idx + 1] != 'T') || (bin[idx + 2] != 'T') || (bin[idx + 3] != 'P') || (bin[idx + 4] != '/')))
      {
         again("Wrong reply.");
         return;
      }
      // Skips "HTTP/" and the version token, then the blanks before the status code.
      idx += 5;
      while ((idx < end) && (AmnetUtil.blank(bin[idx]) == false)) ++idx;
      if (idx >= end)
      {
         again("Incorrect reply.");
         return;
      }
      while ((idx < end) && (AmnetUtil.blank(bin[idx]) == true)) ++idx;
      // The check needs three digits followed by a blank, all before end. For example, "HTTP/1.1
      // 200 Connection established" passes with kind 200.
      if ((end - idx < 4) || (AmnetUtil.digital(bin[idx]) == false) || (AmnetUtil.digital(bin[idx + 1]) == false) || (AmnetUtil.digital(bin[idx + 2]) == false) || (AmnetUtil.blank(bin[idx + 3]) == false))
      {
         again("Phony reply.");
         return;
      }
      // Digits '2','0','0' give 2*100 + 0*10 + 0 = 200.
      int kind = (bin[idx] - '0') * 100 + (bin[idx + 1] - '0') * 10 + (bin[idx + 2] - '0');
      // Only a 2xx code accepts the tunnel. A 407, for example, becomes "The proxy replies 407."
      // and a retry.
      if ((kind < 200) || (kind >= 300))
      {
         again("The proxy replies " + kind + ".");
         return;
      }
   
      // Switches to response matching: inData reloads bin from detect.response, and offset 0
      // starts the comparison.
      bin = null;
      offset = 0;
   
      // This TCP time includes the proxy handshake.
      putTcp();
   
      execute(false);
   }
   
   //Check the data equals the expected ones.
   private void inData(byte[] receive)
   {
      // The expected response bytes are converted on the first data after each start.
      if (bin == null)
      {
         bin = AmnetUtil.convert(detect.response);
         if (bin == null)
         {
            again("Can not convert response.");
            return;
         }
      }
   
      // Compares only what is still expected, and extra received bytes are ignored. For example,
      // with 13 expected bytes, a 5-byte chunk moves offset to 5, then a 20-byte chunk compares 8
      // bytes and completes the match.
      int length = bin.length - offset;
      if (receive.length < length) length = receive.length;
      int idx;
      for (idx = 0; idx < length; ++idx)
      {
         if (receive[idx] != bin[offset + idx])
         {
            // A mismatch still records the round-trip time before retrying.
            putRtt();
            again("The response does not match.");
            return;
         }
      }
   
      offset += length;
      if (offset == bin.length)
      {
         putRtt();
         outer.owner.record(1, "-AMNET-DETECT", "The detection to " + name + " is passed.");
         //Report the good one.
         if (callback != null)
         {
            description = "OK";
            finish(true, false);
         }
         //Mark the network to be OK.
         outer.practicable = true;
         stop();
      }
   }
   
   public AmnetDetect$Link[] getGroup()
   {
      return group;
   }
   
   public Configuration.Address getProxy()
   {
      return proxy;
   }
   
   public Configuration.Address getServer()
   {
      return server;
   }

   /** Process the link-event. */
   @Override
   protected void asyncNoticeLinked(long identification, long connId, String local, String remote, String localIp, String remoteIp, int localPort)
   {
      // Each callback only posts an event carrying this link and the connection identification to
      // the owner's handler. Handling there checks that identification first, so callbacks from a
      // closed attempt are dropped.
      outer.owner.handler.post(new AmnetDetect$NoticeLinkedEvent(outer, this, identification));
   }

   /** Process the handshake event. */
   @Override
   protected void asyncNoticeHandshaked(long identification, long connId, boolean resume, byte[] session, byte[] peerCertificate)
   {
      outer.owner.handler.post(new AmnetDetect$NoticeHandshakedEvent(outer, this, identification));
   }

   /** Process the error of the linking. */
   @Override
   protected void asyncErrorLink(long identification, int status, String detail)
   {
      // Link, address, system, send and receive errors carry a status and use ErrNoEvent.
      // Handshake, memory, IO and shutdown errors carry only text and use ErrEvent.
      outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, identification, status, detail));
   }

   /** Process the activity notice. */
   @Override
   protected void asyncNoticeActivity(long identification)
   {
   }

   /** Process the data event. */
   @Override
   protected void asyncNoticeData(long identification, byte[] receive)
   {
      outer.owner.handler.post(new AmnetDetect$NoticeDataEvent(outer, this, identification, receive));
   }

   /** Process the error of the handshaking. */
   @Override
   protected void asyncErrorHandshake(long identification, String detail, String moment)
   {
      outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, identification, detail));
   }

   /** Process the address-resolved event. */
   @Override
   protected void asyncNoticeAddr(long id, long time, String local, String remote)
   {
      outer.owner.handler.post(new AmnetDetect$NoticeAddrEvent(outer, this, id, local, remote));
   }

   /** Process the address error. */
   @Override
   protected void asyncErrorAddress(long identification, int status, String detail)
   {
      outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, identification, status, detail));
   }

   /** Process the memory error. */
   @Override
   protected void asyncErrorMemory(long identification, String detail)
   {
      // A null detail is replaced so that again logs a readable reason.
      if (detail == null) detail = "(memory)";
      outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, identification, detail));
   }

   /** Process the system error. */
   @Override
   protected void asyncErrorSystem(long identification, int status, String detail)
   {
      outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, identification, status, detail));
   }

   /** Process the IO error. */
   @Override
   protected void asyncErrorIo(long identification, String detail)
   {
      outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, identification, detail));
   }

   /** Process the sending error. */
   @Override
   protected void asyncErrorSend(long identification, int status, String detail)
   {
      outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, identification, status, detail));
   }

   /** Process the receiving error. */
   @Override
   protected void asyncErrorReceive(long identification, int status, String detail)
   {
      outer.owner.handler.post(new AmnetDetect$ErrNoEvent(outer, this, identification, status, detail));
   }

   /** Process the remote shutdown event. */
   @Override
   protected void asyncErrorShutdown(long identification, String detail)
   {
      outer.owner.handler.post(new AmnetDetect$ErrEvent(outer, this, identification, detail));
   }

   /** Process the notice-shutdown event. */
   @Override
   protected void asyncNoticeShutdown(long identification)
   {
      outer.owner.handler.post(new AmnetDetect$NoticeShutdownEvent(outer, this, identification));
   }

   /** Process the notice-sent event. */
   @Override
   protected void asyncNoticeSent(long id, int size)
   {
   }

   /** Process the post-sending event. */
   @Override
   protected void asyncNoticePosted(long id, int size)
   {
   }

   /** Process the broken notice. */
   @Override
   protected void asyncNoticeBroken(long identification)
   {
      outer.owner.handler.post(new AmnetDetect$NoticeBrokenEvent(outer, this, identification));
   }
}
