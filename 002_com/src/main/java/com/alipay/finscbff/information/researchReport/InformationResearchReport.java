/*
 * Defines a single query that takes a paging request and returns one page of portfolio research
 * results.
 */
package com.alipay.finscbff.information.researchReport;

public interface InformationResearchReport {

    public PortfolioRRResultPB query(PortfolioRRRequestPB pb);
}
