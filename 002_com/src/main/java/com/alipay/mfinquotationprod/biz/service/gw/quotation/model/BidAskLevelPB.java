/*
 * Holds a quote snapshot as a Wire protobuf message: a symbol, a Long date, ten bid and ten ask
 * price levels each paired with a volume, and a last-close value, all kept as strings except the
 * date. fillTagValue sets one field per call by its tag number, and the copy constructor
 * duplicates all 43 fields from another instance. equals and hashCode both walk the same 43 fields
 * in tag order, so two messages that compare equal get the same hash. The hash is cached in the
 * inherited hashCode field after the first nonzero result.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

/**
 * Every data field is public and mutable. Callers may assign fields directly, use fillTagValue, or
 * copy another instance, and each path ends with the same field values.
 */
public final class BidAskLevelPB extends Message {
    /**
     * Declared default values for each field. No code in this class assigns them, so a new
     * instance starts with every field null until it is set.
     */
    public static final String DEFAULT_ASK1 = "";
    public static final String DEFAULT_ASK10 = "";
    public static final String DEFAULT_ASK2 = "";
    public static final String DEFAULT_ASK3 = "";
    public static final String DEFAULT_ASK4 = "";
    public static final String DEFAULT_ASK5 = "";
    public static final String DEFAULT_ASK6 = "";
    public static final String DEFAULT_ASK7 = "";
    public static final String DEFAULT_ASK8 = "";
    public static final String DEFAULT_ASK9 = "";
    public static final String DEFAULT_ASKVOLUME1 = "";
    public static final String DEFAULT_ASKVOLUME10 = "";
    public static final String DEFAULT_ASKVOLUME2 = "";
    public static final String DEFAULT_ASKVOLUME3 = "";
    public static final String DEFAULT_ASKVOLUME4 = "";
    public static final String DEFAULT_ASKVOLUME5 = "";
    public static final String DEFAULT_ASKVOLUME6 = "";
    public static final String DEFAULT_ASKVOLUME7 = "";
    public static final String DEFAULT_ASKVOLUME8 = "";
    public static final String DEFAULT_ASKVOLUME9 = "";
    public static final String DEFAULT_BID1 = "";
    public static final String DEFAULT_BID10 = "";
    public static final String DEFAULT_BID2 = "";
    public static final String DEFAULT_BID3 = "";
    public static final String DEFAULT_BID4 = "";
    public static final String DEFAULT_BID5 = "";
    public static final String DEFAULT_BID6 = "";
    public static final String DEFAULT_BID7 = "";
    public static final String DEFAULT_BID8 = "";
    public static final String DEFAULT_BID9 = "";
    public static final String DEFAULT_BIDVOLUME1 = "";
    public static final String DEFAULT_BIDVOLUME10 = "";
    public static final String DEFAULT_BIDVOLUME2 = "";
    public static final String DEFAULT_BIDVOLUME3 = "";
    public static final String DEFAULT_BIDVOLUME4 = "";
    public static final String DEFAULT_BIDVOLUME5 = "";
    public static final String DEFAULT_BIDVOLUME6 = "";
    public static final String DEFAULT_BIDVOLUME7 = "";
    public static final String DEFAULT_BIDVOLUME8 = "";
    public static final String DEFAULT_BIDVOLUME9 = "";
    /**
     * The date default is a boxed Long, matching the type of the date field rather than a
     * primitive long.
     */
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_SYMBOL = "";
    /**
     * Tags follow a fixed layout: symbol is 1 and date is 2. Bid level N is 2N+1 and its volume is
     * 2N+2, so bid3 is 7 and bidVolume3 is 8. Ask level N is 21+2N and its volume is 22+2N, so
     * ask4 is 29 and askVolume4 is 30. lastClose ends the range at 43.
     */
    public static final int TAG_ASK1 = 23;
    public static final int TAG_ASK10 = 41;
    public static final int TAG_ASK2 = 25;
    public static final int TAG_ASK3 = 27;
    public static final int TAG_ASK4 = 29;
    public static final int TAG_ASK5 = 31;
    public static final int TAG_ASK6 = 33;
    public static final int TAG_ASK7 = 35;
    public static final int TAG_ASK8 = 37;
    public static final int TAG_ASK9 = 39;
    public static final int TAG_ASKVOLUME1 = 24;
    public static final int TAG_ASKVOLUME10 = 42;
    public static final int TAG_ASKVOLUME2 = 26;
    public static final int TAG_ASKVOLUME3 = 28;
    public static final int TAG_ASKVOLUME4 = 30;
    public static final int TAG_ASKVOLUME5 = 32;
    public static final int TAG_ASKVOLUME6 = 34;
    public static final int TAG_ASKVOLUME7 = 36;
    public static final int TAG_ASKVOLUME8 = 38;
    public static final int TAG_ASKVOLUME9 = 40;
    /**
     * The bid tags run 3 to 22, alternating price and volume, and the ask block continues directly
     * after at 23.
     */
    public static final int TAG_BID1 = 3;
    public static final int TAG_BID10 = 21;
    public static final int TAG_BID2 = 5;
    public static final int TAG_BID3 = 7;
    public static final int TAG_BID4 = 9;
    public static final int TAG_BID5 = 11;
    public static final int TAG_BID6 = 13;
    public static final int TAG_BID7 = 15;
    public static final int TAG_BID8 = 17;
    public static final int TAG_BID9 = 19;
    public static final int TAG_BIDVOLUME1 = 4;
    public static final int TAG_BIDVOLUME10 = 22;
    public static final int TAG_BIDVOLUME2 = 6;
    public static final int TAG_BIDVOLUME3 = 8;
    public static final int TAG_BIDVOLUME4 = 10;
    public static final int TAG_BIDVOLUME5 = 12;
    public static final int TAG_BIDVOLUME6 = 14;
    public static final int TAG_BIDVOLUME7 = 16;
    public static final int TAG_BIDVOLUME8 = 18;
    public static final int TAG_BIDVOLUME9 = 20;
    /**
     * Date is the only tag whose value is a Long; fillTagValue casts every other tag's value to
     * String.
     */
    public static final int TAG_DATE = 2;
    /**
     * lastClose takes the tag after askVolume10 (42), so the full range 1 to 43 has no gaps.
     */
    public static final int TAG_LASTCLOSE = 43;
    public static final int TAG_SYMBOL = 1;
    /**
     * Price and volume fields are plain strings, so no numeric parsing or validation happens here.
     * A null field means the value was never set.
     */
    public String ask1;
    public String ask10;
    public String ask2;
    public String ask3;
    public String ask4;
    public String ask5;
    public String ask6;
    public String ask7;
    public String ask8;
    public String ask9;
    public String askVolume1;
    public String askVolume10;
    public String askVolume2;
    public String askVolume3;
    public String askVolume4;
    public String askVolume5;
    public String askVolume6;
    public String askVolume7;
    public String askVolume8;
    public String askVolume9;
    public String bid1;
    public String bid10;
    public String bid2;
    public String bid3;
    public String bid4;
    public String bid5;
    public String bid6;
    public String bid7;
    public String bid8;
    public String bid9;
    public String bidVolume1;
    public String bidVolume10;
    public String bidVolume2;
    public String bidVolume3;
    public String bidVolume4;
    public String bidVolume5;
    public String bidVolume6;
    public String bidVolume7;
    public String bidVolume8;
    public String bidVolume9;
    /**
     * The date field uses a boxed Long so it can stay null when unset, unlike a primitive that
     * would default to zero.
     */
    public Long date;
    public String lastClose;
    public String symbol;

