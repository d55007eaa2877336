/*
 * Assigns list view-type numbers to cell template IDs. The static block fills templateIds with
 * built-in templates at fixed numbers 11–16, 21–26 and 100–114 and records them in registeredIds.
 * registerTemplate later gives each unseen ID the next number above 500. isNewTemplate checks only
 * the built-in set, so it still reports a dynamically registered ID as new. getViewTypeCount
 * returns a fixed 1024 however many IDs are held.
 */
package com.alipay.android.phone.globalsearch.category;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Template Id Registery;
 *
 */
public final class TemplateIdRegistry {


    //---------------------------------------------------------
    // Vars...
    //---------------------------------------------------------

    private static Map<String, Integer> templateIds = new HashMap<String, Integer>();
    private static Set<String> registeredIds = new HashSet<String>();
    private static int nextTypeId = 500;

    //---------------------------------------------------------
    // Property...
    //---------------------------------------------------------

    public static int getViewTypeCount() {
        // Logs the current count; the returned value does not depend on it.
        LogCatLog.e("flybird", "getViewTypeCount" + templateIds.size());
        // 注意：这里返回的值一定要大于等于 templateIds 的个数，否则会崩溃。
        return 1024;
    }

    //---------------------------------------------------------
    // APIs...
    //---------------------------------------------------------

    public static void registerTemplate(String templateId) {
        // A repeated ID keeps its first number and leaves nextTypeId unchanged.
        if (templateIds.containsKey(templateId)) {

        } else {
            LogCatLog.e("flybird", "add templateId " + templateId + " typeCount = " + templateIds.size());
            // Incremented before use, so the first dynamic template gets 501, the next 502, and so
            // on.
            nextTypeId++;
            templateIds.put(templateId, nextTypeId);
        }
    }

    //---------------------------------------------------------
    // Helpers...
    //---------------------------------------------------------

    private static void putTemplate(String templateId, int typeId) {
        // Called only from the static block, so registeredIds ends up holding exactly the built-in
        // IDs.
        templateIds.put(templateId, typeId);
        registeredIds.add(templateId);
    }

    //---------------------------------------------------------
    // 注册内置模板。
    //---------------------------------------------------------

    static {
        // The built-in numbers all stay below 500, so they cannot collide with the numbers
        // registerTemplate hands out.
        nextTypeId = 500;
        putTemplate("WALLET-SEARCH@DefaultCell", 11);
        putTemplate("WALLET-SEARCH@HeaderCell", 12);
        putTemplate("WALLET-SEARCH@MoreCell", 13);
        putTemplate("WALLET-SEARCH@CouponCell", 14);
        putTemplate("WALLET-SEARCH@ChatCell", 15);
        putTemplate("WALLET-SEARCH@MessageBoxCell", 16);

        putTemplate("WALLET-SEARCH|DefaultCell", 21);

        putTemplate("WALLET-SEARCH|HeaderCell", 22);

        putTemplate("WALLET-SEARCH|MoreCell", 23);

        putTemplate("WALLET-SEARCH|CouponCell", 24);

        putTemplate("WALLET-SEARCH|ChatCell", 25);

        putTemplate("WALLET-SEARCH|MessageBoxCell", 26);


        putTemplate("WALLET-SEARCH@HelpCell", 100);

        putTemplate("WALLET-SEARCH@StockCell", 101);

        putTemplate("WALLET-SEARCH@Bill", 102);

        putTemplate("WALLET-SEARCH@Gift", 103);

        putTemplate("WALLET-SEARCH@Padding", 104);

        putTemplate("WALLET-SEARCH@Friend", 105);

        putTemplate("WALLET-SEARCH@PublicPlatformLocal", 106);

        putTemplate("WALLET-SEARCH@Suggest", 107);

        putTemplate("WALLET-SEARCH@App", 108);

        putTemplate("WALLET-SEARCH@HotNews", 109);

        putTemplate("WALLET-SEARCH@Divier", 110);

        putTemplate("WALLET-SEARCH@FriendSuggest", 111);

        putTemplate("WALLET-SEARCH@PublicPlatform", 112);

        putTemplate("WALLET-SEARCH@RelatedSearch", 113);

        putTemplate("WALLET-SEARCH@Loading", 114);

        // 动态注册的模板类型从 500 之后开始编号
        nextTypeId = 500;
    }

    /**返回模板ID表。
     * */
    public static Map<String, Integer> getTemplateIds() {
        LogCatLog.d("templatedebug", "" + templateIds.size());
        // Returns the live static map rather than a copy, so changes made through it alter the
        // registry.
        return templateIds;
    }

    /**判断一个模板是否是新的模板。
     * */
    public static boolean isNewTemplate(String templateId) {
        // For example, "WALLET-SEARCH@Bill" gives false and an unknown ID gives true.
        if (registeredIds.contains(templateId)) {
            return false;
        } else {
            return true;
        }
    }
}
