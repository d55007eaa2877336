/*
 * Represents one entry of the portfolio index list as a Wire message of ten string fields, tagged
 * 1 to 10 from stockSymbol to priceChangeRatioState. Every field is a String, prices and rates
 * included, and this class does no parsing of them. The copy constructor, fillTagValue, equals and
 * hashCode all walk the fields in that same tag order. hashCode stores its result in the inherited
 * hashCode field for reuse.
 */
package com.alipay.finscbff.portfolio.portfolioIndex;

import com.squareup.wire.Message;

public final class PortfolioIndexItemPB extends Message
{

	public static final int TAG_STOCKSYMBOL = 1;
	public static final int TAG_STOCKID = 2;
	public static final int TAG_STOCKNAME = 3;
	public static final int TAG_STOCKTYPE = 4;
	public static final int TAG_STOCKMARKET = 5;
	public static final int TAG_STOCKSUBTYPE = 6;
	public static final int TAG_STOCKPRICE = 7;
	public static final int TAG_PRICECHANGERATIORATE = 8;
	public static final int TAG_RISEORDECLINERANGAMOUT = 9;
	public static final int TAG_PRICECHANGERATIOSTATE = 10;

	public static final String	DEFAULT_STOCKSYMBOL				= "";
	public static final String	DEFAULT_STOCKID					= "";
	public static final String	DEFAULT_STOCKNAME				= "";
	public static final String	DEFAULT_STOCKTYPE				= "";
	public static final String	DEFAULT_STOCKMARKET				= "";
	public static final String	DEFAULT_STOCKSUBTYPE			= "";
	public static final String	DEFAULT_STOCKPRICE				= "";
	public static final String	DEFAULT_PRICECHANGERATIORATE	= "";
	public static final String	DEFAULT_RISEORDECLINERANGAMOUT	= "";
	public static final String	DEFAULT_PRICECHANGERATIOSTATE	= "";

	public PortfolioIndexItemPB()
	{
	}

	/**
	 * Copies the ten references one by one. A null source yields a message whose fields are all
	 * null, not the DEFAULT_ values.
	 */
	public PortfolioIndexItemPB( PortfolioIndexItemPB pb )
	{
		super();

		if ( pb != null )
		{
			stockSymbol = pb.stockSymbol;
			stockId = pb.stockId;
			stockName = pb.stockName;
			stockType = pb.stockType;
			stockMarket = pb.stockMarket;
			stockSubType = pb.stockSubType;
			stockPrice = pb.stockPrice;
			priceChangeRatioRate = pb.priceChangeRatioRate;
			riseOrDeclineRangAmout = pb.riseOrDeclineRangAmout;
			priceChangeRatioState = pb.priceChangeRatioState;
		}
	}

	/**
	 * Identity returns true immediately. Otherwise the other object must be a
	 * PortfolioIndexItemPB, and all ten fields must match pairwise; evaluation stops at the first
	 * mismatch.
	 */
	public final boolean equals( Object obj )
	{
		boolean flag;
		if ( obj == this )
		{
			flag = true;
		} else
		{
			if ( !( obj instanceof PortfolioIndexItemPB ) )
			{
				return false;
			}
			PortfolioIndexItemPB portfolioindexitempb = (PortfolioIndexItemPB)obj;
			return equals( stockSymbol, portfolioindexitempb.stockSymbol ) && equals( stockId, portfolioindexitempb.stockId ) && equals( stockName, portfolioindexitempb.stockName ) && equals( stockType, portfolioindexitempb.stockType ) && equals( stockMarket, portfolioindexitempb.stockMarket ) && equals( stockSubType, portfolioindexitempb.stockSubType ) && equals( stockPrice, portfolioindexitempb.stockPrice ) && equals( priceChangeRatioRate, portfolioindexitempb.priceChangeRatioRate ) && equals( riseOrDeclineRangAmout, portfolioindexitempb.riseOrDeclineRangAmout ) && equals( priceChangeRatioState, portfolioindexitempb.priceChangeRatioState );
		}
		return flag;
	}

