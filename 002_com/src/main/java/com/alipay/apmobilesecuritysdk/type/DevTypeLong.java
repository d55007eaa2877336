/*
 * Wraps a Long as type 5 and encodes it in eight bytes, least significant first.
 */
package com.alipay.apmobilesecuritysdk.type;

public class DevTypeLong extends DevType
{
   public DevTypeLong(Long value)
   {
      super(value, 0x05);
   }

   @Override
   public final byte[] toBytes()
   {
      long lVal = (Long)this.value;
      byte[]bRet = new byte[8];
      // Each step shifts eight bits further; -1 gives eight 0xFF bytes, and 256 gives 00 01 00 00
      // 00 00 00 00.
      bRet[0] =  (byte)( ((lVal >> 0 ) ) & 0xFF);
      bRet[1] =  (byte)( ((lVal >> 8 ) ) & 0xFF);
      bRet[2] =  (byte)( ((lVal >> 16 ) ) & 0xFF);
      bRet[3] =  (byte)( ((lVal >> 24 ) ) & 0xFF);
      bRet[4] =  (byte)( ((lVal >> 32 ) ) & 0xFF);
      bRet[5] =  (byte)( ((lVal >> 40 ) ) & 0xFF);
      bRet[6] =  (byte)( ((lVal >> 48 ) ) & 0xFF);
      bRet[7] =  (byte)( ((lVal >> 56 ) ) & 0xFF);
      
      return bRet;
   }
}
