/*
 * Classifies quotation data by comparing raw spType, market and code strings against fixed
 * literals. Each single-argument check tests one literal, or a small set of them. The two-argument
 * checks combine a check on spType (isGP or isIndex) with a check on market, for example to ask
 * whether something is a GP listed on SH or SZ. Every comparison calls equals on the literal, so
 * null input yields false and never throws. initMarketInfoState maps a trading-state string to an
 * int.
 */
package com.belrovia.wealth.financechart;

import android.text.TextUtils;

/**
 * 用于股票市场的分类，根据具体的业务场景进行扩展
 */
public class QuotationTypeUtil {

    /**
     * Returns 0 for BREAK and also for null, empty or unrecognised input, so a result of 0 does
     * not tell those cases apart. The other known states map to 1 through 7; for example, TRADE
     * maps to 2.
     */
    public static int initMarketInfoState(String tradeMarketState) {
        if (!TextUtils.isEmpty(tradeMarketState)) {
            if ("CALL_AUCTION".equals(tradeMarketState)) {
                return 1;
            } else if ("TRADE".equals(tradeMarketState)) {
                return 2;
            } else if ("BREAK".equals(tradeMarketState)) {
                return 0;
            } else if ("AFTER_CALL_AUCTION".equals(tradeMarketState)) {
                return 3;
            } else if ("MELT_DOWN".equals(tradeMarketState)) {
                return 4;
            } else if ("UNSTOP_MELT_DOWN".equals(tradeMarketState)) {
                return 5;
            } else if ("END".equals(tradeMarketState)) {
                return 6;
            } else if ("NULL".equals(tradeMarketState)) {
                return 7;
            }
        }
        return 0;
    }

    /**
     * 判断是不是沪深股票A股
     *
     * @param spType
     * @return
     */
    public static boolean isGP_A(String spType, String stockCode) {
        // True only when spType passes isGP and stockCode is exactly "A"; if either check fails,
        // the result is false.
        boolean stockASpHare = false;
        if (isGP(spType)) {
            if ("A".equals(stockCode)) {
                stockASpHare = true;
            }
        }
        return stockASpHare;
    }

    /**
     * 判断是不是沪深股票B股
     * @param spType
     * @return
     */
    public static boolean isGP_B(String spType,String stockCode) {
        // Works like isGP_A, but needs stockCode "B".
        boolean stockBSpHare = false;
        if (isGP(spType)) {
            if ("B".equals(stockCode)) {
                stockBSpHare = true;
            }
        }
        return stockBSpHare;
    }




    /**
     * Like the checks below, each of these returns true only for an exact, case-sensitive match of
     * its literal.
     */
    public static boolean isZQ(String code) {
        return "D".equals(code);
    }

    public static boolean isJJ(String code) {
        return "EU".equals(code);
    }

    public static boolean isLOF(String code) {
        return "LOF".equals(code);
    }

    /**
     * Accepts any of the four market literals O, N, A and USI. getFixPoint and getFiveDaysFixPoint
     * use this check to choose the US point count.
     */
    public static boolean isUS(String code) {
        if (isO(code) || isN(code) || isA(code) || isUSI(code)) {
            return true;
        }

        return false;
    }

    /**
     * Accepts SH, SZ, PLT, CSI and SWI. This is a wider set than isHSGP, which takes only SH and
     * SZ.
     */
    public static boolean isHS(String code) {
        if (isSH(code) || isSZ(code) || isPLT(code) || isCSI(code) || isSWI(code)) {
            return true;
        }

        return false;
    }

    public static boolean isQZ(String code) {
        return "R".equals(code);
    }

    public static boolean isGP(String code) {
        return "ES".equals(code);
    }

    public static boolean isIndex(String code) {
        return "MRI".equals(code);
    }

    public static boolean isETF(String code) {
        return "ETF".equals(code);
    }

    public static boolean isSH(String code) {
        return "SH".equals(code);
    }

    public static boolean isSZ(String code) {
        return "SZ".equals(code);
    }

