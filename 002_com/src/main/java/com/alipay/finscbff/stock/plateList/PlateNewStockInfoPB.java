/*
 * Holds one stock row of a plate listing as a Wire message. It carries identifiers and a name,
 * last close and current price, change ratio, turnover rate, and text fields for suspension, stock
 * type and market. The ten tag constants number the fields, and fillTagValue uses them to store
 * decoded values. The copy constructor repeats every field, while equals and hashCode walk all ten
 * in tag order.
 */
package com.alipay.finscbff.stock.plateList;

import com.squareup.wire.Message;

public final class PlateNewStockInfoPB extends Message {

    public static final String DEFAULT_STOCKSYMBOLID = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_NAME = "";
    public static final Double DEFAULT_LASTCLOSE = 0.0;
    public static final Double DEFAULT_PRICE = 0.0;
    /**
     * Tag numbers run from 1 to 10 in the order the fields are declared, even though the tag and
     * default constants are interleaved.
     */
    public static final int TAG_STOCKSYMBOLID = 1;
    public static final Double DEFAULT_CHANGERATIO = 0.0;
    public static final Double DEFAULT_TURNOVERRATE = 0.0;
    public static final int TAG_SYMBOL = 2;
    public static final String DEFAULT_SUSPENSION = "";
    public static final String DEFAULT_STOCKTYPE = "";
    public static final String DEFAULT_STOCKMARKET = "";
    public static final int TAG_NAME = 3;
    public static final int TAG_LASTCLOSE = 4;
    public static final int TAG_PRICE = 5;
    public static final int TAG_CHANGERATIO = 6;
    public static final int TAG_TURNOVERRATE = 7;
    public static final int TAG_SUSPENSION = 8;
    public static final int TAG_STOCKTYPE = 9;
    public static final int TAG_STOCKMARKET = 10;
    public String stockSymbolId;
    public String symbol;
    public String name;
    /**
     * The four Double fields are boxed, so each can be null. Equals treats null as different from
     * 0.0.
     */
    public Double lastClose;
    public Double price;
    public Double changeRatio;
    public Double turnoverRate;
    public String suspension;
    public String stockType;
    public String stockMarket;

    public PlateNewStockInfoPB() {
    }

    /**
     * Each field is copied as the same reference, and a null orig yields a row with every field
     * null.
     */
    public PlateNewStockInfoPB(PlateNewStockInfoPB orig) {
        super();
        if (orig != null) {
            this.stockSymbolId = orig.stockSymbolId;
            this.symbol = orig.symbol;
            this.name = orig.name;
            this.lastClose = orig.lastClose;
            this.price = orig.price;
            this.changeRatio = orig.changeRatio;
            this.turnoverRate = orig.turnoverRate;
            this.suspension = orig.suspension;
            this.stockType = orig.stockType;
            this.stockMarket = orig.stockMarket;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof PlateNewStockInfoPB))
            return false;
        PlateNewStockInfoPB o = (PlateNewStockInfoPB) obj;
        // The Double fields compare through Double.equals. As a result, NaN equals NaN, but 0.0
        // does not equal -0.0.
        return equals(this.stockSymbolId, o.stockSymbolId) && equals(this.symbol, o.symbol) && equals(this.name, o.name) && equals(this.lastClose, o.lastClose) && equals(this.price, o.price) && equals(this.changeRatio, o.changeRatio) && equals(this.turnoverRate, o.turnoverRate) && equals(this.suspension, o.suspension) && equals(this.stockType, o.stockType) && equals(this.stockMarket, o.stockMarket);
    }

    /**
     * Tags outside 1 to 10 leave the row unchanged. A value of the wrong boxed type, such as an
     * Integer under TAG_PRICE, throws ClassCastException.
     */
    public final PlateNewStockInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_STOCKSYMBOLID:
                this.stockSymbolId = (String) value;
                break;
            case TAG_SYMBOL:
                this.symbol = (String) value;
                break;
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_LASTCLOSE:
                this.lastClose = (Double) value;
                break;
            case TAG_PRICE:
                this.price = (Double) value;
                break;
            case TAG_CHANGERATIO:
                this.changeRatio = (Double) value;
                break;
            case TAG_TURNOVERRATE:
                this.turnoverRate = (Double) value;
                break;
            case TAG_SUSPENSION:
                this.suspension = (String) value;
                break;
            case TAG_STOCKTYPE:
                this.stockType = (String) value;
                break;
            case TAG_STOCKMARKET:
                this.stockMarket = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet cached. The code folds the ten hashes left to right, multiplying by
        // 37 before each addition. A null Double and 0.0 both add 0, because Double.hashCode of
        // 0.0 is 0. They collide here even though equals tells them apart. A row whose fields are
        // all null or 0.0 hashes to 0 and is recomputed on every call.
        if (hashCode == 0) {
            hashCode = (((((((((this.stockSymbolId != null ? this.stockSymbolId.hashCode() : 0) * 37 + (this.symbol != null ? this.symbol.hashCode() : 0)) * 37 + (this.name != null ? this.name.hashCode() : 0)) * 37 + (this.lastClose != null ? this.lastClose.hashCode() : 0)) * 37 + (this.price != null ? this.price.hashCode() : 0)) * 37 + (this.changeRatio != null ? this.changeRatio.hashCode() : 0)) * 37 + (this.turnoverRate != null ? this.turnoverRate.hashCode() : 0)) * 37 + (this.suspension != null ? this.suspension.hashCode() : 0)) * 37 + (this.stockType != null ? this.stockType.hashCode() : 0)) * 37 + (this.stockMarket != null ? this.stockMarket.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
