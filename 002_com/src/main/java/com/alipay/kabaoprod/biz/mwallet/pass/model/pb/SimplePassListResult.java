/*
 * Carries the reply to a pass-list request as a Wire protobuf message: a success flag with a
 * result code, description and view, paging data such as updateFlag and hasMore, five raw lists of
 * entries, a nested CertDTO, and a few extra strings and flags. The copy constructor passes the
 * lists through the inherited copyOf, while fillTagValue, which maps tags 1 to 15 in declaration
 * order, passes them through immutableCopyOf. Every other field, cert included, is stored by
 * reference. equals and hashCode cover all fifteen fields, with the hash cached after first use.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SimplePassListResult extends Message
{
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    /**
     * The lists sit at tags 5, 8, 9, 10 and 12. The switch uses these numbers as literals, so keep
     * them matched by hand.
     */
    public static final int TAG_WEAVINGLIST = 5;
    public static final int TAG_UPDATEFLAG = 6;
    public static final int TAG_HASMORE = 7;
    public static final int TAG_EXPIREPASSLIST = 8;
    public static final int TAG_NEARBYPASSLIST = 9;
    public static final int TAG_OTHERPASSLIST = 10;
    public static final int TAG_EXTPARAM = 11;
    public static final int TAG_EXCLUSIVEPASSLIST = 12;
    public static final int TAG_EXCLUSIVEREADTAG = 13;
    public static final int TAG_CERT = 14;
    public static final int TAG_EXCLUSIVEPIC = 15;

    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * These are shared empty lists from Collections.emptyList. The constructors shown don't assign
     * them, so list fields start null and readers must check for null.
     */
    public static final List DEFAULT_WEAVINGLIST = Collections.emptyList();
    public static final String DEFAULT_UPDATEFLAG = "";
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final List DEFAULT_EXPIREPASSLIST = Collections.emptyList();
    public static final List DEFAULT_NEARBYPASSLIST = Collections.emptyList();
    public static final List DEFAULT_OTHERPASSLIST = Collections.emptyList();
    public static final String DEFAULT_EXTPARAM = "";
    public static final List DEFAULT_EXCLUSIVEPASSLIST = Collections.emptyList();
    public static final Boolean DEFAULT_EXCLUSIVEREADTAG = Boolean.valueOf(false);
    public static final String DEFAULT_EXCLUSIVEPIC = "";

    /**
     * Nullable wrapper, so a missing success must be told apart from false before unboxing.
     */
    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    /**
     * Raw List, so element types aren't checked when the list is set. A wrong element surfaces
     * only when it is read and cast.
     */
    public List weavingList;

    public String updateFlag;

    public Boolean hasMore;

    public List expirePassList;

    public List nearbyPassList;

    public List otherPassList;

    public String extParam;

    public List exclusivePassList;

    public Boolean exclusiveReadTag;

    /**
     * Nested message, so equality and hashing of the result depend on CertDTO's own equals and
     * hashCode.
     */
    public CertDTO cert;

    public String exclusivePic;

    public SimplePassListResult()
    {
    }

    public SimplePassListResult(SimplePassListResult builder)
    {
        super();
        // A null source leaves every field null.
        if (builder != null)
        {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.weavingList = copyOf(builder.weavingList);
            this.updateFlag = builder.updateFlag;
            this.hasMore = builder.hasMore;
            this.expirePassList = copyOf(builder.expirePassList);
            this.nearbyPassList = copyOf(builder.nearbyPassList);
            this.otherPassList = copyOf(builder.otherPassList);
            this.extParam = builder.extParam;
            this.exclusivePassList = copyOf(builder.exclusivePassList);
            this.exclusiveReadTag = builder.exclusiveReadTag;
            // Assigned directly, so this result and the source share one CertDTO, and a change to
            // it shows in both.
            this.cert = builder.cert;
            this.exclusivePic = builder.exclusivePic;
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof SimplePassListResult))
            return false;
        SimplePassListResult element = (SimplePassListResult)other;
        // The && chain stops at the first differing field, checked in declaration order.
        return (equals(this.success, element.success)) && 
            (equals(this.resultCode, element.resultCode)) && 
            (equals(this.resultDesc, element.resultDesc)) && 
            (equals(this.resultView, element.resultView)) && 
            (equals(this.weavingList, element.weavingList)) && 
            (equals(this.updateFlag, element.updateFlag)) && 
            (equals(this.hasMore, element.hasMore)) && 
            (equals(this.expirePassList, element.expirePassList)) && 
            (equals(this.nearbyPassList, element.nearbyPassList)) && 
            (equals(this.otherPassList, element.otherPassList)) && 
            (equals(this.extParam, element.extParam)) && 
            (equals(this.exclusivePassList, element.exclusivePassList)) && 
            (equals(this.exclusiveReadTag, element.exclusiveReadTag)) && 
            (equals(this.cert, element.cert)) && 
            (equals(this.exclusivePic, element.exclusivePic));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero marks an uncomputed hash. Null scalars add 0, but null lists add 1, the same as
        // List.hashCode of an empty list, so a null list and an empty one contribute equally. With
        // every field null, the first non-zero term is the 1 from weavingList, giving 37 after
        // that step. Fields changed after the first call leave the cached value as it was.
        if (i == 0)
        {
            i = (this.success != null ? this.success.hashCode() : 0) * 37;
            i = (i + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37;
            i = (i + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37;
            i = (i + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37;
            i = (i + (this.weavingList != null ? this.weavingList.hashCode() : 1)) * 37;
            i = (i + (this.updateFlag != null ? this.updateFlag.hashCode() : 0)) * 37;
            i = (i + (this.hasMore != null ? this.hasMore.hashCode() : 0)) * 37;
            i = (i + (this.expirePassList != null ? this.expirePassList.hashCode() : 1)) * 37;
            i = (i + (this.nearbyPassList != null ? this.nearbyPassList.hashCode() : 1)) * 37;
            i = (i + (this.otherPassList != null ? this.otherPassList.hashCode() : 1)) * 37;
            i = (i + (this.extParam != null ? this.extParam.hashCode() : 0)) * 37;
            i = (i + (this.exclusivePassList != null ? this.exclusivePassList.hashCode() : 1)) * 37;
            i = (i + (this.exclusiveReadTag != null ? this.exclusiveReadTag.hashCode() : 0)) * 37;
            i = (i + (this.cert != null ? this.cert.hashCode() : 0)) * 37;
            i += (this.exclusivePic != null ? this.exclusivePic.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Tags outside 1 to 15 change nothing. The list tags need a List and tag 14 needs a CertDTO,
     * or the cast throws ClassCastException. For the scalar tags, null passes the cast and clears
     * the field. Returns this for chaining.
     */
    public final SimplePassListResult fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
            case 1:
              this.success = ((Boolean)value);
              break;
            case 2:
              this.resultCode = ((String)value);
              break;
            case 3:
              this.resultDesc = ((String)value);
              break;
            case 4:
              this.resultView = ((String)value);
              break;
            case 5:
              // Lists go through immutableCopyOf rather than being stored as given, unlike the
              // scalar tags.
              this.weavingList = immutableCopyOf((List)value);
              break;
            case 6:
              this.updateFlag = ((String)value);
              break;
            case 7:
              this.hasMore = ((Boolean)value);
              break;
            case 8:
              this.expirePassList = immutableCopyOf((List)value);
              break;
            case 9:
              this.nearbyPassList = immutableCopyOf((List)value);
              break;
            case 10:
              this.otherPassList = immutableCopyOf((List)value);
              break;
            case 11:
              this.extParam = ((String)value);
              break;
            case 12:
              this.exclusivePassList = immutableCopyOf((List)value);
              break;
            case 13:
              this.exclusiveReadTag = ((Boolean)value);
              break;
            case 14:
              this.cert = ((CertDTO)value);
              break;
            case 15:
              this.exclusivePic = ((String)value);
        }
        return this;
    }
}
