/*
 * Holds a probing configuration as a Wire protobuf message: the Boolean detec_switch, the integer
 * detection_intervalue and a repeated list of NetWorkDetecItem messages. The copy constructor and
 * fillTagValue set the fields. equals and hashCode compare and hash all three, and the hash is
 * cached after the first computation.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NetWorkDetectionSetting extends Message
{
  public static final Boolean DEFAULT_DETEC_SWITCH = Boolean.valueOf(false);
  public static final Integer DEFAULT_DETECTION_INTERVALUE = Integer.valueOf(0);
  /**
   * The default item list is the shared immutable empty list from Collections.emptyList.
   */
  public static final List<NetWorkDetecItem> DEFAULT_NETWORK_DETEC_ITEM = Collections.emptyList();
  public static final int TAG_DETEC_SWITCH = 1;
  public static final int TAG_DETECTION_INTERVALUE = 2;
  public static final int TAG_NETWORK_DETEC_ITEM = 3;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean detec_switch;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer detection_intervalue;

  @ProtoField(tag=3, label=Message.Label.REPEATED)
  public List<NetWorkDetecItem> network_detec_item;

  public NetWorkDetectionSetting()
  {
  }

  public NetWorkDetectionSetting(NetWorkDetectionSetting builder)
  {
    super();
    // A null source leaves all three fields null. Otherwise the list goes through copyOf here,
    // while fillTagValue uses immutableCopyOf.
    if (builder != null) {
      this.detec_switch = builder.detec_switch;
      this.detection_intervalue = builder.detection_intervalue;
      this.network_detec_item = copyOf(builder.network_detec_item);
    }
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof NetWorkDetectionSetting))
      return false;
    NetWorkDetectionSetting other = (NetWorkDetectionSetting)obj;
    return (equals(this.detec_switch, other.detec_switch)) && (equals(this.detection_intervalue, other.detection_intervalue)) && (equals(this.network_detec_item, other.network_detec_item));
  }

  public final NetWorkDetectionSetting fillTagValue(int tag, Object value)
  {
    // Tag 3 expects a List, but the cast is raw, so its elements are not checked against
    // NetWorkDetecItem here. Unknown tags are ignored.
    switch (tag)
    {
    case TAG_DETEC_SWITCH:
      this.detec_switch = ((Boolean)value);
      break;
    case TAG_DETECTION_INTERVALUE:
      this.detection_intervalue = ((Integer)value);
      break;
    case TAG_NETWORK_DETEC_ITEM:
      this.network_detec_item = immutableCopyOf((List)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // Uses the inherited hashCode field as a cache with 0 meaning unset, so set the fields before
    // the first call.
    int result = this.hashCode;
    if (result == 0)
    {
      int detecSwitchHash = this.detec_switch != null ? this.detec_switch.hashCode() : 0;
      int intervalHash = this.detection_intervalue != null ? this.detection_intervalue.hashCode() : 0;
      // A null list adds 1, the same as an empty list. Example: detec_switch false (Boolean hash
      // 1237), interval 10 and a null list give (10 + 1237*37)*37 + 1 = 1693824.
      int itemsHash = this.network_detec_item != null ? this.network_detec_item.hashCode() : 1;
      result = itemsHash + (intervalHash + detecSwitchHash * 37) * 37;
      this.hashCode = result;
    }
    return result;
  }
}
