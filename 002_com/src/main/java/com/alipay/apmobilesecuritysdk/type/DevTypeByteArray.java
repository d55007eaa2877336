/*
 * Wraps a byte array as type 2; toBytes returns that same array, not a copy.
 */
package com.alipay.apmobilesecuritysdk.type;

public class DevTypeByteArray extends DevType
{
   public DevTypeByteArray(byte[] value)
   {
      super(value, 0x02);
   }
   
   @Override
   public final byte[] toBytes()
   {
      return ((byte[])this.value);
   }
}
