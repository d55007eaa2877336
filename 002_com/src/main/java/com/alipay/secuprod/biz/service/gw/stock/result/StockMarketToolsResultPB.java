/*
 * Holds the reply to a market-tools request, the type getMarketTools in StockToolsManager returns:
 * call status (success, code, description, view), card data such as card id, last-modified time,
 * scm, disable flag, note and channel, then a title, a raw list of tools and a more-action URL.
 * Fields begin null and are filled one at a time by fillTagValue, keyed on the TAG_ numbers. The
 * copy constructor, equals and hashCode cover all fourteen fields. It matches
 * StockDetailToolsResultPB field for field and tag for tag.
 */
package com.alipay.secuprod.biz.service.gw.stock.result;

import com.alipay.secuprod.biz.service.gw.market.model.MidPageNotePB;
import com.alipay.secuprod.biz.service.gw.market.request.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 盘中小应用返回结果
 */
public final class StockMarketToolsResultPB extends Message {

    /**
     * Field numbers that fillTagValue dispatches on, grouped as 1–5, 11–16 and 21–23; numbers in
     * the gaps (6–10, 17–20) match no case and change nothing.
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
     * Neither constructor assigns these values, so a field that was never set is null and not the
     * default shown here.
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
     * Declared as a raw List, so nothing checks element types; fillTagValue keeps the result of
     * immutableCopyOf instead of the list it was handed.
     */
    public List toolsList;

    public String moreActionUrl;

    public StockMarketToolsResultPB() {
    }

    /**
     * Only toolsList is passed through copyOf; every other field copies the reference, so
     * externalData and midPageNote are the same objects as in that. A null that gives an object
     * with all fields null.
     */
    public StockMarketToolsResultPB(StockMarketToolsResultPB that) {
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
        // Combines the fields in declaration order with multiplier 37 and caches the sum in the
        // inherited hashCode field, 0 meaning not yet computed. Null fields add 0, but a null
        // toolsList adds 1. Example: with all fields null, i is 0 through the channelId step,
        // becomes (0*37+0)*37+1 = 1 at the toolsList step, and ends as 1*37+0 = 37.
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
        // Requires this exact type, so a StockDetailToolsResultPB with equal values is not equal
        // to this. The fields are then compared in order with the inherited two-argument equals
        // helper, and the first difference ends the check.
        if (obj == this) return true;
        if (!(obj instanceof StockMarketToolsResultPB)) return false;
        final StockMarketToolsResultPB that = (StockMarketToolsResultPB) obj;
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
     * Casts value to the type of the field that fieldNumber selects and returns this so calls can
     * be chained. A mismatched type throws ClassCastException, and a null value sets the field to
     * null.
     */
    public final StockMarketToolsResultPB fillTagValue(final int fieldNumber, final Object value) {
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
            // The only case that does not store value directly: the list is run through
            // immutableCopyOf before it is assigned.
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
