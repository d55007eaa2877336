/*
 * Describes one holding inside a portfolio research entry: title, id, code, rating text, a
 * first-rating flag and a jump link. Instances are built by tag through fillTagValue, and equals
 * and hashCode both read all six fields.
 */
package com.alipay.finscbff.information.researchReport;

import com.squareup.wire.Message;

public final class PortfolioSItemPB extends Message {
    public static final String DEFAULT_ITEMTITLE = "";
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_ITEMCODE = "";
    public static final String DEFAULT_RATECONTENT = "";
    public static final Boolean DEFAULT_ISFIRSTRATE = Boolean.valueOf( false );
    public static final String DEFAULT_SCHEMA = "";
    public static final int TAG_ITEMTITLE = 1;
    public static final int TAG_ITEMID = 2;
    public static final int TAG_ITEMCODE = 3;
    public static final int TAG_RATECONTENT = 4;
    public static final int TAG_ISFIRSTRATE = 5;
    public static final int TAG_SCHEMA = 6;
    /**
     * 标的名称
     */
    public String itemTitle;
    /**
     * 标的Id
     */
    public String itemId;
    /**
     * 标的Code
     */
    public String itemCode;
    public String rateContent;
    public Boolean isFirstRate;
    /**
     * 跳转链接
     */
    public String schema;

    public PortfolioSItemPB() {
    }

    /**
     * Copies the six fields from another item; a null argument yields an item with every field
     * null.
     */
    public PortfolioSItemPB( PortfolioSItemPB p ) {
        super();
        if ( p != null ) {
            itemTitle = p.itemTitle;
            itemId = p.itemId;
            itemCode = p.itemCode;
            rateContent = p.rateContent;
            isFirstRate = p.isFirstRate;
            schema = p.schema;
        }
    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof PortfolioSItemPB ) )
            return false;
        PortfolioSItemPB portfoliositempb = (PortfolioSItemPB) obj;
        // Items are equal only if all six fields match, checked in tag order.
        return equals( itemTitle, portfoliositempb.itemTitle ) && equals( itemId, portfoliositempb.itemId ) && equals( itemCode, portfoliositempb.itemCode ) && equals( rateContent, portfoliositempb.rateContent ) && equals( isFirstRate, portfoliositempb.isFirstRate ) && equals( schema, portfoliositempb.schema );
    }

    /**
     * Sets one field by tag and returns this. Tags outside 1 to 6 return early with nothing
     * changed, and a value of the wrong type throws ClassCastException.
     */
    public final PortfolioSItemPB fillTagValue( int i, Object obj ) {
        switch ( i ) {
        case TAG_ITEMTITLE:
            itemTitle = (String) obj;
            break;
        case TAG_ITEMID:
            itemId = (String) obj;
            break;
        case TAG_ITEMCODE:
            itemCode = (String) obj;
            break;
        case TAG_RATECONTENT:
            rateContent = (String) obj;
            break;
        case TAG_ISFIRSTRATE:
            isFirstRate = (Boolean) obj;
            break;
        case TAG_SCHEMA:
            schema = (String) obj;
            break;

        default:
            return this;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks the cache as not computed. Nothing here clears it when fields are set
        // afterwards.
        int i = hashCode;
        if ( i == 0 ) {
            // Unlike the entry and result messages, every null here adds 0, so an all-null item
            // hashes to 0 and is worked out again on each call. With only schema set to "a", the
            // hash is just 97.
            i = itemTitle == null ? 0 : itemTitle.hashCode();
            i = i * 37 + ( itemId == null ? 0 : itemId.hashCode() );
            i = i * 37 + ( itemCode == null ? 0 : itemCode.hashCode() );
            i = i * 37 + ( rateContent == null ? 0 : rateContent.hashCode() );
            i = i * 37 + ( isFirstRate == null ? 0 : isFirstRate.hashCode() );
            i = i * 37 + ( schema == null ? 0 : schema.hashCode() );
            hashCode = i;
        }
        return i;
    }
}
