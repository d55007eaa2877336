/*
 * Handles a text-only error from a probe link on the owner's handler. An event left over from an
 * earlier connection of the link is dropped. A link whose group is no longer the current detection
 * is stopped. Otherwise the link retries through again, with the error text as the reason.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

//Notice to the detection when the error occurs.
class AmnetDetect$ErrEvent extends AmnetDetect$Event implements Runnable
{
   private String detail;
   final AmnetDetect outer;
   
   public AmnetDetect$ErrEvent( AmnetDetect detect, AmnetDetect$Link link, long identification, String detail)
   {
      super(link, identification);
      outer=detect;
      this.detail = detail;
      //Keeps a reference to the class verifier.
      if (Boolean.FALSE)
      {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public void run()
   {
      AmnetDetect$Link link = whose();
      if (identification() != link.identification()) return;
      if (link.getGroup() != outer.detection)
      {
         link.stop();
         return;
      }
      link.again(detail);
   }
}
