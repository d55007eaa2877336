/*
 * Base for link notices. run drops an event whose identification no longer matches the link's
 * current connection, and stops a link whose group has been replaced as the current detection.
 * Only then does it call the subclass's exe.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

//Notice to the detection.
abstract class AmnetDetect$NoticeEvent extends AmnetDetect$Event implements Runnable
{
   final AmnetDetect outer;

   public AmnetDetect$NoticeEvent(AmnetDetect detect,AmnetDetect$Link link, long identification)
   {
      super(link, identification);
      outer=detect;
      //Keeps a reference to the class verifier.
      if (Boolean.FALSE)
      {
         ClassVerifier.class.toString();
      }
   }

   protected abstract void exe();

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
      exe();
   }
}
