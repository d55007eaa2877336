/*
 * Carries the paging cursor for a portfolio research-report query as one string field, set by tag
 * and compared and hashed by value.
 */
package com.alipay.finscbff.information.researchReport;

import com.squareup.wire.Message;

public final class PortfolioRRRequestPB extends Message {
    public static final String DEFAULT_NEXTPAGESTART = "";
    public static final int TAG_NEXTPAGESTART = 1;
    /**
     * 分页标记
     */
    public String nextPageStart;

    public PortfolioRRRequestPB() {
    }

    public PortfolioRRRequestPB( PortfolioRRRequestPB p ) {
        super();
        if ( p != null ) {
            nextPageStart = p.nextPageStart;
        }
    }

    @Override
    public final boolean equals( Object obj ) {
        return obj == this || ( obj instanceof PortfolioRRRequestPB ) && equals( nextPageStart, ( (PortfolioRRRequestPB) obj ).nextPageStart );
    }

    /**
     * Only tag 1 sets nextPageStart; any other tag returns this unchanged.
     */
    public final PortfolioRRRequestPB fillTagValue( int i, Object obj ) {
        switch ( i ) {
        case TAG_NEXTPAGESTART:
            nextPageStart = (String) obj;
            break;

        default:
            return this;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        if ( i == 0 ) {
            // The hash is just the cursor's string hash. A null cursor gives 0, which the cache
            // reads as not computed, so it is worked out again on every call.
            i = nextPageStart == null ? 0 : nextPageStart.hashCode();
            hashCode = i;
        }
        return i;
    }

}
