/*
 * Holds the reply to a detail-tools request, the type getDetailTools in StockToolsManager returns:
 * call status (success, code, description, view), card data such as card id, last-modified time,
 * scm, disable flag, note and channel, then a title, a raw list of tools and a more-action URL.
 * Fields begin null and are set one at a time by fillTagValue, keyed on the TAG_ numbers. The copy
 * constructor, equals and hashCode cover all fourteen fields. It matches StockMarketToolsResultPB
 * field for field and tag for tag.
 */
package com.alipay.secuprod.biz.service.gw.stock.result;

import com.alipay.secuprod.biz.service.gw.market.model.MidPageNotePB;
import com.alipay.secuprod.biz.service.gw.market.request.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 小应用返回结果
 */
public final class StockDetailToolsResultPB extends Message {

    /**
     * Field numbers that fillTagValue switches on. They form the groups 1–5, 11–16 and 21–23; a
     * number in a gap matches no case and is ignored.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_CARDID = 11;
    public static final int TAG_LASTMODIFIED = 12;
    public static final int TAG_SCM = 13;
    public static final int TAG_DISABLE = 14;
    public static final int TAG_MIDPAGENOTE = 15;
    public static final int TAG_CHANNELID = 16;
    public static final int TAG_TITLE = 21;
    public static final int TAG_TOOLSLIST = 22;
    public static final int TAG_MOREACTIONURL = 23;

    /**
     * The constructors here do not apply these defaults, so an unset field reads as null rather
     * than the value given here.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_CARDID = "";
    public static final Long DEFAULT_LASTMODIFIED = 0L;
    public static final String DEFAULT_SCM = "";
    public static final Boolean DEFAULT_DISABLE = false;
    public static final String DEFAULT_CHANNELID = "";
    public static final String DEFAULT_TITLE = "";
    public static final List DEFAULT_TOOLSLIST = Collections.emptyList();
    public static final String DEFAULT_MOREACTIONURL = "";

    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public MapStringString externalData;

    public String cardId;

    public Long lastModified;

    public String scm;

    public Boolean disable;

    public MidPageNotePB midPageNote;

    public String channelId;

    public String title;

    /**
     * A raw List, so element types are not checked on assignment; fillTagValue stores the result
     * of immutableCopyOf rather than the caller's list.
     */
    public List toolsList;

    public String moreActionUrl;

    public StockDetailToolsResultPB() {
    }

    /**
     * Every field except toolsList copies the reference, so externalData and midPageNote are the
     * same objects as in that; toolsList goes through copyOf. A null argument leaves all fields
     * null.
     */
    public StockDetailToolsResultPB(StockDetailToolsResultPB that) {
        super();
        if (that != null) {
            this.success = that.success;
            this.resultCode = that.resultCode;
            this.resultDesc = that.resultDesc;
            this.resultView = that.resultView;
            this.externalData = that.externalData;
            this.cardId = that.cardId;
            this.lastModified = that.lastModified;
            this.scm = that.scm;
            this.disable = that.disable;
            this.midPageNote = that.midPageNote;
            this.channelId = that.channelId;
            this.title = that.title;
            this.toolsList = copyOf(that.toolsList);
            this.moreActionUrl = that.moreActionUrl;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 37 and caches the result in the
        // inherited hashCode field, where 0 means not computed. A null field adds 0, except
        // toolsList, which adds 1. With every field null, i stays 0 until the title/toolsList step
        // gives (0*37+0)*37+1 = 1, and the last step gives 1*37+0 = 37.
        int i = hashCode;
        if (i == 0) {
            i = ((success != null ? success.hashCode() : 0) * 37
                + (resultCode != null ? resultCode.hashCode() : 0)) * 37
                + (resultDesc != null ? resultDesc.hashCode() : 0);
            i = (i * 37 + (resultView != null ? resultView.hashCode() : 0)) * 37
                + (externalData != null ? externalData.hashCode() : 0);
            i = (i * 37 + (cardId != null ? cardId.hashCode() : 0)) * 37
                + (lastModified != null ? lastModified.hashCode() : 0);
            i = (i * 37 + (scm != null ? scm.hashCode() : 0)) * 37
                + (disable != null ? disable.hashCode() : 0);
            i = (i * 37 + (midPageNote != null ? midPageNote.hashCode() : 0)) * 37
                + (channelId != null ? channelId.hashCode() : 0);
            i = (i * 37 + (title != null ? title.hashCode() : 0)) * 37
                + (toolsList != null ? toolsList.hashCode() : 1);
            i = i * 37 + (moreActionUrl != null ? moreActionUrl.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof check means a StockMarketToolsResultPB holding equal values is not equal
        // to this. Each field is then compared with the inherited two-argument equals helper,
        // stopping at the first mismatch.
        if (obj == this) return true;
        if (!(obj instanceof StockDetailToolsResultPB)) return false;
        final StockDetailToolsResultPB that = (StockDetailToolsResultPB) obj;
        return equals(this.success, that.success)
            && equals(this.resultCode, that.resultCode)
            && equals(this.resultDesc, that.resultDesc)
            && equals(this.resultView, that.resultView)
            && equals(this.externalData, that.externalData)
            && equals(this.cardId, that.cardId)
            && equals(this.lastModified, that.lastModified)
            && equals(this.scm, that.scm)
            && equals(this.disable, that.disable)
            && equals(this.midPageNote, that.midPageNote)
            && equals(this.channelId, that.channelId)
            && equals(this.title, that.title)
            && equals(this.toolsList, that.toolsList)
            && equals(this.moreActionUrl, that.moreActionUrl);
    }

    /**
     * Casts value to the type of the field chosen by fieldNumber and returns this for chaining. A
     * value of the wrong type throws ClassCastException, and a null value sets the field to null.
     */
    public final StockDetailToolsResultPB fillTagValue(final int fieldNumber, final Object value) {
        switch (fieldNumber) {
            case TAG_SUCCESS: {
                success = (Boolean) value;
                break;
            }
            case TAG_RESULTCODE: {
                resultCode = (String) value;
                break;
            }
            case TAG_RESULTDESC: {
                resultDesc = (String) value;
                break;
            }
            case TAG_RESULTVIEW: {
                resultView = (String) value;
                break;
            }
            case TAG_EXTERNALDATA: {
                externalData = (MapStringString) value;
                break;
            }
            case TAG_CARDID: {
                cardId = (String) value;
                break;
            }
            case TAG_LASTMODIFIED: {
                lastModified = (Long) value;
                break;
            }
            case TAG_SCM: {
                scm = (String) value;
                break;
            }
            case TAG_DISABLE: {
                disable = (Boolean) value;
                break;
            }
            case TAG_MIDPAGENOTE: {
                midPageNote = (MidPageNotePB) value;
                break;
            }
            case TAG_CHANNELID: {
                channelId = (String) value;
                break;
            }
            case TAG_TITLE: {
                title = (String) value;
                break;
            }
            // Unlike the other cases, the list is not stored as given but passed through
            // immutableCopyOf first.
            case TAG_TOOLSLIST: {
                toolsList = immutableCopyOf((List) value);
                break;
            }
            case TAG_MOREACTIONURL: {
                moreActionUrl = (String) value;
                break;
            }
            default:
                break;
        }
        return this;
    }
}
