/*
 * Per-link timeout timer. begin and end delegate to the inherited doBegin and doEnd, and the error
 * flags tell Link whether a failure was a memory or a system error. An expiry is posted to the
 * owner's handler as a TimeOutEvent carrying its identification. Link.over ignores any stamp that
 * differs from the timer's current identification.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

//Timer on the detection.
class AmnetDetect$Timer extends AmnetObj.Timer
{
	final AmnetDetect outer;
	
   private AmnetDetect$Link connection;
   
   public AmnetDetect$Timer(AmnetDetect detect,AmnetDetect$Link connection) 
   {
      super("detection");
      outer=detect;
      this.connection=connection;
      //Keeps a reference to the class verifier.
      if (Boolean.FALSE)
      {
         ClassVerifier.class.toString();
      }
   }

   public boolean begin(long timeout)
   {
      return doBegin(timeout);
   }

   public boolean end()
   {
      return doEnd();
   }

   public boolean errorMem()
   {
      return errMem;
   }

   public boolean errorSys()
   {
      return errSys;
   }

   /** Process the time-out notice. */
   @Override
   protected void asyncTimeOut(long identification)
   {
      outer.owner.handler.post(new AmnetDetect$TimeOutEvent(outer, connection, identification));
   }
}
