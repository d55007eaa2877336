/*
 * Builds SearchItemModel rows for search result lists, namely group headers and "more" rows, from
 * a group id or from a server group record. Also supplies helpers for opening links, MD5 hashing,
 * keeping timestamps in the private "search" shared preferences and stripping HTML. Every row
 * builder sets position to -1 and then calls the static setDefaultCategory with
 * SearchTextCache.currentScene. Because that default is copied in field initializers, the call
 * shapes models built afterwards, not the row being returned. fromGroupRecord starts from
 * createMoreItem and adds the record's attributes and an optional template.
 */
package com.alipay.android.phone.globalsearch.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchTextCache;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;

import java.security.MessageDigest;

public final class SearchUtils {

    /**
     * Lowercase digits, indexed by toHex with the high and low half of each byte.
     */
    private static final String[] HEX_DIGITS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static SearchItemModel fromGroupRecord(GroupRecordHybirdPB groupRecordHybirdPB) {
        SearchItemModel searchItemModel = createMoreItem(groupRecordHybirdPB.groupId, groupRecordHybirdPB.groupName, groupRecordHybirdPB.moreLinkName, groupRecordHybirdPB.moreLinkUrl);
        // The record attributes become ext and are also merged into the toJson() map, so the row's
        // JSON carries every attribute.
        searchItemModel.ext = com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.toHashMap(groupRecordHybirdPB.attributes);
        searchItemModel.toJson().putAll(searchItemModel.ext);
        if (searchItemModel.ext.containsKey("moreTemplateId")) {
            String targetId = searchItemModel.ext.get("moreTemplateId");
            String json = searchItemModel.ext.get("moreTemplateJson");
            if (!TextUtils.isEmpty(targetId)) {
                String hybirdPrefix = "APGlobalSearch.bundle/bd/";
                // Removes the bundle path so only the template id stays:
                // "APGlobalSearch.bundle/bd/foo" becomes "foo". replace drops every occurrence of
                // the prefix, not only the leading one.
                if (targetId.startsWith(hybirdPrefix)) {
                    targetId = targetId.replace(hybirdPrefix, "");
                }
                // The JSON is registered under the id first. templateId switches away from the
                // More template only once the cache reports the new template ready; otherwise the
                // row keeps the More template.
                FlybirdTemplateCache.getInstance().registerTemplate(targetId, json);
                if (FlybirdTemplateCache.getInstance().isTemplateReady(targetId)) {
                    searchItemModel.templateId = targetId;

                    // The group fields are copied into the JSON so the registered template can
                    // read them.
                    searchItemModel.toJson().put("groupId", groupRecordHybirdPB.groupId);
                    searchItemModel.toJson().put("groupName", groupRecordHybirdPB.groupName);
                    searchItemModel.toJson().put("moreLinkName", groupRecordHybirdPB.moreLinkName);
                    searchItemModel.toJson().put("moreLinkUrl", groupRecordHybirdPB.moreLinkUrl);
                }
            }

        }
        return searchItemModel;
    }

    /**
     * Sets both name and title; isValidItem accepts header rows whatever their title.
     */
    public static SearchItemModel createHeaderItem(String groupId, String name) {
        SearchItemModel searchItemModel = new SearchItemModel();
        searchItemModel.templateId = TemplateType.Header.templateId;
        searchItemModel.name = name;
        searchItemModel.title = name;
        searchItemModel.groupId = groupId;
        searchItemModel.group = searchItemModel.groupId;
        searchItemModel.groupIdForLog = searchItemModel.groupId;
        searchItemModel.position = -1;
        searchItemModel.setDefaultCategory(SearchTextCache.currentScene);
        return searchItemModel;
    }

    /**
     * Unlike createGroupMoreItem, this leaves group unset, while groupKey and groupIdForLog take
     * the id.
     */
    public static SearchItemModel createMoreItem(String groupId, String name, String moreLinkName, String moreLinkUrl) {
        SearchItemModel searchItemModel = new SearchItemModel();
        searchItemModel.templateId = TemplateType.More.templateId;
        searchItemModel.groupId = groupId;
        searchItemModel.groupKey = groupId;
        searchItemModel.groupIdForLog = groupId;
        searchItemModel.name = name;
        searchItemModel.moreLinkName = moreLinkName;
        searchItemModel.moreLinkUrl = moreLinkUrl;
        searchItemModel.position = -1;
        searchItemModel.setDefaultCategory(SearchTextCache.currentScene);
        return searchItemModel;
    }

