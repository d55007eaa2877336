/*
 * Wraps a String as type 6; toBytes encodes it with the platform default charset.
 */
package com.alipay.apmobilesecuritysdk.type;

public class DevTypeString extends DevType
{
   public DevTypeString(String value)
   {
      super(value, 0x06);
   }
   
   @Override
   public final byte[] toBytes()
   {
      return ((String)this.value).getBytes();
   }
}
