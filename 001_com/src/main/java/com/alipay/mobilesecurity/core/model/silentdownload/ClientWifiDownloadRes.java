/*
 * Wire protobuf response with a required success flag at tag 1 and an optional Wi-Fi flag at tag
 * 2, supporting copy, tag-based fill, equality and a cached hash.
 */
package com.alipay.mobilesecurity.core.model.silentdownload;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClientWifiDownloadRes extends Message {

    /**
     * These defaults are not applied to the fields, so success stays null until set even though
     * its field is marked REQUIRED.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_ISWIFI = Integer.valueOf(0);
    /**
     * Match the ProtoField tags below and the cases handled in fillTagValue.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_ISWIFI = 2;

    /**
     * 是否成功
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public Boolean success;

    /**
     * 当前wifi是否可用
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer isWifi;

    public ClientWifiDownloadRes() {
      super();
    }

    public ClientWifiDownloadRes(ClientWifiDownloadRes builder) {
      super();
      // A null source leaves both fields null instead of throwing.
      if (builder == null) return;
      success = builder.success;
      isWifi = builder.isWifi;
    }

    /**
     * Sets the field for the given tag and returns this; tags other than 1 and 2 are ignored, and
     * a wrong value type throws ClassCastException.
     */
    public final ClientWifiDownloadRes fillTagValue(final int tag, final Object value) {
      switch (tag) {
        case 1:
          this.success = (Boolean) value;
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
      if (!(o instanceof ClientWifiDownloadRes)) return false;
      ClientWifiDownloadRes other = (ClientWifiDownloadRes) o;
      // Fields are compared with the base Message equals helper, so matching nulls count as equal.
      return equals(success, other.success)
          && equals(isWifi, other.isWifi);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      // Zero marks an uncomputed hash: success false with isWifi null gives 1237*37 = 45769, which
      // is cached; a message whose fields are both null hashes to 0 and is recomputed every time.
      if (result == 0) {
        result = (success != null ? success.hashCode() : 0) * 37
          + (isWifi != null ? isWifi.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

}
