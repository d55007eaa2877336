/*
 * Returns one page of portfolio research reports along with a status: a success flag, result code
 * and texts, a display type, the report list, a has-more flag, the next-page cursor and two alert
 * strings. The hasMore and nextPageStart fields sit beside the list as paging state, and the
 * request type carries a cursor field of the same name. Fields are set by tag through
 * fillTagValue, and equals and hashCode cover all ten.
 */
package com.alipay.finscbff.information.researchReport;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PortfolioRRResultPB extends Message {
    /**
     * Neither the constructors nor fillTagValue assign these defaults, so a field that is never
     * set stays null.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf( false );
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf( 0 );
    public static final List DEFAULT_PORTFOLIORRLIST = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf( false );
    public static final String DEFAULT_NEXTPAGESTART = "";
    public static final String DEFAULT_ALERTENTRYTEXT = "";
    public static final String DEFAULT_ALERTTEXT = "";
    /**
     * Tags 1 to 10 map one-to-one onto the fields below. fillTagValue lists them out of numeric
     * order, which has no effect on how the switch matches.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_PORTFOLIORRLIST = 6;
    public static final int TAG_HASMORE = 7;
    public static final int TAG_NEXTPAGESTART = 8;
    public static final int TAG_ALERTENTRYTEXT = 9;
    public static final int TAG_ALERTTEXT = 10;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    /**
     * When set through fillTagValue, this holds an immutable copy of the list that was passed in.
     */
    public List portfolioRRList;
    public Boolean hasMore;
    /**
     * 页面标记
     */
    public String nextPageStart;
    /**
     * 提示入口文案
     */
    public String alertEntryText;
    /**
     * 用户提示文案
     */
    public String alertText;

    public PortfolioRRResultPB() {
    }

    /**
     * Copies every field from another result and passes the report list through copyOf; with a
     * null argument all ten fields stay null.
     */
    public PortfolioRRResultPB( PortfolioRRResultPB p ) {
        super();
        if ( p != null ) {
            success = p.success;
            resultCode = p.resultCode;
            resultDesc = p.resultDesc;
            resultView = p.resultView;
            showType = p.showType;
            portfolioRRList = copyOf( p.portfolioRRList );
            hasMore = p.hasMore;
            nextPageStart = p.nextPageStart;
            alertEntryText = p.alertEntryText;
            alertText = p.alertText;
        }
    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof PortfolioRRResultPB ) )
            return false;
        PortfolioRRResultPB portfoliorrresultpb = (PortfolioRRResultPB) obj;
        // All ten fields must match, compared in tag order, and the chain stops at the first one
        // that differs.
        return equals( success, portfoliorrresultpb.success ) && equals( resultCode, portfoliorrresultpb.resultCode ) && equals( resultDesc, portfoliorrresultpb.resultDesc ) && equals( resultView, portfoliorrresultpb.resultView ) && equals( showType, portfoliorrresultpb.showType ) && equals( portfolioRRList, portfoliorrresultpb.portfolioRRList ) && equals( hasMore, portfoliorrresultpb.hasMore ) && equals( nextPageStart, portfoliorrresultpb.nextPageStart ) && equals( alertEntryText, portfoliorrresultpb.alertEntryText ) && equals( alertText, portfoliorrresultpb.alertText );
    }

    /**
     * Assigns one field by tag and returns this for chaining. An unknown tag changes nothing, and
     * a value of the wrong type throws ClassCastException at the cast.
     */
    public final PortfolioRRResultPB fillTagValue( int i, Object obj ) {
        switch ( i ) {
        case TAG_HASMORE:
            hasMore = (Boolean) obj;
            break;

        case TAG_NEXTPAGESTART:
            nextPageStart = (String) obj;
            break;

        case TAG_ALERTENTRYTEXT:
            alertEntryText = (String) obj;
            break;

        case TAG_ALERTTEXT:
            alertText = (String) obj;
            break;

        case TAG_PORTFOLIORRLIST:
            portfolioRRList = immutableCopyOf( (List) obj );
            break;

        case TAG_SUCCESS:
            success = (Boolean) obj;
            break;

        case TAG_RESULTCODE:
            resultCode = (String) obj;
            break;

        case TAG_RESULTDESC:
            resultDesc = (String) obj;
            break;

        case TAG_RESULTVIEW:
            resultView = (String) obj;
            break;

        case TAG_SHOWTYPE:
            showType = (Integer) obj;
            break;

        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash has not been computed yet. The cache is not reset when fields
        // change later, so set fields before the first call.
        int i = hashCode;
        if ( i == 0 ) {
            i = success == null ? 0 : success.hashCode();
            i = i * 37 + ( resultCode == null ? 0 : resultCode.hashCode() );
            i = i * 37 + ( resultDesc == null ? 0 : resultDesc.hashCode() );
            i = i * 37 + ( resultView == null ? 0 : resultView.hashCode() );
            i = i * 37 + ( showType == null ? 0 : showType.hashCode() );
            // A null list adds 1 rather than 0, so an all-null result hashes to 1 multiplied by 37
            // four times, which is 1874161 rather than 0.
            i = i * 37 + ( portfolioRRList == null ? 1 : portfolioRRList.hashCode() );
            i = i * 37 + ( hasMore == null ? 0 : hasMore.hashCode() );
            i = i * 37 + ( nextPageStart == null ? 0 : nextPageStart.hashCode() );
            i = i * 37 + ( alertEntryText == null ? 0 : alertEntryText.hashCode() );
            i = i * 37 + ( alertText == null ? 0 : alertText.hashCode() );
            hashCode = i;
        }
        return i;
    }
}
