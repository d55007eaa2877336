/*
 * Carries the reply to a latest-news query as a Wire message. It holds a success flag, a result
 * code, a description, a view string, an integer show type, a news list and an action URL, bound
 * to tags 1 through 7. Values arrive one tag at a time through fillTagValue or all at once through
 * the copy constructor. equals and hashCode then walk all seven fields in tag order.
 */
package com.alipay.finscbff.portfolio.news;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PortfolioLatestNewsResultPB extends Message
{

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_SHOWTYPE = 5;
	public static final int TAG_NEWSITEMS = 6;
	public static final int TAG_ACTIONURL = 7;

	public static final Boolean	DEFAULT_SUCCESS		= Boolean.valueOf( false );
	public static final String	DEFAULT_RESULTCODE	= "";
	public static final String	DEFAULT_RESULTDESC	= "";
	public static final String	DEFAULT_RESULTVIEW	= "";
	public static final Integer	DEFAULT_SHOWTYPE	= Integer.valueOf( 0 );
	public static final List	DEFAULT_NEWSITEMS	= Collections.emptyList();
	public static final String	DEFAULT_ACTIONURL	= "";

	public PortfolioLatestNewsResultPB()
	{
	}

	/**
	 * A null source leaves every field null. The list goes through copyOf, while the other six
	 * fields are assigned directly.
	 */
	public PortfolioLatestNewsResultPB( PortfolioLatestNewsResultPB pb )
	{
		super();

		if ( pb != null )
		{
			success = pb.success;
			resultCode = pb.resultCode;
			resultDesc = pb.resultDesc;
			resultView = pb.resultView;
			showType = pb.showType;
			newsItems = copyOf( pb.newsItems );
			actionUrl = pb.actionUrl;
		}
	}

	/**
	 * Identity returns true at once. Otherwise the other object must be this type, and all seven
	 * fields must match pairwise, stopping at the first mismatch.
	 */
	public final boolean equals( Object obj )
	{
		boolean flag;
		if ( obj == this )
		{
			flag = true;
		} else
		{
			if ( !( obj instanceof PortfolioLatestNewsResultPB ) )
			{
				return false;
			}
			PortfolioLatestNewsResultPB portfoliolatestnewsresultpb = (PortfolioLatestNewsResultPB)obj;
			return equals( success, portfoliolatestnewsresultpb.success ) && equals( resultCode, portfoliolatestnewsresultpb.resultCode ) && equals( resultDesc, portfoliolatestnewsresultpb.resultDesc ) && equals( resultView, portfoliolatestnewsresultpb.resultView ) && equals( showType, portfoliolatestnewsresultpb.showType ) && equals( newsItems, portfoliolatestnewsresultpb.newsItems ) && equals( actionUrl, portfoliolatestnewsresultpb.actionUrl );
		}
		return flag;
	}

	/**
	 * Tag 6 stores the list through immutableCopyOf instead of the raw argument. Other tags assign
	 * the cast value directly, unknown tags leave the message unchanged, and the method returns
	 * this for chaining.
	 */
	public final PortfolioLatestNewsResultPB fillTagValue( int tag, Object objVal )
	{
		switch ( tag )
		{
			case 1:
				success = (Boolean)objVal;
				break;
			case 2:
				resultCode = (String)objVal;
				break;
			case 3:
				resultDesc = (String)objVal;
				break;
			case 4:
				resultView = (String)objVal;
				break;
			case 5:
				showType = (Integer)objVal;
				break;
			case 6:
				newsItems = immutableCopyOf( (List)objVal );
				break;
			case 7:
				actionUrl = (String)objVal;
				break;
			default:
				break;
		}
		return this;
	}

	public final int hashCode()
	{
		int i = hashCode;
		// The hash is computed only while the cached value is 0, so set every public field before
		// the first call. Later writes do not refresh the cache, and a result that works out to 0
		// is recomputed on each call.
		if ( i == 0 )
		{
			int j;
			int l1;
			int i2;
			int j2;
			int k2;
			int k3;
			int i4;
			if ( success != null )
			{
				j = success.hashCode();
			} else
			{
				j = 0;
			}
			l1 = j * 37;
			if ( resultCode != null )
			{
				i2 = resultCode.hashCode();
			} else
			{
				i2 = 0;
			}
			j2 = ( i2 + l1 ) * 37;
			if ( resultDesc != null )
			{
				k2 = resultDesc.hashCode();
			} else
			{
				k2 = 0;
			}
			k3 = ( k2 + j2 ) * 37;
			if ( resultView != null )
			{
				i4 = resultView.hashCode();
			} else
			{
				i4 = 0;
			}
			i = ( i4 + k3 ) * 37;
			if ( showType != null )
			{
				i4 = showType.hashCode();
			} else
			{
				i4 = 0;
			}
			j = ( i4 + i ) * 37;
			if ( newsItems != null )
			{
				i = newsItems.hashCode();
			} else
			{
				// A null list adds 1 rather than 0. With all fields null the hash is therefore
				// (0+1)*37+0 = 37.
				i = 1;
			}
			i = i + j;
			j = i * 37;
			if ( actionUrl != null )
			{
				i = actionUrl.hashCode();
			} else
			{
				i = 0;
			}
			i = j + i;
			hashCode = i;
		}
		return i;
	}

	public Boolean	success;
	public String	resultCode;
	public String	resultDesc;
	public String	resultView;
	public Integer	showType;
	public List		newsItems;
	public String	actionUrl;

}
