/*
 * Models a Wire protobuf message of five optional strings, which can be set directly, copied from
 * another instance, or assigned one tag at a time through fillTagValue, which returns the same
 * instance for chaining. No coordinate is parsed or range-checked here, so longitude and latitude
 * stay as text. equals and hashCode visit passId, longitude, latitude, specificScene and
 * modelVersion in tag order, and hashCode caches its fold in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request keyed by passId, with an optional position, scene and model version, all carried as
 * strings. Tags 1 to 5 must stay in step with the TAG_ constants and the cases in fillTagValue.
 */
public final class CardInfoRequest extends Message
{
  public static final String DEFAULT_LATITUDE = "";
  public static final String DEFAULT_LONGITUDE = "";
  public static final String DEFAULT_MODELVERSION = "";
  public static final String DEFAULT_PASSID = "";
  public static final String DEFAULT_SPECIFICSCENE = "";
  /**
   * Longitude is tag 2 and latitude tag 3, the reverse of their declaration order below;
   * fillTagValue and the annotations agree with these values.
   */
  public static final int TAG_LATITUDE = 3;
  public static final int TAG_LONGITUDE = 2;
  public static final int TAG_MODELVERSION = 5;
  public static final int TAG_PASSID = 1;
  public static final int TAG_SPECIFICSCENE = 4;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String latitude;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String longitude;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String passId;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String specificScene;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String modelVersion;

  public CardInfoRequest()
  {
  }

  public CardInfoRequest(CardInfoRequest request)
  {
    super();
    // A null source gives the same all-null instance as the no-argument constructor.
    if (request == null)
      return;
    this.passId = request.passId;
    this.longitude = request.longitude;
    this.latitude = request.latitude;
    this.specificScene = request.specificScene;
    this.modelVersion = request.modelVersion;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardInfoRequest))
      return false;
    CardInfoRequest request = (CardInfoRequest)other;
    return (equals(this.passId, request.passId)) && (equals(this.longitude, request.longitude)) && (equals(this.latitude, request.latitude)) && (equals(this.specificScene, request.specificScene)) && (equals(this.modelVersion, request.modelVersion));
  }

  /**
   * Unknown tags change nothing. A wrong-typed value for tags 1 to 5 throws ClassCastException
   * before the field is touched.
   */
  public final CardInfoRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.passId = ((String)value);
      break;
    case 2:
      this.longitude = ((String)value);
      break;
    case 3:
      this.latitude = ((String)value);
      break;
    case 4:
      this.specificScene = ((String)value);
      break;
    case 5:
      this.modelVersion = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // The fold is computed only while the cached value is 0. For example, a request with only
    // passId = "a" folds to 97 * 37^4 = 181793617, which is then stored.
    if (result == 0)
    {
      result = this.passId != null ? this.passId.hashCode() : 0;
      result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      result = result * 37 + (this.specificScene != null ? this.specificScene.hashCode() : 0);
      result = result * 37 + (this.modelVersion != null ? this.modelVersion.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
