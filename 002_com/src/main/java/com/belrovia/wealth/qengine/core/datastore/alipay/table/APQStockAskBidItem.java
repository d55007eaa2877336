package com.belrovia.wealth.qengine.core.datastore.alipay.table;

/**
 * One order-book row per symbol and date. Levels 1 to 10 each have an ask and bid price and an ask
 * and bid volume. Every raw field has a format* counterpart, and both are kept as String so the
 * decimal text stays exactly as received.
 */
public class APQStockAskBidItem {
    /**
     * These values must equal the field names symbol and date, so renaming either field means
     * updating the constant too.
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    public static final String PUBLIC_DATE = "date";

    public int id;

    public String symbol;

    public String formatSymbol;

    public long date;

    public long formatDate;

    public String lastClose;

    /**
     * 格式化
     */
    public String formatLastClose;

    public String ask1;

    /**
     * 格式化
     */
    public String formatAsk1;

    public String bid1;

    public String formatBid1;

    public String ask2;

    public String formatAsk2;

    public String bid2;

    public String formatBid2;

    public String ask3;

    public String formatAsk3;

    public String bid3;

    public String formatBid3;

    public String ask4;

    public String formatAsk4;

    public String bid4;

    public String formatBid4;

    public String ask5;

    public String formatAsk5;

    public String bid5;

    public String formatBid5;

    public String ask6;

    /**
     * 格式化
     */
    public String formatAsk6;

    public String bid6;

    public String formatBid6;

    public String ask7;

    public String formatAsk7;

    public String bid7;

    public String formatBid7;

    public String ask8;

    public String formatAsk8;

    public String bid8;

    public String formatBid8;

    public String ask9;

    public String formatAsk9;

    public String bid9;

    public String formatBid9;

    public String ask10;

    public String formatAsk10;

    public String bid10;

    public String formatBid10;

    /**
     * The volume fields use the same level numbering as the prices: askVolumeN and bidVolumeN
     * belong to askN and bidN.
     */
    public String askVolume1;

    /**
     * 格式化
     */
    public String formatAskVolume1;

    public String askVolume2;

    public String formatAskVolume2;

    public String bidVolume1;

    public String formatBidVolume1;

    public String bidVolume2;

    public String formatBidVolume2;

    public String askVolume3;

    public String formatAskVolume3;

    public String bidVolume3;

    public String formatBidVolume3;

    public String askVolume4;

    public String formatAskVolume4;

    public String bidVolume4;

    public String formatBidVolume4;

    public String askVolume5;

    public String formatAskVolume5;

    public String bidVolume5;

    public String formatBidVolume5;

    public String askVolume6;

    /**
     * 格式化
     */
    public String formatAskVolume6;

    public String askVolume7;

    public String formatAskVolume7;

    public String bidVolume6;

    public String formatBidVolume6;

    public String bidVolume7;

    public String formatBidVolume7;

    public String askVolume8;

    public String formatAskVolume8;

    public String bidVolume8;

    public String formatBidVolume8;

    public String askVolume9;

    public String formatAskVolume9;

    public String bidVolume9;

    public String formatBidVolume9;

    public String askVolume10;

    public String formatAskVolume10;

    public String bidVolume10;

    public String formatBidVolume10;
}
