/*
 * Declares two sign-URL calls, one taking a SignUrlResquestPB, both returning SignUrlResponsePB.
 */
package com.alipay.finscbff.trade.signUrl;

public interface TradeSignUrl
{
	public abstract SignUrlResponsePB signUrl();

	public abstract SignUrlResponsePB sign(SignUrlResquestPB request);
}
