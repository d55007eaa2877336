/*
 * Wire protobuf message holding status fields (success, code, description, view, an extra string
 * map) plus a header object, each under a numeric tag. fillTagValue sets one field by tag, and the
 * copy constructor copies another instance's references. equals and hashCode both cover all six
 * fields, and hashCode caches its value in the inherited hashCode field.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result.question;

import com.alipay.mfinsnsprod.biz.service.gw.community.model.question.QuestionForumHeaderVOPB;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.MapStringString;
import com.squareup.wire.Message;

public final class QuestionForumHeaderResultPB extends Message
{
    /**
     * These defaults (success true, strings empty) are only declared; the constructors never
     * assign them, so fields start null.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_EXTERNALDATA = 5;
    /**
     * Tags 6 to 10 are unused. Each tag here must match its case in fillTagValue, because the
     * number decides which field a decoded value fills.
     */
    public static final int TAG_HEADERVO = 11;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public MapStringString externalData;
    public QuestionForumHeaderVOPB headerVO;

    public QuestionForumHeaderResultPB()
    {
    }

    /**
     * Shallow copy: externalData and headerVO end up shared with the source, and a null source
     * leaves every field null.
     */
    public QuestionForumHeaderResultPB(QuestionForumHeaderResultPB builder)
    {
        super();
        if (builder != null)
        {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.externalData = builder.externalData;
            this.headerVO = builder.headerVO;
        }
    }

    /**
     * Casts the value to the tagged field's type, so a mismatched type throws ClassCastException,
     * and returns this for chaining. For example, fillTagValue(2, "OK") sets resultCode.
     */
    public final QuestionForumHeaderResultPB fillTagValue(int tag, Object value)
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
                this.externalData = ((MapStringString)value);
                break;
            case 11:
                this.headerVO = ((QuestionForumHeaderVOPB)value);
                break;
            // An unknown tag such as 6 falls through and leaves the message unchanged.
            default:
        }
        return this;
    }

    public final boolean equals(Object o)
    {
        // The same instance yields true; otherwise the other object must be this class, with
        // fields compared pairwise by the inherited two-argument equals.
        boolean rlt = (o) == this;
        if (!rlt && o instanceof QuestionForumHeaderResultPB)
        {
            QuestionForumHeaderResultPB o2 = (QuestionForumHeaderResultPB)o;
            rlt = (equals(this.success, o2.success)) && (equals(this.resultCode, o2.resultCode)) && (equals(this.resultDesc, o2.resultDesc)) && (equals(this.resultView, o2.resultView)) && (equals(this.externalData, o2.externalData)) && (equals(this.headerVO, o2.headerVO));
        }
        return rlt;
    }

    public final int hashCode()
    {
        int result = this.hashCode;
        // Zero means not computed, so an all-null message hashes to 0 and is recomputed on every
        // call. Otherwise each step multiplies by 37 and adds the next field's hash, with null
        // counting as 0.
        if (result == 0)
        {
            result = (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            result = result * 37 + (this.externalData != null ? this.externalData.hashCode() : 0);
            result = result * 37 + (this.headerVO != null ? this.headerVO.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
