/*
 * Wire protobuf message for one proxied HTTP header, made of a name string and a value string.
 * Fields are filled by tag number through fillTagValue, copied by the copy constructor and
 * compared field by field, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobileproxy.common.service.facade.rpc.model;

import com.squareup.wire.Message;

public final class ProxyHeaderPB extends Message {

  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_VALUE = "";

  /**
   * Field numbers that fillTagValue maps onto name and value.
   */
  public static final int TAG_NAME = 1;
  public static final int TAG_VALUE = 2;





  /**
   *
   * 头部名字
   *
   *
   */

  public String name;




  /**
   *
   * 头部数值
   *
   *
   */

  public String value;



  public ProxyHeaderPB() {}

  public ProxyHeaderPB(ProxyHeaderPB other) {
    super();
    if (other == null) {
      return;
    }
    name  = other.name;
    value  = other.value;
  }





    /**
     * Sets the field for the given tag and returns this so calls can be chained; unknown tags
     * change nothing, and a non-String value throws ClassCastException.
     */
    public final ProxyHeaderPB fillTagValue(int tag, Object obj) {
      switch (tag) {
          case TAG_NAME:
           name = (String) obj;
            break;
          case TAG_VALUE:
           value = (String) obj;
            break;
        default:
    }
    return this;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ProxyHeaderPB)) {
      return false;
    }
    ProxyHeaderPB other = (ProxyHeaderPB) obj;



    return
    equals(name,other.name ) &&
    equals(value,other.value ) &&
     true;
  }

  @Override
  public final int hashCode() {
    // Zero means the hash is not yet computed, so a hash that really equals 0 is recomputed on
    // every call, and fields changed after the first call are not reflected.
    int result = hashCode;
    if (result == 0) {
      int hash = 0;
      // With both fields null the hash stays 0*37+0 = 0, so an empty header is never cached.
      hash = hash * 37 + (name != null ? name.hashCode() : 0);
      hash = hash * 37 + (value != null ? value.hashCode() : 0);
      result = hash;
      hashCode = hash;
    }
    return result;
  }

}
