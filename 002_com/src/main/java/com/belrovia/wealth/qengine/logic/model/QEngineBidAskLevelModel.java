/*
 * Holds a snapshot of ten bid and ten ask levels (price and volume), plus a symbol, a date and a
 * last close value, as pairs of raw and formatted strings. One constructor fills the pairs from a
 * BidAskLevelPB by passing each source value through QEngineConstants.getFormatNumberStringArray.
 * Element 0 of the returned array becomes the raw field and element 1 becomes the format field.
 * Another constructor copies every field as is from an APQStockAskBidItem, with no formatting. The
 * no-arg constructor, or a null argument to either of the others, leaves every field null. All
 * fields are public and mutable, so callers may also fill or change them directly.
 */
package com.belrovia.wealth.qengine.logic.model;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.BidAskLevelPB;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockAskBidItem;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;

/**
 * Each raw field has a matching format field; only initValue derives both from one source value,
 * while the other constructors leave them independent.
 */
public class QEngineBidAskLevelModel extends QEngineBaseModel {
    /**
     * Comes from element 0 of the formatting helper in the BidAskLevelPB path, or is copied
     * unchanged from APQStockAskBidItem.
     */
    public String symbol;
    /**
     * Boxed Long, so it stays null after the no-arg constructor or a null constructor argument;
     * toString prints it without quotes.
     */
    public Long date;

    /**
     * Bid levels are numbered 1 to 10; each price field is paired with a volume field of the same
     * number, and the ask side below follows the same layout.
     */
    public String bid1;
    public String bidVolume1;

    public String bid2;
    public String bidVolume2;

    public String bid3;
    public String bidVolume3;

    public String bid4;
    public String bidVolume4;

    public String bid5;
    public String bidVolume5;

    public String bid6;
    public String bidVolume6;

    public String bid7;
    public String bidVolume7;

    public String bid8;
    public String bidVolume8;

    public String bid9;
    public String bidVolume9;

    public String bid10;
    public String bidVolume10;

    /**
     * Ask side mirrors the bid side: ask1..ask10 with askVolume1..askVolume10, each filled the
     * same way as its bid counterpart.
     */
    public String ask1;
    public String askVolume1;

    public String ask2;
    public String askVolume2;

    public String ask3;
    public String askVolume3;

    public String ask4;
    public String askVolume4;

    public String ask5;
    public String askVolume5;

    public String ask6;
    public String askVolume6;

    public String ask7;
    public String askVolume7;

    public String ask8;
    public String askVolume8;

    public String ask9;
    public String askVolume9;

    public String ask10;
    public String askVolume10;

    /**
     * The format* fields hold element 1 of the helper's result in the BidAskLevelPB path, or
     * whatever APQStockAskBidItem holds in the copy path.
     */
    public String formatSymbol;
    /**
     * In the BidAskLevelPB path this receives the same Long as date, so it holds no separately
     * formatted value there.
     */
    public Long formatDate;

    public String formatBid1;
    public String formatBidVolume1;

    public String formatBid2;
    public String formatBidVolume2;

    public String formatBid3;
    public String formatBidVolume3;

    public String formatBid4;
    public String formatBidVolume4;

    public String formatBid5;
    public String formatBidVolume5;

    public String formatBid6;
    public String formatBidVolume6;

    public String formatBid7;
    public String formatBidVolume7;

    public String formatBid8;
    public String formatBidVolume8;

    public String formatBid9;
    public String formatBidVolume9;

    public String formatBid10;
    public String formatBidVolume10;

    public String formatAsk1;
    public String formatAskVolume1;

    public String formatAsk2;
    public String formatAskVolume2;

    public String formatAsk3;
    public String formatAskVolume3;

    public String formatAsk4;
    public String formatAskVolume4;

    public String formatAsk5;
    public String formatAskVolume5;

    public String formatAsk6;
    public String formatAskVolume6;

    public String formatAsk7;
    public String formatAskVolume7;

    public String formatAsk8;
    public String formatAskVolume8;

    public String formatAsk9;
    public String formatAskVolume9;

    public String formatAsk10;
    public String formatAskVolume10;

