/*
 * Holds one trade tick as pairs of raw and display string fields, built from a TickPB message,
 * from a stored APQStockTicksItem row, or left empty. The TickPB path sends each field through
 * QEngineConstants.getFormatNumberStringArray and splits the two-element result between the raw
 * field and its format counterpart. The stored-row path copies both sets of fields straight
 * across. Instances sort newest first by date, and toString prints only the format fields.
 */
package com.belrovia.wealth.qengine.logic.model;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockTicksItem;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;

/**
 * model for tick data
 *
 */
public class QEngineTickModel extends QEngineBaseModel implements Comparable<QEngineTickModel>{
    public String symbol;

    public Long date;           //时间

    public String price;        //成交价格

    public String volume;

    public String amount;

    public String currentAmount;

    public String currentVolume;

    public String bid;           //买价

    public String ask;           //卖价

    public String direction;

    public String priceAmplitude;    //涨跌幅

    public String formatSymbol;

    /**
     * Unlike the other format fields this is not formatted text: it receives the same Long as
     * date.
     */
    public Long formatDate;           //时间

    public String formatPrice;        //成交价格

    public String formatVolume;

    public String formatAmount;

    public String formatCurrentAmount;

    public String formatCurrentVolume;

    public String formatBid;           //买价

    public String formatAsk;           //卖价

    public String formatDirection;

    public String formatPriceAmplitude;    //涨跌幅

    /**
     * A null tickPB leaves every field null, and such a model sorts after any dated tick.
     */
    public QEngineTickModel(TickPB tickPB){
        super();
        initValue(tickPB);
    }

    /**
     * tickItem is dereferenced without a check, so it must not be null. Both raw and format values
     * are taken as stored, with no call to the formatter, so they stay exactly as the row holds
     * them.
     */
    public QEngineTickModel(APQStockTicksItem tickItem){
        super();
        symbol = tickItem.symbol;
        date = tickItem.date;
        price = tickItem.price;
        volume = tickItem.volume;
        amount = tickItem.amount;
        currentAmount = tickItem.currentAmount;
        currentVolume = tickItem.currentVolume;
        bid = tickItem.bid;
        ask = tickItem.ask;
        direction = tickItem.direction;
        priceAmplitude = tickItem.priceAmplitude;
        formatSymbol = tickItem.formatSymbol;
        formatDate = tickItem.formatDate;
        formatPrice = tickItem.formatPrice;
        formatVolume = tickItem.formatVolume;
        formatAmount = tickItem.formatAmount;
        formatCurrentAmount = tickItem.formatCurrentAmount;
        formatCurrentVolume = tickItem.formatCurrentVolume;
        formatBid = tickItem.formatBid;
        formatAsk = tickItem.formatAsk;
        formatDirection = tickItem.formatDirection;
        formatPriceAmplitude = tickItem.formatPriceAmplitude;
    }

    public QEngineTickModel(){
        super();
    }

    /**
     * 格式化所有信息
     */
    private void initValue(TickPB tickPB){
        if(tickPB == null){
            return;
        }

        // Each call returns an array whose index 0 goes to the raw field and index 1 to the
        // matching format field; every block below repeats this pattern for one field.
        String[] temp = QEngineConstants.getFormatNumberStringArray(tickPB.symbol);
        symbol = temp[0];
        formatSymbol = temp[1];

        // A null or 0 date leaves date and formatDate null, which compareTo then places after
        // every tick with a real date.
        if(tickPB.date != null && tickPB.date != 0) {
            date = tickPB.date;
            formatDate = tickPB.date;
        }

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.price);
        price = temp[0];
        formatPrice = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.volume);
        volume = temp[0];
        formatVolume = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.amount);
        amount = temp[0];
        formatAmount = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.currentVolume);
        currentVolume = temp[0];
        formatCurrentVolume = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.currentAmount);
        currentAmount = temp[0];
        formatCurrentAmount = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.bid);
        bid = temp[0];
        formatBid = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.ask);
        ask = temp[0];
        formatAsk = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.direction);
        direction = temp[0];
        formatDirection = temp[1];

        temp = QEngineConstants.getFormatNumberStringArray(tickPB.priceAmplitude);
        priceAmplitude = temp[0];
        formatPriceAmplitude = temp[1];
    }

    /**
     * 按时间倒序排列
     */
    @Override
    public int compareTo(QEngineTickModel another) {
        int result = 0;
        // Sorts newest first: a date of 1000 against 900 gives -1, so 1000 comes first. Two null
        // dates compare equal. A null date on one side only sorts after any real date, and another
        // must not be null.
        if (date == another.date || (date != null && date.equals(another.date))) {
            result = 0;
        } else if (date == null) {
            result = 1;
        } else if (another.date == null) {
            result = -1;
        } else if (date > another.date) {
            result = -1;
        } else {
            result = 1;
        }

        return result;
    }

    @Override
    public String toString() {
        // Raw fields are left out, so two ticks with identical format fields print the same even
        // if their raw values differ.
        return "QEngineTickModel{" +
                "formatSymbol='" + formatSymbol + '\'' +
                ", formatDate=" + formatDate +
                ", formatPrice='" + formatPrice + '\'' +
                ", formatVolume='" + formatVolume + '\'' +
                ", formatAmount='" + formatAmount + '\'' +
                ", formatCurrentVolume='" + formatCurrentVolume + '\'' +
                ", formatCurrentAmount='" + formatCurrentAmount + '\'' +
                ", formatBid='" + formatBid + '\'' +
                ", formatAsk='" + formatAsk + '\'' +
                ", formatDirection='" + formatDirection + '\'' +
                ", formatPriceAmplitude='" + formatPriceAmplitude + '\'' +
                '}';
    }
}
