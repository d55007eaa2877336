/*
 * Declares a no-argument call that returns the index result with its list.
 */
package com.alipay.finscbff.portfolio.portfolioIndex;

public abstract interface PortfolioPortfolioIndex
{

	public abstract PortfolioIndexResultPB queryIndex();
}