    /**
     * Leaves every field null; fields are filled afterwards by assignment or fillTagValue.
     */
    public BidAskLevelPB() {
    }

    /**
     * Copies each of the 43 fields by reference. Strings and Longs are immutable, so the copy and
     * the source cannot affect each other through these fields.
     */
    public BidAskLevelPB(BidAskLevelPB message) {
        super();
        // A null source is accepted and yields the same all-null state as the no-argument
        // constructor.
        if (message != null) {
            symbol = message.symbol;
            date = message.date;
            bid1 = message.bid1;
            bidVolume1 = message.bidVolume1;
            bid2 = message.bid2;
            bidVolume2 = message.bidVolume2;
            bid3 = message.bid3;
            bidVolume3 = message.bidVolume3;
            bid4 = message.bid4;
            bidVolume4 = message.bidVolume4;
            bid5 = message.bid5;
            bidVolume5 = message.bidVolume5;
            bid6 = message.bid6;
            bidVolume6 = message.bidVolume6;
            bid7 = message.bid7;
            bidVolume7 = message.bidVolume7;
            bid8 = message.bid8;
            bidVolume8 = message.bidVolume8;
            bid9 = message.bid9;
            bidVolume9 = message.bidVolume9;
            bid10 = message.bid10;
            bidVolume10 = message.bidVolume10;
            ask1 = message.ask1;
            askVolume1 = message.askVolume1;
            ask2 = message.ask2;
            askVolume2 = message.askVolume2;
            ask3 = message.ask3;
            askVolume3 = message.askVolume3;
            ask4 = message.ask4;
            askVolume4 = message.askVolume4;
            ask5 = message.ask5;
            askVolume5 = message.askVolume5;
            ask6 = message.ask6;
            askVolume6 = message.askVolume6;
            ask7 = message.ask7;
            askVolume7 = message.askVolume7;
            ask8 = message.ask8;
            askVolume8 = message.askVolume8;
            ask9 = message.ask9;
            askVolume9 = message.askVolume9;
            ask10 = message.ask10;
            askVolume10 = message.askVolume10;
            lastClose = message.lastClose;
        }
    }

