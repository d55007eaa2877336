/*
 * Wire protobuf message for the outcome of a proxy call: a success flag, an error code and an
 * error message. It is filled tag by tag through fillTagValue, can be copied from another
 * instance, and defines value equality with a hash cached after first use.
 */
package com.alipay.mobileproxy.common.service.facade.rpc.model;

import com.squareup.wire.Message;

public final class ProxyResultPB extends Message {

  /**
   * The default success is false, but the field itself starts as a null Boolean until a value is
   * set.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_ERRORCODE = "";
  public static final String DEFAULT_ERRORMSG = "";

  public static final int TAG_SUCCESS = 1;
  public static final int TAG_ERRORCODE = 2;
  public static final int TAG_ERRORMSG = 3;





  /**
   *
   * 是否成功
   *
   *
   */

  public Boolean success;




  /**
   *
   * 错误代码
   *
   *
   */

  public String errorCode;




  /**
   *
   * 错误信息
   *
   *
   */

  public String errorMsg;



  public ProxyResultPB() {}

  public ProxyResultPB(ProxyResultPB other) {
    super();
    if (other == null) {
      return;
    }
    success  = other.success;
    errorCode  = other.errorCode;
    errorMsg  = other.errorMsg;
  }





    public final ProxyResultPB fillTagValue(int tag, Object obj) {
      switch (tag) {
          case TAG_SUCCESS:
           // The value is cast to Boolean, so it must be a boxed Boolean; any other type throws
           // ClassCastException.
           success = (Boolean) obj;
            break;
          case TAG_ERRORCODE:
           errorCode = (String) obj;
            break;
          case TAG_ERRORMSG:
           errorMsg = (String) obj;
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
    if (!(obj instanceof ProxyResultPB)) {
      return false;
    }
    ProxyResultPB other = (ProxyResultPB) obj;



    return
    equals(success,other.success ) &&
    equals(errorCode,other.errorCode ) &&
    equals(errorMsg,other.errorMsg ) &&
     true;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      int hash = 0;
      // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0; with both
      // strings null, a successful result hashes to 1231*37*37 = 1685239.
      hash = hash * 37 + (success != null ? success.hashCode() : 0);
      hash = hash * 37 + (errorCode != null ? errorCode.hashCode() : 0);
      hash = hash * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
      result = hash;
      hashCode = hash;
    }
    return result;
  }

}
