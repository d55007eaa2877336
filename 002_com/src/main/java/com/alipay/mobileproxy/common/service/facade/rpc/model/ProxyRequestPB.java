/*
 * Wire protobuf message for a request sent to a proxy: a target URL, the server IP to reach it by,
 * the client-to-proxy method, a header list and a raw body. Values arrive per tag through
 * fillTagValue, and equals and hashCode cover every field, with the hash cached in the inherited
 * hashCode field.
 */
package com.alipay.mobileproxy.common.service.facade.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ProxyRequestPB extends Message {

  public static final String DEFAULT_TARGETURL = "";
  public static final String DEFAULT_TARGETSERVERIP = "";
  public static final String DEFAULT_PROXYMETHOD = "";

  /**
   * Default values for the list and body fields, held as empty constants; the instance fields
   * themselves start as null.
   */
  public static final List<ProxyHeaderPB> DEFAULT_HEADERS = Collections.emptyList();
  public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

  /**
   * Field numbers used by fillTagValue: tags 1 to 3 are strings, tag 4 is a list of ProxyHeaderPB
   * and tag 5 is raw bytes.
   */
  public static final int TAG_TARGETURL = 1;
  public static final int TAG_TARGETSERVERIP = 2;
  public static final int TAG_PROXYMETHOD = 3;
  public static final int TAG_HEADERS = 4;
  public static final int TAG_BODY = 5;





  /**
   *
   * 目标URL，代理服务器需要把请求代理到目标URL
   *
   *
   */

  public String targetUrl;




  /**
   *
   * 访问目标URL的IP
   *
   *
   */

  public String targetServerIp;




  /**
   *
   * 客户端到proxy的通信方法字段
   *
   *
   */

  public String proxyMethod;




  /**
   *
   * 请求头部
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



  public ProxyRequestPB() {}

  public ProxyRequestPB(ProxyRequestPB other) {
    super();
    if (other == null) {
      return;
    }
    targetUrl  = other.targetUrl;
    targetServerIp  = other.targetServerIp;
    proxyMethod  = other.proxyMethod;
    // copyOf gives the copy its own header list instead of sharing the other's, but the header
    // elements inside it are still the same objects.
    headers = copyOf(other.headers);
    // ByteString is immutable, so sharing the body reference between the two messages is enough.
    body  = other.body;
  }





    /**
     * Assigns the value for the given tag and returns this; unknown tags fall to default and
     * change nothing, and a value of the wrong type throws ClassCastException.
     */
    public final ProxyRequestPB fillTagValue(int tag, Object obj) {
      switch (tag) {
          case TAG_TARGETURL:
           targetUrl = (String) obj;
            break;
          case TAG_TARGETSERVERIP:
           targetServerIp = (String) obj;
            break;
          case TAG_PROXYMETHOD:
           proxyMethod = (String) obj;
            break;
          case TAG_HEADERS:
           // The list is stored as an immutable copy, so later changes to the caller's list do not
           // reach this message.
           headers = immutableCopyOf((List<ProxyHeaderPB>) obj);
           break;
          case TAG_BODY:
           body = (ByteString) obj;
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
    if (!(obj instanceof ProxyRequestPB)) {
      return false;
    }
    ProxyRequestPB other = (ProxyRequestPB) obj;



    // Fields are compared in declaration order with the inherited null-tolerant equals helper; the
    // trailing true only closes the chain.
    return
    equals(targetUrl,other.targetUrl ) &&
    equals(targetServerIp,other.targetServerIp ) &&
    equals(proxyMethod,other.proxyMethod ) &&
    equals(headers,other.headers ) &&
    equals(body,other.body ) &&
     true;
  }

  @Override
  public final int hashCode() {
    // A cached value of zero means not yet computed, so the hash is built once and then reused.
    int result = hashCode;
    if (result == 0) {
      int hash = 0;
      hash = hash * 37 + (targetUrl != null ? targetUrl.hashCode() : 0);
      hash = hash * 37 + (targetServerIp != null ? targetServerIp.hashCode() : 0);
      hash = hash * 37 + (proxyMethod != null ? proxyMethod.hashCode() : 0);
      // A null headers list adds 1, the same as an empty list's hash, so null and empty headers
      // hash alike; with every field null the hash goes 0, 0, 0, 1, then 1*37+0 = 37.
      hash = hash * 37 + (headers != null ? headers.hashCode() : 1);
      hash = hash * 37 + (body != null ? body.hashCode() : 0);
      result = hash;
      hashCode = hash;
    }
    return result;
  }

}
