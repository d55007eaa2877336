/*
 * Wire response message returning a list of Experiment entries with identification code and status
 * code strings. Fields arrive by tag number through fillTagValue. The copy constructor, equals and
 * hashCode all cover the same three fields, and after the first computation the hash is cached in
 * the inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ABTestConfigResponse extends Message
{
  public static final List<Experiment> DEFAULT_EXPERIMENT_LIST = Collections.emptyList();
  public static final String DEFAULT_IDENTIFICATION_CODE = "";
  public static final String DEFAULT_STATUS_CODE = "";
  /**
   * Tag numbers jump from 1 to 8, and the cases in fillTagValue must stay in step with these
   * constants.
   */
  public static final int TAG_EXPERIMENT_LIST = 1;
  public static final int TAG_IDENTIFICATION_CODE = 8;
  public static final int TAG_STATUS_CODE = 9;

  public List<Experiment> experiment_list;

  public String identification_code;

  public String status_code;

  public ABTestConfigResponse()
  {
  }

  public ABTestConfigResponse(ABTestConfigResponse source)
  {
    super();
    if (source != null)
    {
      this.experiment_list = copyOf(source.experiment_list);
      this.identification_code = source.identification_code;
      this.status_code = source.status_code;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ABTestConfigResponse))
      return false;
    ABTestConfigResponse that = (ABTestConfigResponse)other;
    return equals(this.experiment_list, that.experiment_list)
        && equals(this.identification_code, that.identification_code)
        && equals(this.status_code, that.status_code);
  }

  /** Sets the field with the given tag number. */
  public final ABTestConfigResponse fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 1:
      // Tag 1 expects a List of Experiment; the raw cast accepts any List, and a value that is not
      // a List throws ClassCastException.
      this.experiment_list = immutableCopyOf((List)tagValue);
      break;
    case 8:
      this.identification_code = (String)tagValue;
      break;
    case 9:
      this.status_code = (String)tagValue;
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
    // Zero marks an uncomputed hash. fillTagValue does not clear the cached value, so fill all
    // fields before the first hashCode call.
    if (result == 0)
    {
      result = this.experiment_list != null ? this.experiment_list.hashCode() : 1;
      result = result * 37 + (this.identification_code != null ? this.identification_code.hashCode() : 0);
      result = result * 37 + (this.status_code != null ? this.status_code.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
