/*
 * Holds one mark record as a Wire protobuf message whose six nullable fields are bound to tags 6
 * to 11. fillTagValue sets one field by its tag, and the copy constructor copies another instance.
 * equals and hashCode both walk the fields in tag order, and the hash is cached in the hashCode
 * field inherited from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.squareup.wire.Message;

public final class WealthHomeMarkInfoPB extends Message {
   public static final String DEFAULT_MARKLABLE = "";
   public static final String DEFAULT_MARKSTYLE = "point";
   public static final String DEFAULT_WIDGETID = "";
   public static final String DEFAULT_MARKTAG = "";
   public static final Boolean DEFAULT_MARK = false;
   public static final String DEFAULT_MARKTYPE = "";
   /**
    * Tag numbers run from 6 to 11 and must match the literal cases in fillTagValue, which does not
    * read these constants.
    */
   public static final int TAG_MARK = 7;
   public static final int TAG_WIDGETID = 6;
   public static final int TAG_MARKSTYLE = 9;
   public static final int TAG_MARKTAG = 10;
   public static final int TAG_MARKLABLE = 11;
   public static final int TAG_MARKTYPE = 8;
   public String markLable;
   public String markStyle;
   public String widgetId;
   public String markTag;
   public Boolean mark;
   public String markType;

   public WealthHomeMarkInfoPB() {
      super();
   }

   /**
    * Copies each field reference from source; a null source gives an instance with every field
    * null, the same as the no-argument constructor.
    */
   public WealthHomeMarkInfoPB(WealthHomeMarkInfoPB source) {
      super();
      if(source != null) {
         this.widgetId = source.widgetId;
         this.mark = source.mark;
         this.markType = source.markType;
         this.markStyle = source.markStyle;
         this.markTag = source.markTag;
         this.markLable = source.markLable;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }

      if(!(other instanceof WealthHomeMarkInfoPB)) {
         return false;
      }

      WealthHomeMarkInfoPB info = (WealthHomeMarkInfoPB)other;
      return this.equals(this.widgetId, info.widgetId) && this.equals(this.mark, info.mark) && this.equals(this.markType, info.markType) && this.equals(this.markStyle, info.markStyle) && this.equals(this.markTag, info.markTag) && this.equals(this.markLable, info.markLable);
   }

   /**
    * Assigns value to the field whose tag matches and returns this, so calls can be chained. An
    * unknown tag is ignored, and a value of the wrong type throws ClassCastException, for example
    * tag 7 with a String.
    */
   public final WealthHomeMarkInfoPB fillTagValue(int tag, Object value) {
      switch(tag) {
         case 6:
            this.widgetId = ((String)value);
            break;
         case 7:
            this.mark = ((Boolean)value);
            break;
         case 8:
            this.markType = ((String)value);
            break;
         case 9:
            this.markStyle = ((String)value);
            break;
         case 10:
            this.markTag = ((String)value);
            break;
         case 11:
            this.markLable = ((String)value);
            break;
         default:
            break;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int multiplier = 37;
      int result = this.hashCode;
      // Zero means not yet computed, so the hash is rebuilt on each call while it keeps coming out
      // 0, as it does when every field is null.
      if(result == 0) {
         result = this.widgetId != null ? this.widgetId.hashCode() : 0;
         // Example: only mark is set, to true (hash 1231), so the steps give 1231, 45547, 1685239
         // and 62353843, then 2307092191 overflows and wraps to -1987875105.
         result = result * multiplier + (this.mark != null ? this.mark.hashCode() : 0);
         result = result * multiplier + (this.markType != null ? this.markType.hashCode() : 0);
         result = result * multiplier + (this.markStyle != null ? this.markStyle.hashCode() : 0);
         result = result * multiplier + (this.markTag != null ? this.markTag.hashCode() : 0);
         result = result * multiplier + (this.markLable != null ? this.markLable.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
