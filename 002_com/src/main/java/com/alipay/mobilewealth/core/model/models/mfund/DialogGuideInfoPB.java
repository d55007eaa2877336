/*
 * Holds three strings, guideText, content and schema, as a Wire protobuf message. fillTagValue
 * writes one field for each of tags 6, 7 and 8 and returns this, and the copy constructor copies
 * all three. equals and hashCode both walk guideText, content and schema in that order, so equal
 * messages hash equal. An all-null message hashes to 0, which the cache treats as unset, so that
 * case is recomputed on every call.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class DialogGuideInfoPB extends Message {
  public static final String DEFAULT_CONTENT = "";
  public static final String DEFAULT_GUIDETEXT = "";
  public static final String DEFAULT_SCHEMA = "";
  public static final int TAG_CONTENT = 7;
  public static final int TAG_GUIDETEXT = 6;
  public static final int TAG_SCHEMA = 8;
  public String content;
  public String guideText;
  public String schema;

  public DialogGuideInfoPB() {}

  /**
   * A null other leaves all three fields null, the same as the no-arg constructor.
   */
  public DialogGuideInfoPB(DialogGuideInfoPB other) {
    super();
    if (other != null) {
      this.guideText = other.guideText;
      this.content = other.content;
      this.schema = other.schema;
    }
  }

  /**
   * Only another DialogGuideInfoPB can be equal. The fields are compared null-safely and the
   * comparison stops at the first mismatch.
   */
  @Override
  public final boolean equals(Object object){
      boolean result = true;
      if (object == this)
    {
        return true;
      }if (!(object instanceof DialogGuideInfoPB))
        return false;
      DialogGuideInfoPB other = (DialogGuideInfoPB)object;
      if (!equals(this.guideText, other.guideText))
            result = false;

        else if (!equals(this.content, other.content))
            result = false;

        else if (!equals(this.schema, other.schema)){
            result = false;
        }
        else
            result = true;

        return result;
    }

  /**
   * An unknown tag returns this unchanged. A value that is not a String throws ClassCastException,
   * and null clears the field.
   */
  public final DialogGuideInfoPB fillTagValue(int tag, Object value){
      switch(tag) {
          default:
              return this;
          case TAG_CONTENT:
              this.content = ((String)value);
              break;
          case TAG_GUIDETEXT:
              this.guideText = ((String)value);
              break;
          case TAG_SCHEMA:
              this.schema = ((String)value);
              break;
      }
      return this;
  }

  /**
   * Example: guideText "a" (hash 97) with the rest null gives 97 * 37 = 3589, then 37 * 3589 =
   * 132793, then + 0 = 132793, which is cached for later calls.
   */
  @Override
  public final int hashCode(){
      int fieldHash = 0;
      int result = this.hashCode;
      if (result == 0)
        {
            if (this.guideText != null)
                fieldHash = this.guideText.hashCode();
            else
                fieldHash = 0;

            result = (fieldHash * 37);
            if (this.content != null)
                fieldHash = this.content.hashCode();
            else
                fieldHash = 0;

            result = (37 * (fieldHash + result));
            if (this.schema != null)
                fieldHash = this.schema.hashCode();
            else
                fieldHash = 0;
      
            result += fieldHash;
            this.hashCode = result;
        }
      return result;
  }
}