    public static boolean isPLT(String code) {
        return "PLT".equals(code);
    }

    public static boolean isUSI(String code) {
        return "USI".equals(code);
    }

    public static boolean isCSI(String code) {
        return "CSI".equals(code);
    }

    public static boolean isSWI(String code) {
        return "SWI".equals(code);
    }

    public static boolean isO(String code) {
        return "O".equals(code);
    }

    public static boolean isN(String code) {
        return "N".equals(code);
    }

    public static boolean isA(String code) {
        return "A".equals(code);
    }

    public static boolean isOthers(String code) {
        return "OTHERS".equals(code);
    }

    //港股
    public static boolean isHK(String code) {
        return "HK".equals(code);
    }


    /**
     * 恒生指数市场（HSI）
     */
    public static boolean isHengShengByCode(String code) {
        return "HSI".equals(code);
    }

    /**
     * 国企指数市场（HZ5014）
     */
    public static boolean isGuoQiByCode(String code) {
        return "HZ5014".equals(code);
    }

    /**
     * 红筹指数市场（HZ5015）
     */
    public static boolean isHongChouByCode(String code) {
        return "HZ5015".equals(code);
    }

    /**
     * ces100指数市场（CES100）
     */
    public static boolean isCES100ByCode(String code) {
        return "CES100".equals(code);
    }

    /**
     * ces300指数市场（CES300）
     */
    public static boolean isCES300ByCode(String code) {
        return "CES300".equals(code);
    }

    /**
     * 沪市A股指数市场（1A0001）
     */
    public static boolean isSHByCode(String code) {
        return "1A0001".equals(code);
    }

    /**
     * 深圳市场（2A01）
     */
    public static boolean isSZByCode(String code) {
        return "2A01".equals(code);
    }

    /**
     * 沪市指数代码（1B0159）
     */
    public static boolean isHTGByCode(String code) {
        return "1B0159".equals(code);
    }

    /**
     * 创业板指数代码（399006）
     */
    public static boolean isCYBByCode(String code) {
        return "399006".equals(code);
    }


    /**
     * 是否是沪深主板股票
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isHSGP(String spType, String market) {
        // Both parts must hold: isGP must accept spType, and market must be SH or SZ.
        return isGP(spType) && (isSH(market) || isSZ(market));
    }

    /**
     * 是否是沪深主板指数
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isHSIndex(String spType, String market) {
        // Uses the wider isHS market set, so PLT, CSI and SWI markets count here, unlike in
        // isSHIndex or isSZIndex.
        return isIndex(spType) && isHS(market);
    }

    /**
     * 是否是上证主板指数
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isSHIndex(String spType, String market) {
        return isIndex(spType) && isSH(market);
    }

    /**
     * 是否是深证主板指数
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isSZIndex(String spType, String market) {
        return isIndex(spType) && isSZ(market);
    }

    /**
     * 是否是美股股票
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isUSGP(String spType, String market) {
        // Takes O, N and A but not USI, while isUSIndex uses isUS and so also accepts USI.
        return isGP(spType) && (isO(market) || isN(market) || isA(market));
    }

    /**
     * 是否是港股股票
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isHkGP(String spType, String market) {
        return isGP(spType) && isHK(market);
    }

    /**
     * 是否是美股股指
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isUSIndex(String spType, String market) {
        return isIndex(spType) && isUS(market);
    }

    /**
     * 是否是港股股指
     *
     * @param spType
     * @param market
     * @return
     */
    public static boolean isHKIndex(String spType, String market) {
        return isIndex(spType) && isHK(market);
    }

    /**
     * Takes market first and spType second, the reverse of the six checks it calls, so arguments
     * passed in the other order are tested against the wrong literals. It is true only when all
     * six stock and index checks fail.
     */
    public static boolean isNotStockOrIndex(String market, String spType) {
        return !isHSGP(spType, market) && !isHSIndex(spType, market) && !isUSGP(spType, market) && !isUSIndex(spType, market) && !isHkGP(spType, market) && !isHKIndex(spType, market);
    }
}
