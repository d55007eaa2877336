/*
 * Classifies quotation type and exchange codes with exact, case-sensitive string comparisons, plus
 * two converters from text codes to a phase number and a flag string. Every check calls equals on
 * the constant, so null arguments simply yield false. The pair checks combine a type predicate
 * with the market predicates, and isSupportedPair negates three such groups.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.text.TextUtils;

public class QuotationTypeUtil {

    public static boolean isMri(String quoteType) {
        return "MRI".equals(quoteType);
    }

    public static boolean isEsShSz(String quoteType, String quoteExchange) {
        return "ES".equals(quoteType) && ("SH".equals(quoteExchange) || "SZ".equals(quoteExchange));
    }

    public static boolean isEs(String quoteType) {
        return "ES".equals(quoteType);
    }

    public static boolean isEsHk(String quoteType, String quoteExchange) {
        return "ES".equals(quoteType) && "HK".equals(quoteExchange);
    }

    public static boolean isEu(String quoteType) {
        return "EU".equals(quoteType);
    }

    /**
     * Exchanges O, N and A match the US set in isUsMarket except USI, so an ES quote on USI is not
     * an order type.
     */
    public static boolean isEsOrderType(String quoteType, String quoteExchange) {
        return "ES".equals(quoteType) && ("O".equals(quoteExchange) || "N".equals(quoteExchange) || "A".equals(quoteExchange));
    }

    public static boolean isEtf(String quoteType) {
        return "ETF".equals(quoteType);
    }

    /**
     * Domestic covers SH, SZ, PLT, CSI and SWI, which is wider than the SH and SZ pair used for ES
     * in isEsShSz.
     */
    public static boolean isMriDomesticExchange(String quoteType, String quoteExchange) {
        return "MRI".equals(quoteType) && isDomesticMarket(quoteExchange);
    }

    public static boolean isLof(String quoteType) {
        return "LOF".equals(quoteType);
    }

    public static boolean isMriHk(String quoteType, String quoteExchange) {
        return "MRI".equals(quoteType) && "HK".equals(quoteExchange);
    }

    public static boolean isSh(String quoteType) {
        return "SH".equals(quoteType);
    }

    public static boolean isMriUsStock(String quoteType, String quoteExchange) {
        return "MRI".equals(quoteType) && isUsMarket(quoteExchange);
    }

    public static boolean isSz(String quoteType) {
        return "SZ".equals(quoteType);
    }

    // 不属于沪深、港股、美股任一组合时返回 true
    public static boolean isSupportedPair(String quoteExchange, String quoteType) {
        // Arguments come in exchange-then-type order, the reverse of the helpers it calls.
        // Example: ("HK", "ES") matches isEsHk and returns false, while ("HK", "ETF") matches no
        // group and returns true.
        return !(isEsShSz(quoteType, quoteExchange) || isMriDomesticExchange(quoteType, quoteExchange))
                && !(isEsHk(quoteType, quoteExchange) || isMriHk(quoteType, quoteExchange))
                && !(isEsOrderType(quoteType, quoteExchange) || isMriUsStock(quoteType, quoteExchange));
    }

    public static boolean isDomesticMarket(String quoteExchange) {
        return "SH".equals(quoteExchange) || "SZ".equals(quoteExchange) || "PLT".equals(quoteExchange)
            || "CSI".equals(quoteExchange) || "SWI".equals(quoteExchange);
    }

    public static boolean isHk(String quoteExchange) {
        return "HK".equals(quoteExchange);
    }

    public static boolean isUsMarket(String quoteExchange) {
        return "O".equals(quoteExchange) || "N".equals(quoteExchange) || "A".equals(quoteExchange)
            || "USI".equals(quoteExchange);
    }

    public static int parseTradePhase(String tradePhase) {
        // Null, empty and unrecognized phases all stay 0, the same value as BREAK, so callers
        // cannot tell them apart. The literal text "NULL" maps to 7.
        int phase = 0;
        if (!TextUtils.isEmpty(tradePhase)) {
            if ("CALL_AUCTION".equals(tradePhase)) {
                phase = 1;
            } else if ("TRADE".equals(tradePhase)) {
                phase = 2;
            } else if ("BREAK".equals(tradePhase)) {
                phase = 0;
            } else if ("AFTER_CALL_AUCTION".equals(tradePhase)) {
                phase = 3;
            } else if ("MELT_DOWN".equals(tradePhase)) {
                phase = 4;
            } else if ("UNSTOP_MELT_DOWN".equals(tradePhase)) {
                phase = 5;
            } else if ("END".equals(tradePhase)) {
                phase = 6;
            } else if ("NULL".equals(tradePhase)) {
                phase = 7;
            }

        }
        return phase;
    }

    public static String toFlagString(String str) {
        // The match is case-insensitive: "yes", "Long_Term" or "SHORT_TERM" give "1", and null or
        // any other text gives "0".
        return "YES".equalsIgnoreCase(str) || "LONG_TERM".equalsIgnoreCase(str)
            || "SHORT_TERM".equalsIgnoreCase(str) ? "1" : "0";
    }
}
