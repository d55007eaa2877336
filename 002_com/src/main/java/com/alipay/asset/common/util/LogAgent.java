package com.alipay.asset.common.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Behaviour log points of the asset screens. Each YWUC_* method sends one fixed event, named by its
 * use case ID, through {@link #log(LogItem)} to the behaviour logger.
 */
public class LogAgent {

    /** One behaviour event: use case, behaviour ID, app, the view it leads to, the view it is on, seed, extra. */
    public static class LogItem {
        public final String userCaseID;
        public final String behaviourID;
        public final String appID;
        public final String refViewID;
        public final String viewID;
        public final String seedID;
        public final String extParam;

        public LogItem(String userCaseID, String behaviourID, String appID, String refViewID, String viewID,
                       String seedID, String extParam) {
            this.userCaseID = userCaseID;
            this.behaviourID = behaviourID;
            this.appID = appID;
            this.refViewID = refViewID;
            this.viewID = viewID;
            this.seedID = seedID;
            this.extParam = extParam;
        }
    }

    /** Sends the event under its behaviour ID ("clicked" and the like). */
    public static void log(LogItem item) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(item.userCaseID);
        behavor.setAppID(item.appID);
        behavor.setRefViewID(item.refViewID);
        behavor.setViewID(item.viewID);
        behavor.setSeedID(item.seedID);
        behavor.setParam1(item.extParam);
        LoggerFactory.getBehavorLogger().event(item.behaviourID, behavor);
    }

    /** "资产-余额宝-收益"点击 */
    public static void YWUC_ASSETS_C106() {
        log(new LogItem("YWUC-ASSETS-C106", "clicked", "20000032", "balanceBaoIncome", "balanceBaoIndex", "income", ""));
    }

    /** "资产-余额宝-总金额"点击 */
    public static void YWUC_ASSETS_C107() {
        log(new LogItem("YWUC-ASSETS-C107", "clicked", "20000032", "balanceBaoTradeRecord", "balanceBaoIndex", "assets", ""));
    }

    /** 收益列表筛选: 累计收益 */
    public static void YWUC_ASSETS_C117() {
        log(new LogItem("YWUC-ASSETS-C117", "clicked", "20000032", null, "balanceBaoIncomeList", "total", ""));
    }

    /** 收益列表筛选: 七日年化收益率 */
    public static void YWUC_ASSETS_C118() {
        log(new LogItem("YWUC-ASSETS-C118", "clicked", "20000032", null, "balanceBaoIncomeList", "yield", ""));
    }

    /** 收益列表筛选: 周 */
    public static void YWUC_ASSETS_C119() {
        log(new LogItem("YWUC-ASSETS-C119", "clicked", "20000032", null, "balanceBaoIncomeList", "week", ""));
    }

    /** 收益列表筛选: 月 */
    public static void YWUC_ASSETS_C120() {
        log(new LogItem("YWUC-ASSETS-C120", "clicked", "20000032", null, "balanceBaoIncomeList", "month", ""));
    }

    /** "资产-百宝-余额宝-万元收益"点击 */
    public static void YWUC_YEB_C11() {
        log(new LogItem("YWUC-YEB-C11", "clicked", "20000032", "balanceBaoIncomeList", "balanceBaoIndex", "tenThousandsIncome", ""));
    }

    /** 收益走势点击 */
    public static void YWUC_YEB_C12() {
        log(new LogItem("YWUC-YEB-C12", "clicked", "20000032", "balanceBaoIncomeList", "balanceBaoIndex", "yield", ""));
    }
}
