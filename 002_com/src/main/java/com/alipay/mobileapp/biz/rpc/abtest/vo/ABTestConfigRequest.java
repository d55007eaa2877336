/*
 * Wire request message carrying a list of ClientParam entries plus product name and identification
 * code strings. Decoding code sets each field by tag number through fillTagValue, and the copy
 * constructor clones another request. equals and hashCode compare and hash the same three fields
 * in the same order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ABTestConfigRequest extends Message
{
  public static final String DEFAULT_IDENTIFICATION_CODE = "";
  /**
   * These defaults are declared, but no constructor here assigns them, so a new request's fields
   * start null.
   */
  public static final List<ClientParam> DEFAULT_PARAMS = Collections.emptyList();
  public static final String DEFAULT_PRODUCT_NAME = "";
  public static final int TAG_IDENTIFICATION_CODE = 9;
  public static final int TAG_PARAMS = 1;
  public static final int TAG_PRODUCT_NAME = 8;

  public String identification_code;

  public List<ClientParam> params;

  public String product_name;

  public ABTestConfigRequest()
  {
  }

  public ABTestConfigRequest(ABTestConfigRequest source)
  {
    super();
    if (source != null)
    {
      this.params = copyOf(source.params);
      this.product_name = source.product_name;
      this.identification_code = source.identification_code;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ABTestConfigRequest))
      return false;
    ABTestConfigRequest that = (ABTestConfigRequest)other;
    return equals(this.params, that.params)
        && equals(this.product_name, that.product_name)
        && equals(this.identification_code, that.identification_code);
  }

  /** Sets the field with the given tag number. */
  public final ABTestConfigRequest fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 1:
      // A value for tag 1 must be a List, or the cast throws ClassCastException; unknown tags
      // reach default and are ignored.
      this.params = immutableCopyOf((List)tagValue);
      break;
    case 8:
      this.product_name = (String)tagValue;
      break;
    case 9:
      this.identification_code = (String)tagValue;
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
    if (result == 0)
    {
      // A null params list hashes as 1, so a request with all fields null hashes to (1*37+0)*37+0
      // = 1369.
      result = this.params != null ? this.params.hashCode() : 1;
      result = result * 37 + (this.product_name != null ? this.product_name.hashCode() : 0);
      result = result * 37 + (this.identification_code != null ? this.identification_code.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
