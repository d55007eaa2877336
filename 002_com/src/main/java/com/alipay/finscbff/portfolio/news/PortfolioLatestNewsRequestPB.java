/*
 * Holds a request as a Wire message with two optional fields, a user id string and an integer
 * count, each addressed by a numeric tag. fillTagValue sets a field by its tag, equals compares
 * both fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.finscbff.portfolio.news;

import com.squareup.wire.Message;

public final class PortfolioLatestNewsRequestPB extends Message
{

	public static final int TAG_USERID = 1;
	public static final int TAG_COUNT = 2;

	public static final String	DEFAULT_USERID	= "";
	public static final Integer	DEFAULT_COUNT	= Integer.valueOf( 0 );

	public PortfolioLatestNewsRequestPB()
	{
	}

	public PortfolioLatestNewsRequestPB( PortfolioLatestNewsRequestPB pb )
	{
		super();

		// A null source leaves both fields null rather than set to the DEFAULT_ values.
		if ( pb != null )
		{
			userId = pb.userId;
			count = pb.count;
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
			if ( !( obj instanceof PortfolioLatestNewsRequestPB ) )
			{
				return false;
			}
			PortfolioLatestNewsRequestPB portfoliolatestnewsrequestpb = (PortfolioLatestNewsRequestPB)obj;
			return equals( userId, portfoliolatestnewsrequestpb.userId ) && equals( count, portfoliolatestnewsrequestpb.count );
		}
		return flag;
	}

	/**
	 * Tag 1 sets userId and tag 2 sets count, while other tags are ignored. A value of the wrong
	 * type throws ClassCastException.
	 */
	public final PortfolioLatestNewsRequestPB fillTagValue( int tag, Object objVal )
	{
		switch ( tag )
		{
			case 1:
				userId = (String)objVal;
				break;
			case 2:
				count = (Integer)objVal;
				break;
			default:
				break;
		}
		return this;
	}

	public final int hashCode()
	{
		int i = hashCode;
		// Zero means not yet computed. For example, a null userId and a count of 5 give 0*37+5 =
		// 5.
		if ( i == 0 )
		{
			int j;
			int i1;
			if ( userId != null )
			{
				j = userId.hashCode();
			} else
			{
				j = 0;
			}
			i1 = j * 37;
			if ( count != null )
			{
				i = count.hashCode();
			} else
			{
				i = 0;
			}
			i = i1 + i;
			hashCode = i;
		}
		return i;
	}

	public String	userId;
	public Integer	count;

}
