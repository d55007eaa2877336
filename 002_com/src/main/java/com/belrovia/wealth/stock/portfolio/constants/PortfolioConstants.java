package com.belrovia.wealth.stock.portfolio.constants;

import com.belrovia.wealth.stockcommon.constant.Constants;

/**
 * Constants of the optional list's pages.
 */
public class PortfolioConstants {
    /** The business code that the list's tracking is logged under, as the stock pages'. */
    public static final String MONITOR_BIZ_CODE = Constants.MONITOR_BIZ_CODE;
}
