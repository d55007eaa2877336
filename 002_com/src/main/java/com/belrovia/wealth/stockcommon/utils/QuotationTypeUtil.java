/*
 * Classifies market and security type codes from quote data. Each check is an exact,
 * case-sensitive string match, so null or unknown input gives false. convertStockStatus is the
 * only one that ignores case, and it maps unknown input to "0". Group checks (isHS, isUS) combine
 * single-market checks, and the stock and index checks pair a security type with such a market
 * test. isNotStockOrIndex builds on those pairs.
 */
package com.belrovia.wealth.stockcommon.utils;

import android.text.TextUtils;

public class QuotationTypeUtil {
    /**
     * Returns "1" for YES, LONG_TERM or SHORT_TERM in any letter case. Every other value, null
     * included, gives "0".
     */
    public static String convertStockStatus(String marketStatus) {
        if ("YES".equalsIgnoreCase(marketStatus)) {
            return "1";
        } else if ("LONG_TERM".equalsIgnoreCase(marketStatus)) {
            return "1";
        } else if ("SHORT_TERM".equalsIgnoreCase(marketStatus)) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Case-sensitive. BREAK, unknown strings, empty and null all yield 0, so a caller cannot tell
     * them apart from the result. "NULL" is a literal state string mapped to 7.
     */
    public static int initMarketInfoState(String marketState) {
        int stateValue = 0;
        if (!TextUtils.isEmpty(marketState)) {
            if ("CALL_AUCTION".equals(marketState)) {
                stateValue = 1;
            } else if ("TRADE".equals(marketState)) {
                stateValue = 2;
            } else if ("BREAK".equals(marketState)) {
                stateValue = 0;
            } else if ("AFTER_CALL_AUCTION".equals(marketState)) {
                stateValue = 3;
            } else if ("MELT_DOWN".equals(marketState)) {
                stateValue = 4;
            } else if ("UNSTOP_MELT_DOWN".equals(marketState)) {
                stateValue = 5;
            } else if ("END".equals(marketState)) {
                stateValue = 6;
            } else if ("NULL".equals(marketState)) {
                stateValue = 7;
            }
        }
        return stateValue;
    }

    public static boolean isCSI(String type) {
        if ("CSI".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isSWI(String type) {
        if ("SWI".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isHS(String type) {
        // The HS group is SH, SZ, PLT, CSI and SWI.
        if (isSH(type) || isSZ(type) || isPLT(type) || isCSI(type) || isSWI(type)) {
            return true;
        }
        return false;
    }

    public static boolean isSH(String type) {
        if ("SH".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isSZ(String type) {
        if ("SZ".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isPLT(String type) {
        if ("PLT".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isHK(String type) {
        if ("HK".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isUS(String type) {
        // The US group is O, N, A and USI.
        if (isO(type) || isN(type) || isA(type) || isUSI(type)) {
            return true;
        }
        return false;
    }

    public static boolean isO(String type) {
        if ("O".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isN(String type) {
        if ("N".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isA(String type) {
        if ("A".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isUSI(String type) {
        if ("USI".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isOthers(String type) {
        if ("OTHERS".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isGP(String type) {
        // The stock type code is "ES", and isGP_A, isGP_B and the market stock checks all build on
        // it.
        if ("ES".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isGP_A(String type, String subType) {
        // True only when the type is "ES" and the sub-type matches; the sub-type is ignored for
        // any other type.
        if (isGP(type)) {
            if ("A".equals(subType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isGP_B(String type, String subType) {
        if (isGP(type)) {
            if ("B".equals(subType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isETF(String type) {
        if ("ETF".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isLOF(String type) {
        if ("LOF".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isJJ(String type) {
        if ("EU".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isQZ(String type) {
        if ("R".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isZQ(String type) {
        if ("D".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isIndex(String type) {
        if ("MRI".equals(type)) {
            return true;
        }
        return false;
    }


    public static boolean isUSIndex(String type, String markType) {
        // The index checks require type "MRI" plus a market in the named group or exact market.
        if (isIndex(type) && isUS(markType)) {
            return true;
        }
        return false;
    }

    public static boolean isHKIndex(String type, String markType) {
        if (isIndex(type) && isHK(markType)) {
            return true;
        }
        return false;
    }

    public static boolean isHSIndex(String type, String markType) {
        if (isIndex(type) && isHS(markType)) {
            return true;
        }
        return false;
    }

    public static boolean isSHIndex(String type, String markType) {
        if (isIndex(type) && isSH(markType)) {
            return true;
        }
        return false;
    }

    public static boolean isSZIndex(String type, String markType) {
        if (isIndex(type) && isSZ(markType)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true unless the pair is a stock or index in the HS, HK or US groups. Parameters
     * arrive as (mkt, type) but are passed on as (type, mkt). Example: ("SH", "ES") returns false
     * and ("SH", "ETF") returns true. The index tests accept the wider market groups: HS indexes
     * cover PLT, CSI and SWI, and US indexes cover USI. The stock tests do not accept those extra
     * markets.
     */
    public static boolean isNotStockOrIndex(String mkt, String type) {
        boolean isNotStockOrIndex = false;
        if (isHSGP(type, mkt) || isHSIndex(type, mkt)) {
            isNotStockOrIndex = true;
        }
        if (!isNotStockOrIndex) {
            if (isHkGP(type, mkt) || isHKIndex(type, mkt)) {
                isNotStockOrIndex = true;
            }
        }
        if (!isNotStockOrIndex) {
            if (isUSGP(type, mkt) || isUSIndex(type, mkt)) {
                isNotStockOrIndex = true;
            }
        }
        if (isNotStockOrIndex) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isHSGP(String type, String market) {
        // Narrower than isHS: only SH and SZ count as stock markets here.
        if (isGP(type) && (isSH(market) || isSZ(market))) {
            return true;
        }
        return false;
    }

    public static boolean isHkGP(String type, String market) {
        if (isGP(type) && isHK(market)) {
            return true;
        }
        return false;
    }

    public static boolean isUSGP(String type, String market) {
        // Excludes USI, which isUS includes.
        if (isGP(type) && (isO(market) || isN(market) || isA(market))) {
            return true;
        }
        return false;
    }

    public static boolean isCES100ByCode(String code) {
        // The by-code checks compare the whole code exactly and case-sensitively, with no
        // trimming.
        if ("CES100".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isCES300ByCode(String code) {
        if ("CES300".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isCYBByCode(String code) {
        if ("399006".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isSHByCode(String code) {
        if ("1A0001".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isSZByCode(String code) {
        if ("2A01".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isHengShengByCode(String code) {
        if ("HSI".equals(code)) {
            return true;
        }
        return false;
    }
    public static boolean isGuoQiByCode(String code) {
        if ("HZ5014".equals(code)) {
            return true;
        }
        return false;
    }
    public static boolean isHongChouByCode(String code) {
        if ("HZ5015".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isHTGByCode(String code) {
        if ("1B0159".equals(code)) {
            return true;
        }
        return false;
    }

}
