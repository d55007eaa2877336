/*
 * Handles a completed connect. Without a proxy it records the TCP time and starts the probe. With
 * a proxy it sends an HTTP CONNECT request for the server's host:port, whose reply Link.check
 * parses.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

//Detect when the notice of the link comes.
class AmnetDetect$NoticeLinkedEvent extends AmnetDetect$NoticeEvent
{
   final AmnetDetect outer;

   public AmnetDetect$NoticeLinkedEvent( AmnetDetect detect,AmnetDetect$Link link, long identification)
   {
      super(detect,link, identification);
      outer=detect;
      //Keeps a reference to the class verifier.
      if (Boolean.FALSE)
      {
         ClassVerifier.class.toString();
      }
   }

   @Override
   protected void exe()
   {
      AmnetDetect$Link link = whose();
   
      //Initiate the link.
      if (link.getProxy() == null)
      {
         link.putTcp();
         link.execute(false);
         return;
      }
   
      //Handshake the proxy.
      Configuration.Address server = link.getServer();
      String info = server.ip + ":" + server.port;
      final String END="\r\n";
     
      // The trailing empty line ends the request header. For a server at host:443 the first line
      // reads "CONNECT host:443 HTTP/1.1".
      String nonce = "CONNECT " + info + " HTTP/1.1" + END
      					  + "Host: " + info + END
			              + "Proxy-Connection: keep-alive" + END
			              + "Connection: keep-alive" + END
                          + "Content-Length: 0" + END
			              + END;
      byte[] binary = AmnetUtil.convert(nonce);
      if (binary == null)
      {
         link.again("Can not convert requisition.");
         return;
      }
      // A failed send becomes a retry through judge.
      link.judge(link.send(binary), "Can not send requisition.");
   }
}