    /**
     * Assigns value to the field whose tag number equals tag and returns this, so calls can be
     * chained. A value of the wrong type throws ClassCastException at the cast. A null value
     * clears that field, because casting null always succeeds.
     */
    public final BidAskLevelPB fillTagValue(int tag, Object value) {
        switch (tag) {
            // The case labels are the literal tag numbers and must stay in step with the TAG_
            // constants above. For example, case 29 must set ask4 because TAG_ASK4 is 29.
            case 1:
                symbol = (String) value;
                break;
            // This is the only branch that casts to Long; passing a String for tag 2 fails here.
            case 2:
                date = (Long) value;
                break;
            case 3:
                bid1 = (String) value;
                break;
            case 4:
                bidVolume1 = (String) value;
                break;
            case 5:
                bid2 = (String) value;
                break;
            case 6:
                bidVolume2 = (String) value;
                break;
            case 7:
                bid3 = (String) value;
                break;
            case 8:
                bidVolume3 = (String) value;
                break;
            case 9:
                bid4 = (String) value;
                break;
            case 10:
                bidVolume4 = (String) value;
                break;
            case 11:
                bid5 = (String) value;
                break;
            case 12:
                bidVolume5 = (String) value;
                break;
            case 13:
                bid6 = (String) value;
                break;
            case 14:
                bidVolume6 = (String) value;
                break;
            case 15:
                bid7 = (String) value;
                break;
            case 16:
                bidVolume7 = (String) value;
                break;
            case 17:
                bid8 = (String) value;
                break;
            case 18:
                bidVolume8 = (String) value;
                break;
            case 19:
                bid9 = (String) value;
                break;
            case 20:
                bidVolume9 = (String) value;
                break;
            case 21:
                bid10 = (String) value;
                break;
            case 22:
                bidVolume10 = (String) value;
                break;
            case 23:
                ask1 = (String) value;
                break;
            case 24:
                askVolume1 = (String) value;
                break;
            case 25:
                ask2 = (String) value;
                break;
            case 26:
                askVolume2 = (String) value;
                break;
            case 27:
                ask3 = (String) value;
                break;
            case 28:
                askVolume3 = (String) value;
                break;
            case 29:
                ask4 = (String) value;
                break;
            case 30:
                askVolume4 = (String) value;
                break;
            case 31:
                ask5 = (String) value;
                break;
            case 32:
                askVolume5 = (String) value;
                break;
            case 33:
                ask6 = (String) value;
                break;
            case 34:
                askVolume6 = (String) value;
                break;
            case 35:
                ask7 = (String) value;
                break;
            case 36:
                askVolume7 = (String) value;
                break;
            case 37:
                ask8 = (String) value;
                break;
            case 38:
                askVolume8 = (String) value;
                break;
            case 39:
                ask9 = (String) value;
                break;
            case 40:
                askVolume9 = (String) value;
                break;
            case 41:
                ask10 = (String) value;
                break;
            case 42:
                askVolume10 = (String) value;
                break;
            case 43:
                lastClose = (String) value;
                break;
            // Tags outside 1 to 43 are silently ignored and leave the message unchanged.
            default:
                break;
        }
        // Returns the same instance, not a copy, so the caller and the chain share one object.
        return this;
    }

