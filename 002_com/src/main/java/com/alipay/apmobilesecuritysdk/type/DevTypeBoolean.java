/*
 * Wraps a Boolean as type 1 and encodes it as one byte, 1 for true and 0 for false.
 */
package com.alipay.apmobilesecuritysdk.type;

public class DevTypeBoolean extends DevType
{
   public DevTypeBoolean(Boolean value)
   {
      super(value, 0x01);
   }

   @Override
   public final byte[] toBytes()
   {
      byte[]bRet = new byte[1];
      if((Boolean)this.value)
      {
         bRet[0] = 1;
      }
      else
      {
         bRet[0] = 0;
      }

      return bRet;
   }
   
}
