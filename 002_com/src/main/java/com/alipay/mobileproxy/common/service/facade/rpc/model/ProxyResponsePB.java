/*
 * Wire protobuf message for the proxy's reply: a nested ProxyResultPB outcome, the HTTP headers
 * and body, and an overall status string. Fields are set per tag through fillTagValue, copied
 * field by field by the copy constructor, and compared with equals and a hashCode cached in the
 * inherited field.
 */
package com.alipay.mobileproxy.common.service.facade.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ProxyResponsePB extends Message {

  public static final String DEFAULT_STATUS = "";

  public static final List<ProxyHeaderPB> DEFAULT_HEADERS = Collections.emptyList();
  public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

  /**
   * Tag numbers differ from ProxyRequestPB: here tag 1 is the nested result message, headers is 2,
   * body is 3 and status is 4.
   */
  public static final int TAG_RESULT = 1;
  public static final int TAG_HEADERS = 2;
  public static final int TAG_BODY = 3;
  public static final int TAG_STATUS = 4;





  /**
   *
   * 是否代理成功、失败原因等信息
   *
   *
   */

  public ProxyResultPB result;




  /**
   *
   * HTTP包头
   *
   *
   */

  public List<ProxyHeaderPB> headers;




  /**
   *
   * HTTP包体
   *
   *
   */

  public ByteString body;




  /**
   *
   * 整个包的状态
   *
   *
   */

  public String status;



  public ProxyResponsePB() {}

  public ProxyResponsePB(ProxyResponsePB other) {
    super();
    if (other == null) {
      return;
    }
    // The nested result and the body are shared by reference; only the headers list is rebuilt
    // through copyOf.
    result  = other.result;
    headers = copyOf(other.headers);
    body  = other.body;
    status  = other.status;
  }





    /**
     * Returns this so calls can be chained; tags other than 1 to 4 are ignored, and a value of the
     * wrong type throws ClassCastException.
     */
    public final ProxyResponsePB fillTagValue(int tag, Object obj) {
      switch (tag) {
          case TAG_RESULT:
           result = (ProxyResultPB) obj;
           break;
          case TAG_HEADERS:
           // Stored as an immutable copy, so changes to the passed list do not reach this message.
           headers = immutableCopyOf((List<ProxyHeaderPB>) obj);
           break;
          case TAG_BODY:
           body = (ByteString) obj;
            break;
          case TAG_STATUS:
           status = (String) obj;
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
    if (!(obj instanceof ProxyResponsePB)) {
      return false;
    }
    ProxyResponsePB other = (ProxyResponsePB) obj;



    return
    equals(result,other.result ) &&
    equals(headers,other.headers ) &&
    equals(body,other.body ) &&
    equals(status,other.status ) &&
     true;
  }

  @Override
  public final int hashCode() {
    // The local variable is also named result, so below the field is reached as this.result.
    int result = hashCode;
    if (result == 0) {
      int hash = 0;
      hash = hash * 37 + (this.result != null ? this.result.hashCode() : 0);
      // As in ProxyRequestPB, a null headers list adds 1 to match an empty list's hash; with all
      // fields null the hash goes 0, 1, 37, 1369.
      hash = hash * 37 + (headers != null ? headers.hashCode() : 1);
      hash = hash * 37 + (body != null ? body.hashCode() : 0);
      hash = hash * 37 + (status != null ? status.hashCode() : 0);
      result = hash;
      hashCode = hash;
    }
    return result;
  }

}
