/*
 * Returns notice space codes for the detail, HS, HK, US and portfolio areas, each getter picking
 * one of two fixed codes by StockCompat.isAlipay(). The flag is read on every call, so results
 * follow its current value; nothing is cached or shared between getters.
 */
package com.belrovia.wealth.stockcommon.manager;

import com.belrovia.wealth.stockcommon.utils.StockCompat;

public class SpaceCodeManager {
    //DetailSC
    private static final String ALIPAYDETAILSPACECODE = "QIANBAO_STOCKDETAIL_NOTICE";
    private static final String WEALTHDERAILSPACECODE = "JUBAO_SHAREDETAIL_NOTICE";
    /**
     * In each pair the first constant serves the isAlipay branch and the second the other branch;
     * getHSSpaceCode, getHKSpaceCode, getUSSpaceCode and getPortfolioSpaceCode follow the same
     * pattern.
     */
    public static String getDetailSpaceCode() {
        String spaceCode = StockCompat.isAlipay()
                ? ALIPAYDETAILSPACECODE
                : WEALTHDERAILSPACECODE;

        return spaceCode;
    }

    //HSSC
    private static final String ALIPAYHSSPACECODE = "QIANBAO_HUSHEN_NOTICE";
    private static final String WEALTHHSSPACECODE = "JUBAO_SHARE_SHSZ_NOTICE";

    public static String getHSSpaceCode() {
        String spaceCode = StockCompat.isAlipay()
                ? ALIPAYHSSPACECODE
                : WEALTHHSSPACECODE;

        return spaceCode;
    }

    //HKSC
    private static final String ALIPAYHKSPACECODE = "QIANBAO_GANGGU_NOTICE";
    private static final String WEALTHHKSPACECODE = "JUBAO_SHARE_HK_NOTICE";
    public static String getHKSpaceCode() {
        String spaceCode = StockCompat.isAlipay()
                ? ALIPAYHKSPACECODE
                : WEALTHHKSPACECODE;

        return spaceCode;
    }

    //US
    private static final String ALIPAYUSSPACECODE = "QIANBAO_MEIGU_NOTICE";
    private static final String WEALTHUSSPACECODE = "JUBAO_SHARE_USA_NOTICE";
    public static String getUSSpaceCode() {
        String spaceCode = StockCompat.isAlipay()
                ? ALIPAYUSSPACECODE
                : WEALTHUSSPACECODE;

        return spaceCode;
    }

    //Portfolio
    private static final String ALIPAYPORTFOLISPACECODE = "QIANBAO_STOCK_NOTICE";
    private static final String WEALTHPORTFOLISPACECODE = "JUBAO_SHARE_OPTIONAL_NOTICE";

    /**
     * Returns QIANBAO_STOCK_NOTICE when isAlipay() is true, else JUBAO_SHARE_OPTIONAL_NOTICE.
     */
    public static String getPortfolioSpaceCode() {
        String spaceCode = StockCompat.isAlipay()
                ? ALIPAYPORTFOLISPACECODE
                : WEALTHPORTFOLISPACECODE;

        return spaceCode;
    }
}
