/*
 * Declares one call that checks a VerifyRequestPB and returns a VerifyResultPB.
 */
package com.alipay.finscbff.trade.whitelist;

public interface TradeWhitelist
{
	public abstract VerifyResultPB verify(VerifyRequestPB request);
}
