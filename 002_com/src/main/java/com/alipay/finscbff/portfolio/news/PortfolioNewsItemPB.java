/*
 * Holds one news entry as a Wire message: a title and a source string under tags 1 and 2. It
 * supports tag-based filling, field-by-field equality and a cached hash.
 */
package com.alipay.finscbff.portfolio.news;

import com.squareup.wire.Message;

public final class PortfolioNewsItemPB extends Message
{

	public static final int TAG_TITLE = 1;
	public static final int TAG_SOURCE = 2;

	public static final String	DEFAULT_TITLE	= "";
	public static final String	DEFAULT_SOURCE	= "";

	public PortfolioNewsItemPB()
	{
	}

	public PortfolioNewsItemPB( PortfolioNewsItemPB pb )
	{
		super();

		if ( pb != null )
		{
			title = pb.title;
			source = pb.source;
		}
	}

	public final boolean equals( Object obj )
	{
		boolean flag;
		if ( obj == this )
		{
			flag = true;
		} else
		{
			if ( !( obj instanceof PortfolioNewsItemPB ) )
			{
				return false;
			}
			PortfolioNewsItemPB portfolionewsitempb = (PortfolioNewsItemPB)obj;
			return equals( title, portfolionewsitempb.title ) && equals( source, portfolionewsitempb.source );
		}
		return flag;
	}

	/**
	 * Unknown tags are ignored, and the same message is returned so calls can be chained.
	 */
	public final PortfolioNewsItemPB fillTagValue( int tag, Object objVal )
	{
		switch ( tag )
		{
			case 1:
				title = (String)objVal;
				break;
			case 2:
				source = (String)objVal;
				break;
			default:
				break;
		}
		return this;
	}

	public final int hashCode()
	{
		int i = hashCode;
		// For example, a title with hash 3 and a null source give 3*37+0 = 111. The result is
		// cached unless it is 0.
		if ( i == 0 )
		{
			int j;
			int k;
			if ( title != null )
			{
				j = title.hashCode();
			} else
			{
				j = 0;
			}
			k = j * 37;
			if ( source != null )
			{
				j = source.hashCode();
			} else
			{
				j = 0;
			}
			i = k + j;
			hashCode = i;
		}
		return i;
	}

	public String title;
	public String source;

}
