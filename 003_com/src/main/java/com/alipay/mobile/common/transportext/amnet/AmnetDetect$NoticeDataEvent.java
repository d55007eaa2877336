/*
 * Carries bytes received by a probe link. Once NoticeEvent accepts the event as current, it passes
 * them to the link's check, which either parses the proxy reply or matches the expected response.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

//Detect the data notice.
class AmnetDetect$NoticeDataEvent extends AmnetDetect$NoticeEvent
{
   private byte[] data;
   final AmnetDetect outer;

   public AmnetDetect$NoticeDataEvent( AmnetDetect detect,AmnetDetect$Link link, long identification, byte[] data)
   {
      super(detect,link, identification);
      outer=detect;
      this.data = data;
      //Keeps a reference to the class verifier.
      if (Boolean.FALSE)
      {
         ClassVerifier.class.toString();
      }
   }

   @Override
   protected void exe()
   {
      whose().check(data);
   }
}
