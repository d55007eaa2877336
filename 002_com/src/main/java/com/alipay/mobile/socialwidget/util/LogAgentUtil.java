/*
 * Behaviour-logging helpers for the chat list. Each method builds a fresh Behavor tagged with the
 * "SocialChat" behaviour product, a logger level and a seed id, and reports it through the
 * behaviour logger's click call. All but logItemClick set a fixed user case id; logItemClick
 * instead derives its seed id and content id from its arguments.
 */
package com.alipay.mobile.socialwidget.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LogAgentUtil {
    public static void logMessageboxClick() {
        Behavor messagePageClickBehavor = new Behavor();
        messagePageClickBehavor.setBehaviourPro("SocialChat");
        // Level 1 is used here and in logMessageListView; the other methods use level 2.
        messagePageClickBehavor.setLoggerLevel(1);
        messagePageClickBehavor.setUserCaseID("UC-PM-160926-C01");
        messagePageClickBehavor.setSeedID("messagebox");
        LoggerFactory.getBehavorLogger().click(messagePageClickBehavor);
    }

    /**
     * Example: type 3, id "u1", count 5, position 2 gives seed id "a21.b375.c4419.2", content id
     * "eftlist.itemType=3.itemId=u1" and ext param msgNum "5"; a null id is appended as the text
     * "null".
     */
    public static void logItemClick(int type, String id, int count, int position) {
        StringBuilder contentSb = new StringBuilder();
        contentSb.append("eftlist.itemType=").append(type).append(".itemId=").append(id);
        StringBuilder seedIdSb = new StringBuilder();
        seedIdSb.append("a21.b375.c4419.").append(position);

        Behavor clickBehavor = new Behavor();
        clickBehavor.setBehaviourPro("SocialChat");
        clickBehavor.setSeedID(seedIdSb.toString());
        clickBehavor.setEntityContentId(contentSb.toString());
        // The count travels as a string ext param, not inside the content id.
        clickBehavor.addExtParam("msgNum", String.valueOf(count));
        clickBehavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().click(clickBehavor);
    }

    public static void logMessageListView() {
        Behavor messageListViewBehavor = new Behavor();
        messageListViewBehavor.setBehaviourPro("SocialChat");
        messageListViewBehavor.setLoggerLevel(1);
        messageListViewBehavor.setUserCaseID("UC-PM-160926-C02");
        messageListViewBehavor.setSeedID("messagelist");
        // Although named for a view, this event is sent through click like the others.
        LoggerFactory.getBehavorLogger().click(messageListViewBehavor);
    }

    public static void logEmptyMessageView() {
        Behavor messagePageClickBehavor = new Behavor();
        messagePageClickBehavor.setBehaviourPro("SocialChat");
        messagePageClickBehavor.setLoggerLevel(2);
        messagePageClickBehavor.setUserCaseID("UC-PM-160926-C04");
        messagePageClickBehavor.setSeedID("emptymessage");
        LoggerFactory.getBehavorLogger().click(messagePageClickBehavor);
    }

    public static void logMarkAsReadClick() {
        Behavor messagePageClickBehavor = new Behavor();
        messagePageClickBehavor.setBehaviourPro("SocialChat");
        messagePageClickBehavor.setLoggerLevel(2);
        messagePageClickBehavor.setUserCaseID("UC-PM-160926-C05");
        messagePageClickBehavor.setSeedID("Markasread");
        LoggerFactory.getBehavorLogger().click(messagePageClickBehavor);
    }

    public static void logListDeleteClick() {
        Behavor messagePageClickBehavor = new Behavor();
        messagePageClickBehavor.setBehaviourPro("SocialChat");
        messagePageClickBehavor.setLoggerLevel(2);
        messagePageClickBehavor.setUserCaseID("UC-PM-160926-C06");
        messagePageClickBehavor.setSeedID("listdelete");
        LoggerFactory.getBehavorLogger().click(messagePageClickBehavor);
    }

    public static void logListComplainClick() {
        Behavor messagePageClickBehavor = new Behavor();
        messagePageClickBehavor.setBehaviourPro("SocialChat");
        messagePageClickBehavor.setLoggerLevel(2);
        messagePageClickBehavor.setUserCaseID("UC-PM-160926C07");
        messagePageClickBehavor.setSeedID("listcomplain");
        LoggerFactory.getBehavorLogger().click(messagePageClickBehavor);
    }
}