    /**
     * Only this pair can stay null in the BidAskLevelPB path while the other fields are filled,
     * because initValue sets it only when the source lastClose is non-null.
     */
    public String lastClose;
    public String formatLastClose;

    /**
     * Leaves every field null; callers that use this constructor must set the public fields
     * themselves.
     */
    public QEngineBidAskLevelModel(){

    }

    /**
     * A null bundle produces the same all-null model as the no-arg constructor; initValue is
     * reached only with a non-null bundle, which it relies on when it reads bundle fields.
     */
    public QEngineBidAskLevelModel(BidAskLevelPB bundle) {
        if(bundle != null) {
            initValue(bundle);
        }
    }

    /**
     * Plain field-by-field copy: getFormatNumberStringArray is never called, so the raw and format
     * values are taken exactly as the item holds them, nulls included, and nothing here checks
     * that each pair matches.
     */
    public QEngineBidAskLevelModel(APQStockAskBidItem item){
        if(item != null){
            // Assignments are independent of each other, so their order (raw fields first, then
            // ask format fields before bid format fields) has no effect on the result.
            this.symbol = item.symbol;
            this.formatSymbol = item.formatSymbol;
            this.date = item.date;
            this.formatDate = item.formatDate;

            this.bid1 = item.bid1;
            this.bidVolume1 = item.bidVolume1;

            this.bid2 = item.bid2;
            this.bidVolume2 = item.bidVolume2;

            this.bid3 = item.bid3;
            this.bidVolume3 = item.bidVolume3;

            this.bid4 = item.bid4;
            this.bidVolume4 = item.bidVolume4;

            this.bid5 = item.bid5;
            this.bidVolume5 = item.bidVolume5;

            this.bid6 = item.bid6;
            this.bidVolume6 = item.bidVolume6;

            this.bid7 = item.bid7;
            this.bidVolume7 = item.bidVolume7;

            this.bid8 = item.bid8;
            this.bidVolume8 = item.bidVolume8;

            this.bid9 = item.bid9;
            this.bidVolume9 = item.bidVolume9;

            this.bid10 = item.bid10;
            this.bidVolume10 = item.bidVolume10;

            this.ask1 = item.ask1;
            this.askVolume1 = item.askVolume1;

            this.ask2 = item.ask2;
            this.askVolume2 = item.askVolume2;

            this.ask3 = item.ask3;
            this.askVolume3 = item.askVolume3;

            this.ask4 = item.ask4;
            this.askVolume4 = item.askVolume4;

            this.ask5 = item.ask5;
            this.askVolume5 = item.askVolume5;

            this.ask6 = item.ask6;
            this.askVolume6 = item.askVolume6;

            this.ask7 = item.ask7;
            this.askVolume7 = item.askVolume7;

            this.ask8 = item.ask8;
            this.askVolume8 = item.askVolume8;

            this.ask9 = item.ask9;
            this.askVolume9 = item.askVolume9;

            this.ask10 = item.ask10;
            this.askVolume10 = item.askVolume10;

            // Format fields are copied directly, not derived from the raw fields just set, so a
            // mismatch between item.ask1 and item.formatAsk1 carries over into this model.
            this.formatAsk1 = item.formatAsk1;
            this.formatAskVolume1 = item.formatAskVolume1;

            this.formatAsk2 = item.formatAsk2;
            this.formatAskVolume2 = item.formatAskVolume2;

            this.formatAsk3 = item.formatAsk3;
            this.formatAskVolume3 = item.formatAskVolume3;

            this.formatAsk4 = item.formatAsk4;
            this.formatAskVolume4 = item.formatAskVolume4;

            this.formatAsk5 = item.formatAsk5;
            this.formatAskVolume5 = item.formatAskVolume5;

            this.formatAsk6 = item.formatAsk6;
            this.formatAskVolume6 = item.formatAskVolume6;

            this.formatAsk7 = item.formatAsk7;
            this.formatAskVolume7 = item.formatAskVolume7;

            this.formatAsk8 = item.formatAsk8;
            this.formatAskVolume8 = item.formatAskVolume8;

            this.formatAsk9 = item.formatAsk9;
            this.formatAskVolume9 = item.formatAskVolume9;

            this.formatAsk10 = item.formatAsk10;
            this.formatAskVolume10 = item.formatAskVolume10;

            this.formatBid1 = item.formatBid1;
            this.formatBidVolume1 = item.formatBidVolume1;

            this.formatBid2 = item.formatBid2;
            this.formatBidVolume2 = item.formatBidVolume2;

            this.formatBid3 = item.formatBid3;
            this.formatBidVolume3 = item.formatBidVolume3;

            this.formatBid4 = item.formatBid4;
            this.formatBidVolume4 = item.formatBidVolume4;

            this.formatBid5 = item.formatBid5;
            this.formatBidVolume5 = item.formatBidVolume5;

            this.formatBid6 = item.formatBid6;
            this.formatBidVolume6 = item.formatBidVolume6;

            this.formatBid7 = item.formatBid7;
            this.formatBidVolume7 = item.formatBidVolume7;

            this.formatBid8 = item.formatBid8;
            this.formatBidVolume8 = item.formatBidVolume8;

            this.formatBid9 = item.formatBid9;
            this.formatBidVolume9 = item.formatBidVolume9;

            this.formatBid10 = item.formatBid10;
            this.formatBidVolume10 = item.formatBidVolume10;

            // Copied even when null, unlike the BidAskLevelPB path, which skips a null lastClose.
            this.lastClose = item.lastClose;
            this.formatLastClose = item.formatLastClose;
        }
    }

