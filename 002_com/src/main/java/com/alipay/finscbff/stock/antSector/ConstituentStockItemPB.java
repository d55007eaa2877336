/*
 * Describes one constituent stock: id, symbol, name, market, change amount, change percentage,
 * type, current price, a change status and a stock URL under tags 1 to 10. Every field except
 * netChangeStatus, which is an Integer, is a String. Prices and changes therefore arrive as text
 * and are never parsed here. Copying, equality and hashing each walk all ten fields in tag order.
 * A new field must be added to all three to keep equal objects hashing alike.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

public final class ConstituentStockItemPB extends Message {

    /**
     * Ten default constants pair with the ten TAG constants. The String defaults are empty and the
     * status default is 0, while the matching instance fields start null.
     */
    public static final String DEFAULT_STOCKID = "";
    public static final String DEFAULT_STOCKSYMBOL = "";
    public static final String DEFAULT_STOCKNAME = "";
    public static final String DEFAULT_MARKET = "";
    public static final String DEFAULT_NETCHANGEAMOUNT = "";
    public static final String DEFAULT_NETCHANGEPCT = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_CURRENTPRICE = "";
    public static final Integer DEFAULT_NETCHANGESTATUS = Integer.valueOf(0);
    public static final String DEFAULT_STOCKURL = "";
    public static final int TAG_STOCKID = 1;
    public static final int TAG_STOCKSYMBOL = 2;
    public static final int TAG_STOCKNAME = 3;
    public static final int TAG_MARKET = 4;
    public static final int TAG_NETCHANGEAMOUNT = 5;
    public static final int TAG_NETCHANGEPCT = 6;
    public static final int TAG_TYPE = 7;
    public static final int TAG_CURRENTPRICE = 8;
    public static final int TAG_NETCHANGESTATUS = 9;
    public static final int TAG_STOCKURL = 10;
    public String stockId;
    public String stockSymbol;
    public String stockName;
    public String market;
    public String netChangeAmount;
    public String netChangePct;
    public String type;
    public String currentPrice;
    public Integer netChangeStatus;
    public String stockUrl;

    /**
     * Every field is a String or an Integer, both immutable types, so copying the references gives
     * an independent copy in effect. A null source leaves every field null.
     */
    public ConstituentStockItemPB(ConstituentStockItemPB pb)
    {
        super();
        if (pb != null)
        {
            stockId = pb.stockId;
            stockSymbol = pb.stockSymbol;
            stockName = pb.stockName;
            market = pb.market;
            netChangeAmount = pb.netChangeAmount;
            netChangePct = pb.netChangePct;
            type = pb.type;
            currentPrice = pb.currentPrice;
            netChangeStatus = pb.netChangeStatus;
            stockUrl = pb.stockUrl;
        }
    }

    public ConstituentStockItemPB()
    {
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        if (!(obj instanceof ConstituentStockItemPB))
        {
            flag = false;
        } else
        {
            obj = (ConstituentStockItemPB)obj;
            // The chain compares fields in tag order and stops at the first difference. Two items
            // that differ only in stockUrl still run all nine earlier comparisons.
            flag = equals(stockId, ((ConstituentStockItemPB) (obj)).stockId) && equals(stockSymbol, ((ConstituentStockItemPB) (obj)).stockSymbol) && equals(stockName, ((ConstituentStockItemPB) (obj)).stockName) && equals(market, ((ConstituentStockItemPB) (obj)).market) && equals(netChangeAmount, ((ConstituentStockItemPB) (obj)).netChangeAmount) && equals(netChangePct, ((ConstituentStockItemPB) (obj)).netChangePct) && equals(type, ((ConstituentStockItemPB) (obj)).type) && equals(currentPrice, ((ConstituentStockItemPB) (obj)).currentPrice) && equals(netChangeStatus, ((ConstituentStockItemPB) (obj)).netChangeStatus) && equals(stockUrl, ((ConstituentStockItemPB) (obj)).stockUrl);
        }
        return flag;
    }

    /**
     * Tag 9 casts to Integer, and tags 1 to 8 and 10 cast to String. A mismatched type throws
     * ClassCastException, and tags outside 1 to 10 leave the object unchanged. The method returns
     * this for chaining.
     */
    public final ConstituentStockItemPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            break;

        case 1:
            stockId = (String)obj;
            break;

        case 2:
            stockSymbol = (String)obj;
            break;

        case 3:
            stockName = (String)obj;
            break;

        case 4:
            market = (String)obj;
            break;

        case 5:
            netChangeAmount = (String)obj;
            break;

        case 6:
            netChangePct = (String)obj;
            break;

        case 7:
            type = (String)obj;
            break;

        case 8:
            currentPrice = (String)obj;
            break;

        case 9:
            netChangeStatus = (Integer)obj;
            break;

        case 10:
            stockUrl = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The hash is built step by step with base 37 over the ten fields in tag order, and null
        // fields contribute 0. Each step takes the running total k, adds the next field's hash and
        // multiplies by 37; the last field is added without the multiply. Int overflow wraps
        // silently, which only affects how hashes spread. The value is stored in the inherited
        // hashCode field unless it comes out 0.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            if (stockId != null)
            {
                j = stockId.hashCode();
            } else
            {
                j = 0;
            }
            int k = j * 37;
            if (stockSymbol != null)
            {
                j = stockSymbol.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (stockName != null)
            {
                j = stockName.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (market != null)
            {
                j = market.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (netChangeAmount != null)
            {
                j = netChangeAmount.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (netChangePct != null)
            {
                j = netChangePct.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (type != null)
            {
                j = type.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (currentPrice != null)
            {
                j = currentPrice.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            // For example, netChangeStatus 1 with every other field null leaves k at 0 here. Then
            // j = (0 + 1)*37 = 37, and the final hash is 37 + 0 = 37.
            if (netChangeStatus != null)
            {
                j = netChangeStatus.hashCode();
            } else
            {
                j = 0;
            }
            j = (k + j) * 37;
            if (stockUrl != null)
            {
                i = stockUrl.hashCode();
            } else
            {

                i = 0;
            }
            i = j + i;
            hashCode = i;
        }
        return i;
    }

}