    /**
     * Equality is field-by-field over all 43 fields. The class is final, so the instanceof test
     * cannot match a subclass that might break symmetry.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        // The identity check returns early without comparing any fields.
        if (other == this) {
            return true;
        }
        // A null argument fails this instanceof test and returns false.
        if (!(other instanceof BidAskLevelPB)) {
            return false;
        }
        BidAskLevelPB o = (BidAskLevelPB) other;
        // Each pair is compared with the two-argument equals helper inherited from Message. The
        // chain stops at the first mismatch, in tag order from symbol through lastClose.
        if (equals(symbol, o.symbol) && equals(date, o.date) && equals(bid1, o.bid1) && equals(bidVolume1, o.bidVolume1) && equals(bid2, o.bid2) && equals(bidVolume2, o.bidVolume2) && equals(bid3, o.bid3) && equals(bidVolume3, o.bidVolume3) && equals(bid4, o.bid4) && equals(bidVolume4, o.bidVolume4) && equals(bid5, o.bid5) && equals(bidVolume5, o.bidVolume5) && equals(bid6, o.bid6) && equals(bidVolume6, o.bidVolume6) && equals(bid7, o.bid7) && equals(bidVolume7, o.bidVolume7) && equals(bid8, o.bid8) && equals(bidVolume8, o.bidVolume8) && equals(bid9, o.bid9) && equals(bidVolume9, o.bidVolume9) && equals(bid10, o.bid10) && equals(bidVolume10, o.bidVolume10) && equals(ask1, o.ask1) && equals(askVolume1, o.askVolume1) && equals(ask2, o.ask2) && equals(askVolume2, o.askVolume2) && equals(ask3, o.ask3) && equals(askVolume3, o.askVolume3) && equals(ask4, o.ask4) && equals(askVolume4, o.askVolume4) && equals(ask5, o.ask5) && equals(askVolume5, o.askVolume5) && equals(ask6, o.ask6) && equals(askVolume6, o.askVolume6) && equals(ask7, o.ask7) && equals(askVolume7, o.askVolume7) && equals(ask8, o.ask8) && equals(askVolume8, o.askVolume8) && equals(ask9, o.ask9) && equals(askVolume9, o.askVolume9) && equals(ask10, o.ask10) && equals(askVolume10, o.askVolume10) && equals(lastClose, o.lastClose)) {
            z = true;
        }
        return z;
    }

    /**
     * Folds the fields in tag order as result = (result + fieldHash) * 37, with a null field
     * contributing 0. The last field, lastClose, is added without a final multiply. With only
     * askVolume10 set, to a string whose hash is h, the result is 37h.
     */
    @Override
    public final int hashCode() {
        // A stored value of 0 means no hash has been cached yet. A message whose fields all hash
        // to zero, such as one with every field null, recomputes its hash on every call.
        int result = hashCode;
        // Nothing in this class resets the cached value. A field changed after the first nonzero
        // result, directly or through fillTagValue, does not change what this method returns.
        if (result != 0) {
            return result;
        }
        // i holds the current field's hash. i2 holds the running total just before lastClose is
        // added.
        int i;
        int i2;
        // This local variable shadows the inherited cache field, so the store at the end has to
        // use this.hashCode. It seeds the fold with symbol times 37 plus date, then multiplies by
        // 37.
        int hashCode = (((symbol != null ? symbol.hashCode() : 0) * 37) + (date != null ? date.hashCode() : 0)) * 37;
        if (bid1 != null) {
            i = bid1.hashCode();
        } else {
            i = 0;
        }
        // From here, each step adds one field's hash to the running result and multiplies by 37.
        // The order bid1, bidVolume1, bid2 and so on must match equals so that equal messages get
        // equal hashes.
        result = (hashCode + i) * 37;
        if (bidVolume1 != null) {
            i = bidVolume1.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid2 != null) {
            i = bid2.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume2 != null) {
            i = bidVolume2.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid3 != null) {
            i = bid3.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume3 != null) {
            i = bidVolume3.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid4 != null) {
            i = bid4.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume4 != null) {
            i = bidVolume4.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid5 != null) {
            i = bid5.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume5 != null) {
            i = bidVolume5.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid6 != null) {
            i = bid6.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume6 != null) {
            i = bidVolume6.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid7 != null) {
            i = bid7.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume7 != null) {
            i = bidVolume7.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid8 != null) {
            i = bid8.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume8 != null) {
            i = bidVolume8.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid9 != null) {
            i = bid9.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume9 != null) {
            i = bidVolume9.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bid10 != null) {
            i = bid10.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (bidVolume10 != null) {
            i = bidVolume10.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask1 != null) {
            i = ask1.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume1 != null) {
            i = askVolume1.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask2 != null) {
            i = ask2.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume2 != null) {
            i = askVolume2.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask3 != null) {
            i = ask3.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume3 != null) {
            i = askVolume3.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask4 != null) {
            i = ask4.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume4 != null) {
            i = askVolume4.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask5 != null) {
            i = ask5.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume5 != null) {
            i = askVolume5.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask6 != null) {
            i = ask6.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume6 != null) {
            i = askVolume6.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask7 != null) {
            i = ask7.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume7 != null) {
            i = askVolume7.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask8 != null) {
            i = ask8.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume8 != null) {
            i = askVolume8.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask9 != null) {
            i = ask9.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume9 != null) {
            i = askVolume9.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (ask10 != null) {
            i = ask10.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 37;
        if (askVolume10 != null) {
            i = askVolume10.hashCode();
        } else {
            i = 0;
        }
        // The total after askVolume10 goes into i2 rather than result, because lastClose is added
        // next without a further multiply.
        i2 = (result + i) * 37;
        if (lastClose != null) {
            i = lastClose.hashCode();
        } else {
            i = 0;
        }
        // Int arithmetic wraps on overflow. With 43 fields the first field's hash is multiplied by
        // 37 forty-two times, so large values routinely wrap, and this is harmless for hashing.
        i = i2 + i;
        // Stores the result in the inherited cache field, so later calls return it from the early
        // check above unless it is 0.
        this.hashCode = i;
        return i;
    }
}
