/*
 * Describes one row of an ORMLite-mapped table holding a ten-level order book for a symbol at a
 * date: the previous close, plus ask and bid prices and ask and bid volumes for levels 1 to 10,
 * all kept as strings. Each raw field is paired with a format-prefixed twin, so every quantity
 * takes two columns. The class has no behaviour of its own. Whatever writes it fills the fields,
 * and ORMLite turns each annotated field into a column named after the field.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.table;

import com.j256.ormlite.field.DatabaseField;

public class APQStockAskBidItem {
    /**
     * The values of these constants equal the names of the symbol and date fields, which ORMLite
     * uses as column names by default, so queries can pass them as column names. Renaming either
     * field without its constant breaks such lookups.
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    public static final String PUBLIC_DATE = "date";

    /**
     * ORMLite assigns this key on insert, so each saved object becomes a new row. Storing the same
     * symbol and date twice yields two rows unless a caller removes the older one.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String symbol;

    @DatabaseField
    public String formatSymbol;

    /**
     * Held as a long, unlike the price and volume fields, so dates compare and sort numerically in
     * queries. The string prices compare as text, where "10.5" sorts before "9.8".
     */
    @DatabaseField
    public long date;

    @DatabaseField
    public long formatDate;

    @DatabaseField
    public String lastClose;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatLastClose;

    /**
     * Prices are strings, so no rounding or parsing happens here, and a level is null unless the
     * writer sets it.
     */
    @DatabaseField
    public String ask1;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatAsk1;

    @DatabaseField
    public String bid1;

    @DatabaseField
    public String formatBid1;

    @DatabaseField
    public String ask2;

    @DatabaseField
    public String formatAsk2;

    @DatabaseField
    public String bid2;

    @DatabaseField
    public String formatBid2;

    @DatabaseField
    public String ask3;

    @DatabaseField
    public String formatAsk3;

    @DatabaseField
    public String bid3;

    @DatabaseField
    public String formatBid3;

    @DatabaseField
    public String ask4;

    @DatabaseField
    public String formatAsk4;

    @DatabaseField
    public String bid4;

    @DatabaseField
    public String formatBid4;

    @DatabaseField
    public String ask5;

    @DatabaseField
    public String formatAsk5;

    @DatabaseField
    public String bid5;

    @DatabaseField
    public String formatBid5;

    @DatabaseField
    public String ask6;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatAsk6;

    @DatabaseField
    public String bid6;

    @DatabaseField
    public String formatBid6;

    @DatabaseField
    public String ask7;

    @DatabaseField
    public String formatAsk7;

    @DatabaseField
    public String bid7;

    @DatabaseField
    public String formatBid7;

    @DatabaseField
    public String ask8;

    @DatabaseField
    public String formatAsk8;

    @DatabaseField
    public String bid8;

    @DatabaseField
    public String formatBid8;

    @DatabaseField
    public String ask9;

    @DatabaseField
    public String formatAsk9;

    @DatabaseField
    public String bid9;

    @DatabaseField
    public String formatBid9;

    @DatabaseField
    public String ask10;

    @DatabaseField
    public String formatAsk10;

    @DatabaseField
    public String bid10;

    @DatabaseField
    public String formatBid10;

    @DatabaseField
    public String askVolume1;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatAskVolume1;

    /**
     * The volume fields are declared in a different order from the price fields (ask 1, ask 2,
     * then bid 1, bid 2). This changes column order only, since each column is still reached by
     * its name.
     */
    @DatabaseField
    public String askVolume2;

    @DatabaseField
    public String formatAskVolume2;

    @DatabaseField
    public String bidVolume1;

    @DatabaseField
    public String formatBidVolume1;

    @DatabaseField
    public String bidVolume2;

    @DatabaseField
    public String formatBidVolume2;

    @DatabaseField
    public String askVolume3;

    @DatabaseField
    public String formatAskVolume3;

    @DatabaseField
    public String bidVolume3;

    @DatabaseField
    public String formatBidVolume3;

    @DatabaseField
    public String askVolume4;

    @DatabaseField
    public String formatAskVolume4;

    @DatabaseField
    public String bidVolume4;

    @DatabaseField
    public String formatBidVolume4;

    @DatabaseField
    public String askVolume5;

    @DatabaseField
    public String formatAskVolume5;

    @DatabaseField
    public String bidVolume5;

    @DatabaseField
    public String formatBidVolume5;

    @DatabaseField
    public String askVolume6;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatAskVolume6;

    @DatabaseField
    public String askVolume7;

    @DatabaseField
    public String formatAskVolume7;

    @DatabaseField
    public String bidVolume6;

    @DatabaseField
    public String formatBidVolume6;

    @DatabaseField
    public String bidVolume7;

    @DatabaseField
    public String formatBidVolume7;

    @DatabaseField
    public String askVolume8;

    @DatabaseField
    public String formatAskVolume8;

    @DatabaseField
    public String bidVolume8;

    @DatabaseField
    public String formatBidVolume8;

    @DatabaseField
    public String askVolume9;

    @DatabaseField
    public String formatAskVolume9;

    @DatabaseField
    public String bidVolume9;

    @DatabaseField
    public String formatBidVolume9;

    @DatabaseField
    public String askVolume10;

    @DatabaseField
    public String formatAskVolume10;

    @DatabaseField
    public String bidVolume10;

    @DatabaseField
    public String formatBidVolume10;
}
