/*
 * Holds one research-report entry for a portfolio as a Wire message: a list of holding items plus
 * content, id, source, timestamp and link strings. Fields are filled one at a time through
 * fillTagValue by numeric tag. Both equals and hashCode read all six fields, and the hash is
 * cached once computed.
 */
package com.alipay.finscbff.information.researchReport;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PortfolioRRPB extends Message {
    public static final List DEFAULT_PORTFOLIOSITEMLIST = Collections.emptyList();
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_RRID = "";
    public static final String DEFAULT_INFOSRC = "";
    public static final String DEFAULT_TIMESTAMP = "";
    public static final String DEFAULT_ACTIONURL = "";
    /**
     * Each tag number here matches a case in fillTagValue; a value given under any other tag is
     * dropped there.
     */
    public static final int TAG_PORTFOLIOSITEMLIST = 1;
    public static final int TAG_CONTENT = 2;
    public static final int TAG_RRID = 3;
    public static final int TAG_INFOSRC = 4;
    public static final int TAG_TIMESTAMP = 5;
    public static final int TAG_ACTIONURL = 6;
    /**
     * 组合标的列表
     */
    public List portfolioSItemList;
    public String content;
    public String rrId;
    /**
     * 信息来源
     */
    public String infoSrc;
    public String timeStamp;
    public String actionUrl;

    public PortfolioRRPB() {
    }

    /**
     * Copies another entry field by field and passes the item list through copyOf; a null argument
     * leaves every field null.
     */
    public PortfolioRRPB( PortfolioRRPB other ) {
        super();
        if ( other != null ) {
            this.portfolioSItemList = copyOf( other.portfolioSItemList );
            this.content = other.content;
            this.rrId = other.rrId;
            this.infoSrc = other.infoSrc;
            this.timeStamp = other.timeStamp;
            this.actionUrl = other.actionUrl;
        }
    }

    @Override
    public final boolean equals( Object other ) {
        if ( other == this )
            return true;
        if ( !( other instanceof PortfolioRRPB ) ) {
            return false;
        } else {
            PortfolioRRPB message = (PortfolioRRPB) other;
            // Two entries are equal only when all six fields match, and the chain stops at the
            // first field that differs.
            return equals( this.portfolioSItemList, message.portfolioSItemList ) && equals( this.content, message.content ) && equals( this.rrId, message.rrId ) && equals( this.infoSrc, message.infoSrc ) && equals( this.timeStamp, message.timeStamp ) && equals( this.actionUrl, message.actionUrl );
        }
    }

    /**
     * Sets the field for one tag and returns this so calls can be chained. The value is cast to
     * the field's type, so a value of the wrong type throws ClassCastException, and the list is
     * stored through immutableCopyOf.
     */
    public final PortfolioRRPB fillTagValue( int tag, Object value ) {
        switch ( tag ) {
        case TAG_PORTFOLIOSITEMLIST:
            this.portfolioSItemList = immutableCopyOf( (List) value );
            break;
        case TAG_CONTENT:
            this.content = (String) value;
            break;
        case TAG_RRID:
            this.rrId = (String) value;
            break;
        case TAG_INFOSRC:
            this.infoSrc = (String) value;
            break;
        case TAG_TIMESTAMP:
            this.timeStamp = (String) value;
            break;
        case TAG_ACTIONURL:
            this.actionUrl = (String) value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited cache means the hash is not yet computed. Nothing here clears the
        // cache, so fields set after the first call leave the old value in place.
        int i = hashCode;
        if ( i == 0 ) {
            // A null list seeds the hash with 1, so with every field null the result is 1
            // multiplied by 37 five times, which is 69343957.
            i = portfolioSItemList == null ? 1 : portfolioSItemList.hashCode();
            i = i * 37 + ( content == null ? 0 : content.hashCode() );
            i = i * 37 + ( rrId == null ? 0 : rrId.hashCode() );
            i = i * 37 + ( infoSrc == null ? 0 : infoSrc.hashCode() );
            i = i * 37 + ( timeStamp == null ? 0 : timeStamp.hashCode() );
            i = i * 37 + ( actionUrl == null ? 0 : actionUrl.hashCode() );
            hashCode = i;
        }
        return i;

    }
}