	/**
	 * Case numbers match the TAG_ constants. A non-String value throws ClassCastException, a null
	 * value clears the field, and unknown tags are ignored; the method returns this so calls can
	 * be chained.
	 */
	public final PortfolioIndexItemPB fillTagValue( int tag, Object objVal )
	{
		switch ( tag )
		{
			case 1:
				stockSymbol = (String)objVal;
				break;
			case 2:
				stockId = (String)objVal;
				break;
			case 3:
				stockName = (String)objVal;
				break;
			case 4:
				stockType = (String)objVal;
				break;
			case 5:
				stockMarket = (String)objVal;
				break;
			case 6:
				stockSubType = (String)objVal;
				break;
			case 7:
				stockPrice = (String)objVal;
				break;
			case 8:
				priceChangeRatioRate = (String)objVal;
				break;
			case 9:
				riseOrDeclineRangAmout = (String)objVal;
				break;
			case 10:
				priceChangeRatioState = (String)objVal;
				break;
			default:
				break;
		}
		return this;
	}

	public final int hashCode()
	{
		int i = hashCode;
		// Only a cached 0 triggers the computation, so a message whose hash works out to 0 is
		// hashed again on each call. Fields changed after the first nonzero result keep the old
		// hash.
		if ( i == 0 )
		{
			int j;
			int k;
			// Folds the fields as h = h*37 + fieldHash in tag order, counting 0 for a null field.
			// The locals j, k and i swap roles as running total and field hash along the way. For
			// example, if only stockSymbol is set to a string with hash 2, that 2 is multiplied by
			// 37 nine times, with int overflow wrapping as it goes.
			if ( stockSymbol != null )
			{
				j = stockSymbol.hashCode();
			} else
			{
				j = 0;
			}
			k = j * 37;
			if ( stockId != null )
			{
				j = stockId.hashCode();
			} else
			{
				j = 0;
			}
			i = k + j;
			j = i * 37;
			if ( stockName != null )
			{
				i = stockName.hashCode();
			} else
			{
				i = 0;
			}
			k = j + i;
			j = k * 37;
			if ( stockType != null )
			{
				i = stockType.hashCode();
			} else
			{
				i = 0;
			}
			i = j + i;
			j = i * 37;
			if ( stockMarket != null )
			{
				k = stockMarket.hashCode();
			} else
			{
				k = 0;
			}
			k += j;
			j = k * 37;
			if ( stockSubType != null )
			{
				i = stockSubType.hashCode();
			} else
			{
				i = 0;
			}
			i = j + i;
			j = i * 37;
			if ( stockPrice != null )
			{
				k = stockPrice.hashCode();
			} else
			{
				k = 0;
			}
			k += j;
			j = k * 37;
			if ( priceChangeRatioRate != null )
			{
				i = priceChangeRatioRate.hashCode();
			} else
			{
				i = 0;
			}
			i = j + i;
			j = i * 37;
			if ( riseOrDeclineRangAmout != null )
			{
				k = riseOrDeclineRangAmout.hashCode();
			} else
			{
				k = 0;
			}
			k += j;
			j = k * 37;
			if ( priceChangeRatioState != null )
			{
				i = priceChangeRatioState.hashCode();
			} else
			{
				i = 0;
			}
			// The last field is added without a further *37, so it carries weight 1 while
			// stockSymbol carries 37 to the ninth power.
			i = i + j;
			hashCode = i;
		}
		return i;
	}

	public String	stockSymbol;
	public String	stockId;
	public String	stockName;
	public String	stockType;
	public String	stockMarket;
	public String	stockSubType;
	public String	stockPrice;
	public String	priceChangeRatioRate;
	public String	riseOrDeclineRangAmout;
	public String	priceChangeRatioState;

}
