package com.alipay.apmobilesecuritysdk.type;

public abstract class DevType
{
   protected Object     value;
   protected int        type;//类型:1.boolean 2.byte[] 4.int 5.long 6.string
   
   
   /**
    * value must match the subclass's cast in toBytes, or toBytes throws ClassCastException.
    */
   public DevType(Object value,int type)
   {
      this.value = value;
      this.type = type;
   }
   
   public abstract byte[] toBytes();
   
   /**
    * @return the value
    */
   public final Object getValue()
   {
      return value;
   }

   /**
    * @return the type
    */
   public final int getType()
   {
      return type;
   }

   
   
}