    // Returns the input itself when hashing fails, or null when the input cannot be copied.
    public static String md5(String xx) {
        String str = null;
        try {
            String str2 = new String(xx);
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so for non-ASCII input the digest
                // depends on that charset.
                return toHex(instance.digest(str2.getBytes()));
            } catch (Throwable th) {
                str = str2;
                LogCatLog.printStackTraceAndMore(th);
                return str;
            }
        } catch (Throwable th3) {
            LogCatLog.printStackTraceAndMore(th3);
            return str;
        }
    }

    private static String toHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            int i2 = bArr[i];
            // Negative bytes are shifted into 0..255 before being split into high and low digits.
            // For example, -1 becomes 255, which gives 15 and 15, so "ff"; 10 gives "0a". Each
            // byte yields two characters, so an MD5 digest gives 32.
            if (bArr[i] < 0) {
                i2 += 256;
            }
            int i3 = i2 % 16;
            stringBuffer.append(HEX_DIGITS[(i2 - i3) / 16] + HEX_DIGITS[i3]);
        }
        return stringBuffer.toString();
    }

    public static boolean isValidItem(GlobalSearchModel globalSearchModel) {
        // Header rows always pass; any other row must be a SearchItemModel with a non-empty title.
        if (TemplateType.Header.matches(globalSearchModel.templateId)) {
            return true;
        }
        return (!(globalSearchModel instanceof SearchItemModel) || TextUtils.isEmpty(((SearchItemModel) globalSearchModel).title)) ? false : true;
    }

    public static void openScheme(String scheme) {
        // Any failure, whether from parsing or from the scheme service, is logged and swallowed.
        try {
            Uri parse = Uri.parse(scheme);
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(parse);
        } catch (Throwable th) {
            LogCatLog.printStackTraceAndMore(th);
        }
    }

    public static void openLink(String URL) {
        String rawURL = URL;
        if (!TextUtils.isEmpty(rawURL)) {
            // The prefix check runs on the untrimmed URL. alipays links go through the scheme
            // service after replaceSearchAppId; everything else is trimmed and opened as an H5
            // page over the top running app.
            if (rawURL.startsWith("alipays://")) {
                openScheme(com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.replaceSearchAppId(rawURL));
                return;
            }
            String URLFormat = rawURL;
            MicroApplication tempActivity = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
            Bundle extParmas = new Bundle();
            URLFormat = URLFormat.trim();
            extParmas.putString("u", URLFormat);
            extParmas.putBoolean("rt", true);
            extParmas.putString("dt", "");
            extParmas.putBoolean("pe", false);
            extParmas.putBoolean("le", true);
            extParmas.putBoolean("show_option_menu", true);
            extParmas.putBoolean("showProgress", true);
            H5Service h5ServiceExtension = (H5Service) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(H5Service.class.getName());

            // When the H5 service is not available, the link is not opened and nothing is
            // reported.
            if (h5ServiceExtension != null) {
                H5Bundle h5Bundle = new H5Bundle();
                h5Bundle.setParams(extParmas);
                h5ServiceExtension.startPage(tempActivity, h5Bundle);
            }
        }
    }

    public static SearchItemModel createGroupHeader(String groupId) {
        SearchItemModel line = new SearchItemModel();
        line.templateId = TemplateType.Header.templateId;
        // The header text comes from SearchTextCache, keyed by the group id.
        line.title = SearchTextCache.getText(groupId);
        line.name = line.title;
        line.groupId = groupId;
        line.group = line.groupId;
        line.groupIdForLog = line.groupId;
        line.position = -1;
        line.setDefaultCategory(SearchTextCache.currentScene);
        return line;
    }

    public static SearchItemModel createGroupMoreItem(String groupId) {
        SearchItemModel line = new SearchItemModel();
        line.templateId = TemplateType.More.templateId;
        line.groupId = groupId;
        line.group = line.groupId;
        line.groupIdForLog = line.groupId;
        line.groupKey = line.groupId;
        line.name = SearchTextCache.getHint(groupId);
        // Appends the group text to the default copied at construction: a default of "More " and a
        // text of "Apps" give "More Apps".
        line.moreLinkName += SearchTextCache.getText(line.groupIdForLog);
        line.position = -1;
        // Without a group-specific hint, the name is the generic "hint-search" hint followed by
        // the group text.
        if (TextUtils.isEmpty(line.name)) {
            line.name = SearchTextCache.getHint("hint-search") + SearchTextCache.getText(line.groupIdForLog);
        }
        line.setDefaultCategory(SearchTextCache.currentScene);
        return line;
    }


    public static long getLastTime(String key) {
        long old = 0;
        Context ctx = AlipayApplication.getInstance().getApplicationContext();
        SharedPreferences sp = ctx.getSharedPreferences("search", Context.MODE_PRIVATE);
        if (sp != null) {
            // Returns 0 when the key was never recorded.
            old = sp.getLong(key, old);
        }
        return old;
    }

    public static void recordTime(String key) {
        Context ctx = AlipayApplication.getInstance().getApplicationContext();
        SharedPreferences sp = ctx.getSharedPreferences("search", Context.MODE_PRIVATE);
        if (sp != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            sp.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }

    public static String stripHtml(final String htmlString) {
        // Null or empty input is returned as is; otherwise Html.fromHtml drops the tags and
        // decodes entities.
        if (!TextUtils.isEmpty(htmlString)) {
            Spanned spanned = Html.fromHtml(htmlString);
            return spanned.toString();
        }
        return htmlString;
    }

}
