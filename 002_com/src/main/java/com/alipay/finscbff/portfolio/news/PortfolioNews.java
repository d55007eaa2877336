/*
 * Declares the one service call that turns a news request into a result.
 */
package com.alipay.finscbff.portfolio.news;

public abstract interface PortfolioNews
{

	public abstract PortfolioLatestNewsResultPB queryPortfolioNews( PortfolioLatestNewsRequestPB request );
}