    /**
     * Each source value goes through the same steps: call the helper, then read elements 0 and 1
     * straight away. The single stringArray variable is reassigned before every pair, so the two
     * reads must stay right after their own call or one field's values will land in another's
     * pair. For example, for bundle.bid1 the helper result's element 0 becomes bid1 and its
     * element 1 becomes formatBid1. The helper must return at least two elements, otherwise
     * indexing [1] throws ArrayIndexOutOfBoundsException.
     */
    private void initValue(BidAskLevelPB bundle) {
        // The symbol goes through the same number-formatting helper as the prices and volumes, and
        // its two result elements fill symbol and formatSymbol.
        String[] stringArray = QEngineConstants.getFormatNumberStringArray(bundle.symbol);
        this.symbol = stringArray[0];
        this.formatSymbol = stringArray[1];
        // Date is not passed to the helper; date and formatDate both get bundle.date directly.
        this.date = bundle.date;
        this.formatDate = bundle.date;

        // Bid levels 1 to 10 are processed in order, price then volume for each level; the helper
        // is called for each field whether or not the source value is null.
        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid1);
        this.bid1 = stringArray[0];
        this.formatBid1 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume1);
        this.bidVolume1 = stringArray[0];
        this.formatBidVolume1 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid2);
        this.bid2 = stringArray[0];
        this.formatBid2 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume2);
        this.bidVolume2 = stringArray[0];
        this.formatBidVolume2 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid3);
        this.bid3 = stringArray[0];
        this.formatBid3 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume3);
        this.bidVolume3 = stringArray[0];
        this.formatBidVolume3 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid4);
        this.bid4 = stringArray[0];
        this.formatBid4 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume4);
        this.bidVolume4 = stringArray[0];
        this.formatBidVolume4 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid5);
        this.bid5 = stringArray[0];
        this.formatBid5 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume5);
        this.bidVolume5 = stringArray[0];
        this.formatBidVolume5 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid6);
        this.bid6 = stringArray[0];
        this.formatBid6 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume6);
        this.bidVolume6 = stringArray[0];
        this.formatBidVolume6 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid7);
        this.bid7 = stringArray[0];
        this.formatBid7 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume7);
        this.bidVolume7 = stringArray[0];
        this.formatBidVolume7 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid8);
        this.bid8 = stringArray[0];
        this.formatBid8 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume8);
        this.bidVolume8 = stringArray[0];
        this.formatBidVolume8 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid9);
        this.bid9 = stringArray[0];
        this.formatBid9 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume9);
        this.bidVolume9 = stringArray[0];
        this.formatBidVolume9 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bid10);
        this.bid10 = stringArray[0];
        this.formatBid10 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.bidVolume10);
        this.bidVolume10 = stringArray[0];
        this.formatBidVolume10 = stringArray[1];

        // Ask levels follow the bids with the same price-then-volume pattern, so each askN and
        // askVolumeN pair is filled exactly as its bid counterpart.
        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask1);
        this.ask1 = stringArray[0];
        this.formatAsk1 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume1);
        this.askVolume1 = stringArray[0];
        this.formatAskVolume1 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask2);
        this.ask2 = stringArray[0];
        this.formatAsk2 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume2);
        this.askVolume2 = stringArray[0];
        this.formatAskVolume2 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask3);
        this.ask3 = stringArray[0];
        this.formatAsk3 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume3);
        this.askVolume3 = stringArray[0];
        this.formatAskVolume3 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask4);
        this.ask4 = stringArray[0];
        this.formatAsk4 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume4);
        this.askVolume4 = stringArray[0];
        this.formatAskVolume4 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask5);
        this.ask5 = stringArray[0];
        this.formatAsk5 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume5);
        this.askVolume5 = stringArray[0];
        this.formatAskVolume5 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask6);
        this.ask6 = stringArray[0];
        this.formatAsk6 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume6);
        this.askVolume6 = stringArray[0];
        this.formatAskVolume6 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask7);
        this.ask7 = stringArray[0];
        this.formatAsk7 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume7);
        this.askVolume7 = stringArray[0];
        this.formatAskVolume7 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask8);
        this.ask8 = stringArray[0];
        this.formatAsk8 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume8);
        this.askVolume8 = stringArray[0];
        this.formatAskVolume8 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask9);
        this.ask9 = stringArray[0];
        this.formatAsk9 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume9);
        this.askVolume9 = stringArray[0];
        this.formatAskVolume9 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.ask10);
        this.ask10 = stringArray[0];
        this.formatAsk10 = stringArray[1];

        stringArray = QEngineConstants.getFormatNumberStringArray(bundle.askVolume10);
        this.askVolume10 = stringArray[0];
        this.formatAskVolume10 = stringArray[1];

        // lastClose is the only source value checked for null before the helper is called; when it
        // is null, lastClose and formatLastClose keep their null defaults.
        if (bundle.lastClose != null) {
            stringArray = QEngineConstants.getFormatNumberStringArray(bundle.lastClose);
            this.lastClose = stringArray[0];
            this.formatLastClose = stringArray[1];
        }
    }

    @Override
    public String toString() {
        // Prints every raw field first, then every format field, then the lastClose pair; string
        // fields appear in single quotes, the two Long dates appear without quotes, and null
        // fields print as null.
        return "QEngineBidAskLevelModel{" +
                "symbol='" + symbol + '\'' +
                ", date=" + date +
                ", bid1='" + bid1 + '\'' +
                ", bidVolume1='" + bidVolume1 + '\'' +
                ", bid2='" + bid2 + '\'' +
                ", bidVolume2='" + bidVolume2 + '\'' +
                ", bid3='" + bid3 + '\'' +
                ", bidVolume3='" + bidVolume3 + '\'' +
                ", bid4='" + bid4 + '\'' +
                ", bidVolume4='" + bidVolume4 + '\'' +
                ", bid5='" + bid5 + '\'' +
                ", bidVolume5='" + bidVolume5 + '\'' +
                ", bid6='" + bid6 + '\'' +
                ", bidVolume6='" + bidVolume6 + '\'' +
                ", bid7='" + bid7 + '\'' +
                ", bidVolume7='" + bidVolume7 + '\'' +
                ", bid8='" + bid8 + '\'' +
                ", bidVolume8='" + bidVolume8 + '\'' +
                ", bid9='" + bid9 + '\'' +
                ", bidVolume9='" + bidVolume9 + '\'' +
                ", bid10='" + bid10 + '\'' +
                ", bidVolume10='" + bidVolume10 + '\'' +
                ", ask1='" + ask1 + '\'' +
                ", askVolume1='" + askVolume1 + '\'' +
                ", ask2='" + ask2 + '\'' +
                ", askVolume2='" + askVolume2 + '\'' +
                ", ask3='" + ask3 + '\'' +
                ", askVolume3='" + askVolume3 + '\'' +
                ", ask4='" + ask4 + '\'' +
                ", askVolume4='" + askVolume4 + '\'' +
                ", ask5='" + ask5 + '\'' +
                ", askVolume5='" + askVolume5 + '\'' +
                ", ask6='" + ask6 + '\'' +
                ", askVolume6='" + askVolume6 + '\'' +
                ", ask7='" + ask7 + '\'' +
                ", askVolume7='" + askVolume7 + '\'' +
                ", ask8='" + ask8 + '\'' +
                ", askVolume8='" + askVolume8 + '\'' +
                ", ask9='" + ask9 + '\'' +
                ", askVolume9='" + askVolume9 + '\'' +
                ", ask10='" + ask10 + '\'' +
                ", askVolume10='" + askVolume10 + '\'' +
                ", formatSymbol='" + formatSymbol + '\'' +
                ", formatDate=" + formatDate +
                ", formatBid1='" + formatBid1 + '\'' +
                ", formatBidVolume1='" + formatBidVolume1 + '\'' +
                ", formatBid2='" + formatBid2 + '\'' +
                ", formatBidVolume2='" + formatBidVolume2 + '\'' +
                ", formatBid3='" + formatBid3 + '\'' +
                ", formatBidVolume3='" + formatBidVolume3 + '\'' +
                ", formatBid4='" + formatBid4 + '\'' +
                ", formatBidVolume4='" + formatBidVolume4 + '\'' +
                ", formatBid5='" + formatBid5 + '\'' +
                ", formatBidVolume5='" + formatBidVolume5 + '\'' +
                ", formatBid6='" + formatBid6 + '\'' +
                ", formatBidVolume6='" + formatBidVolume6 + '\'' +
                ", formatBid7='" + formatBid7 + '\'' +
                ", formatBidVolume7='" + formatBidVolume7 + '\'' +
                ", formatBid8='" + formatBid8 + '\'' +
                ", formatBidVolume8='" + formatBidVolume8 + '\'' +
                ", formatBid9='" + formatBid9 + '\'' +
                ", formatBidVolume9='" + formatBidVolume9 + '\'' +
                ", formatBid10='" + formatBid10 + '\'' +
                ", formatBidVolume10='" + formatBidVolume10 + '\'' +
                ", formatAsk1='" + formatAsk1 + '\'' +
                ", formatAskVolume1='" + formatAskVolume1 + '\'' +
                ", formatAsk2='" + formatAsk2 + '\'' +
                ", formatAskVolume2='" + formatAskVolume2 + '\'' +
                ", formatAsk3='" + formatAsk3 + '\'' +
                ", formatAskVolume3='" + formatAskVolume3 + '\'' +
                ", formatAsk4='" + formatAsk4 + '\'' +
                ", formatAskVolume4='" + formatAskVolume4 + '\'' +
                ", formatAsk5='" + formatAsk5 + '\'' +
                ", formatAskVolume5='" + formatAskVolume5 + '\'' +
                ", formatAsk6='" + formatAsk6 + '\'' +
                ", formatAskVolume6='" + formatAskVolume6 + '\'' +
                ", formatAsk7='" + formatAsk7 + '\'' +
                ", formatAskVolume7='" + formatAskVolume7 + '\'' +
                ", formatAsk8='" + formatAsk8 + '\'' +
                ", formatAskVolume8='" + formatAskVolume8 + '\'' +
                ", formatAsk9='" + formatAsk9 + '\'' +
                ", formatAskVolume9='" + formatAskVolume9 + '\'' +
                ", formatAsk10='" + formatAsk10 + '\'' +
                ", formatAskVolume10='" + formatAskVolume10 + '\'' +
                ", lastClose='" + lastClose + '\'' +
                ", formatLastClose='" + formatLastClose + '\'' +
                '}';
    }
}
