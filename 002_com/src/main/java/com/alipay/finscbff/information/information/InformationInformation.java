/*
 * Declares a single query that turns a portfolio info request into a result.
 */
package com.alipay.finscbff.information.information;

public interface InformationInformation {
	
	public PortfolioInfoResultPB query(PortfolioInfoRequestPB req);
}
