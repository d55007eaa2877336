/*
 * Wire Message result for setting an area, with success, result code, description and showArea at
 * tags 1 to 4. Instances are filled through fillTagValue or copied from another one. equals and
 * hashCode span all four fields, and the hash is cached in the inherited hashCode field once it is
 * nonzero.
 */
package com.alipay.mobilerelation.rpc.response;

import com.squareup.wire.Message;

public final class SetAreaResultPB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = 100;
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_SHOWAREA = "";
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SHOWAREA = 4;
  public static final int TAG_SUCCESS = 1;

  public Boolean success;

  public Integer resultCode;

  public String resultDesc;

  public String showArea;

  public SetAreaResultPB()
  {
  }

  public SetAreaResultPB(SetAreaResultPB SetAreaResult)
  {
    super();
    if (SetAreaResult != null)
    {
      this.success = SetAreaResult.success;
      this.resultCode = SetAreaResult.resultCode;
      this.resultDesc = SetAreaResult.resultDesc;
      this.showArea = SetAreaResult.showArea;
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SetAreaResultPB))
      return false;
    SetAreaResultPB localSetAreaResultVO = (SetAreaResultPB)obj;
    return (
      equals(this.success, localSetAreaResultVO.success)) && 
      (equals(this.resultCode, localSetAreaResultVO.resultCode)) && 
      (equals(this.resultDesc, localSetAreaResultVO.resultDesc)) && 
      (equals(this.showArea, localSetAreaResultVO.showArea)
      );
  }

  /**
   * Tag 1 takes a Boolean, tag 2 an Integer, and tags 3 and 4 Strings. A wrong type throws
   * ClassCastException, an unknown tag is ignored, and this is returned.
   */
  public final SetAreaResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((Integer)value);
      break;
    case 3:
      this.resultDesc = ((String)value);
      break;
    case 4:
      this.showArea = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // Folds the fields as ((success*37+resultCode)*37+resultDesc)*37+showArea with null counted as
    // 0. For example, success true (1231) with the rest null gives 45547, then 1685239, then
    // 62353843.
    int i = this.hashCode;
    if (i != 0)
      return i;
    if (this.success != null)
      i = this.success.hashCode();
    else
      i = 0;
    int j = i * 37;
    if (this.resultCode != null)
      i = this.resultCode.hashCode();
    else
      i = 0;
    int k = (i + j) * 37;
    if (this.resultDesc != null)
      i = this.resultDesc.hashCode();
    else
      i = 0;
    int m = (i + k) * 37;
    if (this.showArea != null)
      i = this.showArea.hashCode();
    else
      i = 0;
    this.hashCode = (i + m);
    return this.hashCode;
  }
}
