package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class EmotionPackageDetailVOPB extends Message {
   public static final String DEFAULT_BANNERFID = "";
   /**
    * Raw, untyped List, so the element type is not fixed by this class and readers must cast each
    * element themselves.
    */
   public static final List DEFAULT_EMOTIONS = Collections.emptyList();
   public static final String DEFAULT_TIMELIMIT = "";
   public static final String DEFAULT_FULLDESC = "";
   public static final String DEFAULT_AUTHOR = "";
   public static final String DEFAULT_DECLARE = "";
   public static final String DEFAULT_DECLAREURL = "";
   public static final String DEFAULT_COPYRIGHT = "";
   public static final int TAG_EMOTIONPACKAGEBRIEFVO = 1;
   public static final int TAG_BANNERFID = 2;
   public static final int TAG_EMOTIONS = 3;
   public static final int TAG_TIMELIMIT = 4;
   public static final int TAG_FULLDESC = 5;
   public static final int TAG_AUTHOR = 6;
   public static final int TAG_DECLARE = 7;
   public static final int TAG_DECLAREURL = 8;
   public static final int TAG_COPYRIGHT = 9;
   /**
    * Public mutable fields; each stays null until its tag is filled or the copy constructor sets
    * it.
    */
   public EmotionPackageBriefVOPB emotionPackageBriefVO;
   public String bannerFid;
   public List emotions;
   public String timeLimit;
   public String fullDesc;
   public String author;
   public String declare;
   public String declareUrl;
   public String copyright;

   public EmotionPackageDetailVOPB() {
   }

   /**
    * A null source yields an all-null message instead of an exception. The brief record and the
    * strings are assigned by reference, so both messages share the same brief object; only the
    * emotion list goes through copyOf.
    */
   public EmotionPackageDetailVOPB(EmotionPackageDetailVOPB source) {
      super();
      if (source != null) {
         this.emotionPackageBriefVO = source.emotionPackageBriefVO;
         this.bannerFid = source.bannerFid;
         this.emotions = copyOf(source.emotions);
         this.timeLimit = source.timeLimit;
         this.fullDesc = source.fullDesc;
         this.author = source.author;
         this.declare = source.declare;
         this.declareUrl = source.declareUrl;
         this.copyright = source.copyright;
      }

   }

   /**
    * Sets the one field named by tag and returns this, so calls can be chained. Tag 3 stores the
    * list through immutableCopyOf, and the other tags store the value as given. A value of the
    * wrong type throws ClassCastException, and an unknown tag leaves every field unchanged.
    */
   public final EmotionPackageDetailVOPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.emotionPackageBriefVO = (EmotionPackageBriefVOPB)value;
         break;
      case 2:
         this.bannerFid = (String)value;
         break;
      case 3:
         this.emotions = immutableCopyOf((List)value);
         break;
      case 4:
         this.timeLimit = (String)value;
         break;
      case 5:
         this.fullDesc = (String)value;
         break;
      case 6:
         this.author = (String)value;
         break;
      case 7:
         this.declare = (String)value;
         break;
      case 8:
         this.declareUrl = (String)value;
         break;
      case 9:
         this.copyright = (String)value;
      }

      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof EmotionPackageDetailVOPB)) {
         return false;
      } else {
         EmotionPackageDetailVOPB that = (EmotionPackageDetailVOPB)other;
         // Compares the fields in tag order, and && stops at the first field that differs.
         return equals(this.emotionPackageBriefVO, that.emotionPackageBriefVO) && equals(this.bannerFid, that.bannerFid) && equals(this.emotions, that.emotions) && equals(this.timeLimit, that.timeLimit) && equals(this.fullDesc, that.fullDesc) && equals(this.author, that.author) && equals(this.declare, that.declare) && equals(this.declareUrl, that.declareUrl) && equals(this.copyright, that.copyright);
      }
   }

   @Override
   public final int hashCode() {
      // Zero in the stored field means not yet computed. For an all-null message the 1 from the
      // emotions step is multiplied by 37 six more times, giving 37^6 = 2565726409, which wraps in
      // int arithmetic to -1729240887.
      int result = this.hashCode;
      if (result == 0) {
         result = this.emotionPackageBriefVO != null ? this.emotionPackageBriefVO.hashCode() : 0;
         result = result * 37 + (this.bannerFid != null ? this.bannerFid.hashCode() : 0);
         // a null list hashes as 1
         result = result * 37 + (this.emotions != null ? this.emotions.hashCode() : 1);
         result = result * 37 + (this.timeLimit != null ? this.timeLimit.hashCode() : 0);
         result = result * 37 + (this.fullDesc != null ? this.fullDesc.hashCode() : 0);
         result = result * 37 + (this.author != null ? this.author.hashCode() : 0);
         result = result * 37 + (this.declare != null ? this.declare.hashCode() : 0);
         result = result * 37 + (this.declareUrl != null ? this.declareUrl.hashCode() : 0);
         result = result * 37 + (this.copyright != null ? this.copyright.hashCode() : 0);
         // The stored value is returned on later calls without recomputation, so fields should not
         // change after the first hash.
         this.hashCode = result;
      }

      return result;
   }
}
