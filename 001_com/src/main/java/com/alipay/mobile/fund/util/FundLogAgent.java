/*
 * Records fixed click events for the buy, sell, result and rtrade sell screens, plus one income
 * event. Each click method starts from newWealthBehavor, which supplies the WEALTH property and
 * logger level 2, then sets a user case ID, the app ID 20000032 and a seed ID before sending it
 * with the behavior logger's click. Case IDs run 01 to 04 for buy, 05 to 08 for sell, 09 for the
 * result page, 10 to 15 for the buy list and settings, 16 to 19 for rtrade sell, and 22 and 23 for
 * sell edit and delete. logBalanceBaoTradeIncome instead goes through the log method of the
 * LogAgent parent.
 */
package com.alipay.mobile.fund.util;

import com.alipay.asset.common.util.LogAgent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class FundLogAgent extends LogAgent
{
   
    /**
     * Case 01 opens the buy series; the seed ID string is what names the element in the log, so
     * renaming it changes the reported data.
     */
    public static void clickTradeBuyBackBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-01");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyBackBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Differs from the other buy events only in case ID 02 and its seed ID.
     */
    public static void clickTradeBuyComment()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-02");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyComment");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeBuyPro()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-03");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyPro");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Case 04 closes the first buy range; the list events that follow skip to 10.
     */
    public static void clickTradeBuyConfirmBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-04");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyConfirmBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Buy list events 10 to 13 share the tradeBuyList seed prefix.
     */
    public static void clickTradeBuyListBackBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-10");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyListBackBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeBuyListEditBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-11");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyListEditBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeBuyListDetail()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-12");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyListDetail");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeBuyListAddBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-13");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuyListAddBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The set edit and delete events, 14 and 15, end the buy series.
     */
    public static void clickTradeBuySetEdit()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-14");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuySetEdit");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeBuySetDelete()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-15");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeBuySetDelete");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Sell events restart the numbering at 05, between the buy ranges, so case IDs do not follow
     * method order.
     */
    public static void clickTradeSellBackBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-05");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeSellBackBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeSellEditBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-06");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeSellEditBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeSellDetailBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-07");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeSellDetailBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeSellAddBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-08");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeSellAddBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The rtrade events use a lowercase rtrade seed prefix and continue the numbering from 16.
     */
    public static void clickRTradeSellAddBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-16");
        behavor.setAppID("20000032");
        behavor.setSeedID("rtradeSellAddBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickRTradeSellPro()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-17");
        behavor.setAppID("20000032");
        behavor.setSeedID("rtradeSellPro");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickRTradeSellComment()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-18");
        behavor.setAppID("20000032");
        behavor.setSeedID("rtradeSellComment");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickRTradeSellBackBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-19");
        behavor.setAppID("20000032");
        behavor.setSeedID("rtradeSellBackBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The result page event takes case 09, the slot just after the sell range.
     */
    public static void clickResultPageBackBtn()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-09");
        behavor.setAppID("20000032");
        behavor.setSeedID("resultPageBackBtn");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * tradeSellDelete and tradeSellEdit are separate seeds from tradeSellEditBtn and use cases 22
     * and 23.
     */
    public static void clickTradeSellDelete()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-22");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeSellDelete");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickTradeSellEdit()
    {
        Behavor behavor = newWealthBehavor();
        behavor.setUserCaseID("UC-YEB-0902-23");
        behavor.setAppID("20000032");
        behavor.setSeedID("tradeSellEdit");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Builds a LogItem from seven strings, starting with a YWUC case ID and the clicked action,
     * and passes it to the inherited log; no Behavor or logger level is set here.
     */
    public static void logBalanceBaoTradeIncome()
    {
        log(new LogItem("YWUC-ASSETS-C101", "clicked", "20000032", "balanceBaoTradeIncome", "balanceBaoIndex", "addUpIncome", ""));
    }

    /**
     * Every click method depends on these two settings, so changing them here changes every event
     * this class sends; each call returns a fresh object, so events never share fields.
     */
    private static Behavor newWealthBehavor()
    {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("WEALTH");
        behavor.setLoggerLevel(2);
        return behavor;
    }

    public FundLogAgent()
    {
    }
}
