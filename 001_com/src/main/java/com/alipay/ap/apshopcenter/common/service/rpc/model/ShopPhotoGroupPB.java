/*
 * Groups a name with a repeated list of ShopPhotoPB as a Wire protobuf message; fillTagValue sets
 * either field by tag, and equals and hashCode cover both.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShopPhotoGroupPB extends Message
{
  public static final String DEFAULT_GROUPNAME = "";

  public static final List<ShopPhotoPB> DEFAULT_SHOPPHOTOS = Collections.emptyList();
  public static final int TAG_GROUPNAME = 1;
  public static final int TAG_SHOPPHOTOS = 2;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public List<ShopPhotoPB> shopPhotos;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String groupName;

  public ShopPhotoGroupPB()
  {
  }

  /**
   * A null argument yields an instance with both fields null; the photo list goes through the
   * inherited copyOf helper.
   */
  public ShopPhotoGroupPB(ShopPhotoGroupPB message)
  {
    super();
    if (message == null)
      return;
    this.groupName = message.groupName;
    this.shopPhotos = copyOf(message.shopPhotos);
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopPhotoGroupPB))
      return false;
    ShopPhotoGroupPB that = (ShopPhotoGroupPB)other;
    return (equals(this.groupName, that.groupName)) && (equals(this.shopPhotos, that.shopPhotos));
  }

  public final ShopPhotoGroupPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 2:
      // The raw List is passed through immutableCopyOf before it is stored; a non-List value
      // throws ClassCastException.
      this.shopPhotos = immutableCopyOf((List)value);
      return this;
    case 1:
      this.groupName = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      int groupNameHash = this.groupName != null ? this.groupName.hashCode() : 0;
      // A null list counts as 1, as an empty list does, so with groupName null both give 1.
      // Otherwise the result is the list hash plus groupName's hash times 37.
      result = (this.shopPhotos != null ? this.shopPhotos.hashCode() : 1) + groupNameHash * 37;
      this.hashCode = result;
    }
    return result;
  }
}
