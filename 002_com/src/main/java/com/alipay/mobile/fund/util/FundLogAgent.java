/*
 * Records user-behaviour click events for the fund trade screens. Each public click method gets a
 * fresh event from createBehavior and stamps it with its own use-case id, the shared app id
 * 20000032 and a seed id naming the tapped control. It then hands the event to the behaviour
 * logger as a click. The single LogItem method goes through the log method inherited from LogAgent
 * instead. No state is kept between calls, so the methods can be called in any order.
 */
package com.alipay.mobile.fund.util;

import com.alipay.asset.common.util.LogAgent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 日志埋点类
 */
public class FundLogAgent extends LogAgent {
    /**
     * Buy page back button. Buy-page events use case ids 01 to 04, the buy list uses 10 to 13 and
     * buy settings use 14 and 15, all under the UC-YEB-0902 prefix.
     */
    public static void clickBuyBackBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-01");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyBackBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    /**
     * Changing a case id or seed id changes which event the click is recorded as, so keep each
     * pair distinct from the other methods here.
     */
    public static void clickBuyComment() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-02");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyComment");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    public static void clickBuyPro() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-03");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyPro");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    /**
     * Buy confirm tap, case 04, the last of the buy-page series before the list ids jump to 10.
     */
    public static void clickBuyConfirmBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-04");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyConfirmBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    /**
     * First of the buy list series (10 to 13); ids 05 to 09 belong to the sell and result pages
     * further down.
     */
    public static void clickBuyListBackBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-10");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyListBackBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickBuyListEditBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-11");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyListEditBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickBuyListDetail() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-12");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyListDetail");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickBuyListAddBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-13");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuyListAddBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    /**
     * Buy settings edit and delete take 14 and 15, right after the list series.
     */
    public static void clickBuySetEdit() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-14");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuySetEdit");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickBuySetDelete() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-15");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeBuySetDelete");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    /**
     * Sell page events use case ids 05 to 08; the later tradeSellDelete and tradeSellEdit take 22
     * and 23.
     */
    public static void clickSellBackBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-05");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeSellBackBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    public static void clickSellEditBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-06");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeSellEditBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    public static void clickSellDetailBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-07");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeSellDetailBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    public static void clickSellAddBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-08");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeSellAddBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    /**
     * The R-prefixed methods use seed ids starting with "rtrade" and case ids 16 to 19, which
     * keeps them apart from the plain sell events.
     */
    public static void clickRSellAddBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-16");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("rtradeSellAddBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickRSellPro() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-17");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("rtradeSellPro");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickRSellComment() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-18");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("rtradeSellComment");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }
    
    public static void clickRSellBackBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-19");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("rtradeSellBackBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    /**
     * Result page back button, case 09, numbered between the sell series and the buy list series.
     */
    public static void clickResultPageBackBtn() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-09");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("resultPageBackBtn");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    /**
     * Sell-side delete and edit use case ids 22 and 23 with seeds tradeSellDelete and
     * tradeSellEdit.
     */
    public static void clickSellDelete() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-22");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeSellDelete");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    public static void clickSellEdit() {
        Behavor behaviour = createBehavior();
        behaviour.setUserCaseID("UC-YEB-0902-23");
        behaviour.setAppID("20000032");
        behaviour.setSeedID("tradeSellEdit");
        LoggerFactory.getBehavorLogger().click(behaviour);
    }

    /** "资产-百宝-余额宝-累计收益"点击, sent through the inherited LogAgent.log. */
    public static void logBalanceBaoTradeIncome() {
        log(new LogItem("YWUC-ASSETS-C101", "clicked", "20000032", "balanceBaoTradeIncome", "balanceBaoIndex", "addUpIncome", ""));
    }

    /**
     * Shared starting point for every click event here. It marks the event as part of the WEALTH
     * behaviour group and sets logger level 2 before the caller adds its ids. A new object is
     * returned on each call, so no two events share state.
     */
    private static Behavor createBehavior() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("WEALTH");
        behavor.setLoggerLevel(2);
        return behavor;
    }

}
