/*
 * Carries the reply to an index query as a Wire message: a success flag, a result code, a
 * description, a view string and a list under tags 1 to 5. The list is stored through
 * immutableCopyOf when set by tag and through copyOf when copied. All five fields are hashed with
 * multiplier 37 into a cached value.
 */
package com.alipay.finscbff.portfolio.portfolioIndex;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PortfolioIndexResultPB extends Message
{

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_PORTFOLIOINDEXARRAY = 5;

	public static final Boolean	DEFAULT_SUCCESS				= Boolean.valueOf( false );
	public static final String	DEFAULT_RESULTCODE			= "";
	public static final String	DEFAULT_RESULTDESC			= "";
	public static final String	DEFAULT_RESULTVIEW			= "";
	public static final List	DEFAULT_PORTFOLIOINDEXARRAY	= Collections.emptyList();

	public PortfolioIndexResultPB()
	{
	}

	/**
	 * A null source leaves every field null, including the list.
	 */
	public PortfolioIndexResultPB( PortfolioIndexResultPB pb )
	{
		super();

		if ( pb != null )
		{
			success = pb.success;
			resultCode = pb.resultCode;
			resultDesc = pb.resultDesc;
			resultView = pb.resultView;
			portfolioIndexArray = copyOf( pb.portfolioIndexArray );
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
			if ( !( obj instanceof PortfolioIndexResultPB ) )
			{
				return false;
			}
			PortfolioIndexResultPB portfolioindexresultpb = (PortfolioIndexResultPB)obj;
			return equals( success, portfolioindexresultpb.success ) && equals( resultCode, portfolioindexresultpb.resultCode ) && equals( resultDesc, portfolioindexresultpb.resultDesc ) && equals( resultView, portfolioindexresultpb.resultView ) && equals( portfolioIndexArray, portfolioindexresultpb.portfolioIndexArray );
		}
		return flag;
	}

	/**
	 * Tag 5 expects a List and stores it through immutableCopyOf. A value of the wrong type throws
	 * ClassCastException, and unknown tags are ignored.
	 */
	public final PortfolioIndexResultPB fillTagValue( int tag, Object objVal )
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
				portfolioIndexArray = immutableCopyOf( (List)objVal );
				break;
			default:
				break;
		}
		return this;
	}

	public final int hashCode()
	{
		int i = hashCode;
		// The hash is computed only while the cached value is 0. With every field null the result
		// is 1, because a null list counts as 1 while null scalars count as 0:
		// ((0*37+0)*37+0)*37+0, then *37 + 1.
		if ( i == 0 )
		{
			int j;
			int k1;
			int k2;
			int i3;
			if ( success != null )
			{
				j = success.hashCode();
			} else
			{
				j = 0;
			}
			k1 = j * 37;
			if ( resultCode != null )
			{
				k2 = resultCode.hashCode();
			} else
			{
				k2 = 0;
			}
			i3 = ( k2 + k1 ) * 37;
			if ( resultDesc != null )
			{
				k1 = resultDesc.hashCode();
			} else
			{
				k1 = 0;
			}
			i = ( k1 + i3 ) * 37;
			if ( resultView != null )
			{
				k1 = resultView.hashCode();
			} else
			{
				k1 = 0;
			}
			j = i + k1;
			i = j * 37;
			if ( portfolioIndexArray != null )
			{
				j = portfolioIndexArray.hashCode();
			} else
			{
				j = 1;
			}
			i += j;
			hashCode = i;
		}
		return i;
	}

	public Boolean	success;
	public String	resultCode;
	public String	resultDesc;
	public String	resultView;
	public List		portfolioIndexArray;

}
