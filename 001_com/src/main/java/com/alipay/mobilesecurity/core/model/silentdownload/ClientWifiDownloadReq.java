/*
 * Wire protobuf message with two optional fields, a user id and a Wi-Fi flag, mapped to tags 1 and
 * 2, with copy, tag-based fill, equality and a cached hash.
 */
package com.alipay.mobilesecurity.core.model.silentdownload;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询是否wifi状态
 */
public final class ClientWifiDownloadReq extends Message {

    /**
     * The defaults are not applied to the fields, which stay null until set.
     */
    public static final Integer DEFAULT_ISWIFI = Integer.valueOf(0);
    public static final String DEFAULT_USERID = "";
    /**
     * These match the ProtoField tags on the fields below and the cases in fillTagValue.
     */
    public static final int TAG_USERID = 1;
    public static final int TAG_ISWIFI = 2;

    /**
     * 用户号
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String userid;

    /**
     * 当前wifi是否可用
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer isWifi;

    public ClientWifiDownloadReq() {
      super();
    }

    public ClientWifiDownloadReq(ClientWifiDownloadReq builder) {
      super();
      // A null source yields an empty message, not an exception.
      if (builder == null) return;
      userid = builder.userid;
      isWifi = builder.isWifi;
    }

    /**
     * Sets one field by tag number and returns this so calls can be chained; an unknown tag is
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final ClientWifiDownloadReq fillTagValue(final int tag, final Object value) {
      switch (tag) {
        case 1:
          this.userid = (String) value;
          return this;
        case 2:
          this.isWifi = (Integer) value;
          return this;
        default:
          return this;
      }
    }

    @Override
    public final boolean equals(final Object o) {
      if (o == this) return true;
      if (!(o instanceof ClientWifiDownloadReq)) return false;
      ClientWifiDownloadReq other = (ClientWifiDownloadReq) o;
      // Uses the base Message equals helper so that two null fields compare as equal.
      return equals(userid, other.userid)
          && equals(isWifi, other.isWifi);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      // Zero means not yet computed: userid "a" with isWifi 1 gives 97*37+1 = 3590, which is then
      // cached; null userid with isWifi 0 gives 0, so the hash is recomputed on every call.
      if (result == 0) {
        result = (userid != null ? userid.hashCode() : 0) * 37
          + (isWifi != null ? isWifi.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

}
