/*
 * Wraps an Integer as type 4 and encodes it in four bytes, least significant first.
 */
package com.alipay.apmobilesecuritysdk.type;

public class DevTypeInt extends DevType
{
   public DevTypeInt(Integer value)
   {
      super(value, 0x04);
   }

   @Override
   public final byte[] toBytes()
   {
      byte[]bRet = new byte[4];
      // Lowest byte first: 0x12345678 gives 78 56 34 12.
      bRet[0] = (byte)( ((Integer)this.value >> 0 ) & 0xFF);
      bRet[1] = (byte)( ((Integer)this.value >> 8 ) & 0xFF);
      bRet[2] = (byte)( ((Integer)this.value >> 16 ) & 0xFF);
      bRet[3] = (byte)( ((Integer)this.value >> 24 ) & 0xFF);
      
      return bRet;
   }
}
