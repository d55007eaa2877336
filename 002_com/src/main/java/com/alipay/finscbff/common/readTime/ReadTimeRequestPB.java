/*
 * Wire message carrying a read-status update request: stock code, read-mark type, timestamp and
 * channel under field numbers 1 to 4. fillTagValue sets one field by number, and the copy
 * constructor copies all four. equals and hashCode cover the same four fields.
 */
package com.alipay.finscbff.common.readTime;

import com.squareup.wire.Message;

public final class ReadTimeRequestPB extends Message {

  public static final String DEFAULT_STOCKCODE = "";

  public static final String DEFAULT_INFOTYPE = "";

  /**
   * A boxed Long default; the timestamp field itself stays null until set.
   */
  public static final Long DEFAULT_TIMESTAMP = 0L;

  public static final String DEFAULT_CHANNEL = "";

  public static final int TAG_STOCKCODE = 1;

  public static final int TAG_INFOTYPE = 2;

  public static final int TAG_TIMESTAMP = 3;

  public static final int TAG_CHANNEL = 4;

  /**
   * 股票代码
   */
  public String stockCode;
  /**
   * 已读标识类型
   */
  public String infoType;
  /**
   * 时间戳
   */
  public Long timestamp;
  /**
   * 渠道标识
   */
  public String channel;

  public ReadTimeRequestPB() {
  }

  public ReadTimeRequestPB(ReadTimeRequestPB readTimeRequestPB) {
    super();
    if (readTimeRequestPB != null) {
      stockCode = readTimeRequestPB.stockCode;
      infoType = readTimeRequestPB.infoType;
      timestamp = readTimeRequestPB.timestamp;
      channel = readTimeRequestPB.channel;
    }
  }

  /**
   * Numbers outside 1 to 4 change nothing; a value of the wrong type, such as an Integer for tag
   * 3, throws ClassCastException.
   */
  public final ReadTimeRequestPB fillTagValue(int fieldNumber, Object value) {
    switch(fieldNumber) {
      case TAG_STOCKCODE:
      stockCode = (String) value;
        break;
      case TAG_INFOTYPE:
      infoType = (String) value;
        break;
      case TAG_TIMESTAMP:
      timestamp = (Long) value;
        break;
      case TAG_CHANNEL:
      channel = (String) value;
        break;
      default: break;
    }
    return this;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReadTimeRequestPB)) {
      return false;
    }
    ReadTimeRequestPB other = (ReadTimeRequestPB) o;
    return equals(stockCode, other.stockCode)
     && equals(infoType, other.infoType)
     && equals(timestamp, other.timestamp)
     && equals(channel, other.channel)
    ;
  }

  public final int hashCode() {
    int result = hashCode ;
    // Zero means unset; with all fields null the sum stays 0, so nothing is cached and the hash is
    // recomputed on each call.
    if (result == 0) {
      result = (stockCode != null ? stockCode.hashCode() : 0);
      result = result * 37 + (infoType != null ? infoType.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
