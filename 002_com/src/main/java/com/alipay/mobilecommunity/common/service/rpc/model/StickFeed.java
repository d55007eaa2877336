/*
 * Represents one stuck feed entry as a Wire protobuf message with four nullable fields on tags 1
 * to 4, three Strings and an Integer. Fields are set by tag through fillTagValue or written
 * directly; equals and a cached hashCode visit them in tag order.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class StickFeed extends Message
{
  public static final String DEFAULT_DIGEST = "";
  public static final String DEFAULT_FEEDID = "";
  public static final String DEFAULT_SCHEMA = "";
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  public static final int TAG_DIGEST = 3;
  public static final int TAG_FEEDID = 1;
  public static final int TAG_SCHEMA = 4;
  public static final int TAG_TYPE = 2;

  public String digest;

  public String feedId;

  public String schema;

  /**
   * type is the only Integer field, so fillTagValue case 2 needs an Integer; a Long there throws
   * ClassCastException.
   */
  public Integer type;

  public StickFeed()
  {
  }

  /**
   * Copies the four references from source, or leaves every field null when source is null.
   */
  public StickFeed(StickFeed source)
  {
    super();
    if (source == null)
      return;
    this.feedId = source.feedId;
    this.type = source.type;
    this.digest = source.digest;
    this.schema = source.schema;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof StickFeed))
      return false;
    StickFeed otherFeed = (StickFeed)other;
    return (equals(this.feedId, otherFeed.feedId)) && (equals(this.type, otherFeed.type)) && (equals(this.digest, otherFeed.digest)) && (equals(this.schema, otherFeed.schema));
  }

  /**
   * Returns this after setting the tagged field, so calls chain; tags other than 1 to 4 change
   * nothing.
   */
  public final StickFeed fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.feedId = ((String)value);
      break;
    case 2:
      this.type = ((Integer)value);
      break;
    case 3:
      this.digest = ((String)value);
      break;
    case 4:
      this.schema = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // With all fields null each step gives 0 * 37 + 0 = 0; the stored 0 then looks uncomputed,
      // so the hash is rebuilt on every call.
      i = this.feedId != null ? this.feedId.hashCode() : 0;
      i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
      i = i * 37 + (this.digest != null ? this.digest.hashCode() : 0);
      i = i * 37 + (this.schema != null ? this.schema.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
