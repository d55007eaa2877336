/*
 * Holds a shop photo query reply as a Wire protobuf message with four fields on tags 1 to 4: a
 * success flag, a result code, a description and a list of photo groups. fillTagValue sets one
 * field per tag, and the copy constructor builds a new reply from an existing one. equals and
 * hashCode cover all four fields, and the hash is cached in the inherited hashCode field after its
 * first computation.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.alipay.ap.apshopcenter.common.service.rpc.model.ShopPhotoGroupPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShopPhotoQueryResponsePB extends Message {
  public static final String DEFAULT_DESC = "";
  public static final String DEFAULT_RESULTCODE = "";

  public static final List<ShopPhotoGroupPB> DEFAULT_SHOPPHOTOGROUPS = Collections.emptyList();

  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final int TAG_DESC = 3;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SHOPPHOTOGROUPS = 4;
  public static final int TAG_SUCCESS = 1;

  @ProtoField(tag=3, type=Datatype.STRING)
  public String desc;

  @ProtoField(tag=2, type=Datatype.STRING)
  public String resultCode;

  @ProtoField(label=Label.REPEATED, tag=4)
  public List<ShopPhotoGroupPB> shopPhotoGroups;

  @ProtoField(tag=1, type=Datatype.BOOL)
  public Boolean success;

  public ShopPhotoQueryResponsePB()
  {
  }

  /**
   * A null source leaves all fields null. shopPhotoGroups passes through copyOf, and the rest are
   * assigned directly.
   */
  public ShopPhotoQueryResponsePB(ShopPhotoQueryResponsePB source)
  {
    super();
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.desc = source.desc;
    this.shopPhotoGroups = copyOf(source.shopPhotoGroups);
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopPhotoQueryResponsePB))
      return false;
    ShopPhotoQueryResponsePB that = (ShopPhotoQueryResponsePB)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.desc, that.desc)) && (equals(this.shopPhotoGroups, that.shopPhotoGroups));
  }

  /**
   * Sets the field for tag and returns this. Unknown tags are ignored, and a value of the wrong
   * type throws ClassCastException.
   */
  public final ShopPhotoQueryResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      return this;
    case 1:
      this.success = ((Boolean)value);
      return this;
    case 2:
      this.resultCode = ((String)value);
      return this;
    case 3:
      this.desc = ((String)value);
      return this;
    // Tag 4 leaves the switch and reaches the assignment below, which stores the list through
    // immutableCopyOf.
    case 4:
    }
    this.shopPhotoGroups = immutableCopyOf((List)value);
    return this;
  }

  public final int hashCode()
  {
    // Folds the hashes in tag order as h = h * 37 + next. A null list counts 1 and other nulls
    // count 0.
    int result = this.hashCode;
    // a cached value of 0 means the hash has not been computed yet
    if (result == 0)
    {
      int successHash;
      if (this.success != null)
        successHash = this.success.hashCode();
      else
        successHash = 0;
      int resultCodeHash;
      if (this.resultCode != null)
        resultCodeHash = this.resultCode.hashCode();
      else
        resultCodeHash = 0;
      int descHash = 0;
      if (this.desc != null)
        descHash = this.desc.hashCode();
      int shopPhotoGroupsHash;
      if (this.shopPhotoGroups != null)
        shopPhotoGroupsHash = this.shopPhotoGroups.hashCode();
      else
        shopPhotoGroupsHash = 1;
      // With all fields null, the result is 1, coming only from the null shopPhotoGroups.
      result = (shopPhotoGroupsHash + ((resultCodeHash + successHash * 37) * 37 + descHash) * 37);
      this.hashCode = result;
    }
    return result;
  }
}
