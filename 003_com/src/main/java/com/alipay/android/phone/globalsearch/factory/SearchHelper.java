/*
 * Shared helpers for the search result list: builders for header and "more" rows, an MD5 hex
 * digest, and openers that send a link to the scheme service or an H5 page. Each builder sets the
 * row position to -1. Each also stores the current keyword from SearchTextCache as
 * SearchItemModel's shared value, so building any row refreshes that value.
 */
package com.alipay.android.phone.globalsearch.factory;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchTextCache;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

import java.security.MessageDigest;

public final class SearchHelper {

    private static final String TPL_HEADER = "WALLET-SEARCH|HeaderCell";
    private static final String TPL_MORE = "WALLET-SEARCH|MoreCell";

    public static final GlobalSearchModel buildHeaderModelForGroup(String searchGroup) {
        SearchItemModel header = new SearchItemModel();
        header.templateId = TPL_HEADER;
        // Header text comes from SearchTextCache for the group and serves as both item id and
        // name.
        header.itemId = SearchTextCache.getText(searchGroup);
        header.name = header.itemId;
        header.group = header.groupId = searchGroup;
        header.groupIdForLog = header.group;
        header.position = -1;
        SearchItemModel.setSharedValue(SearchTextCache.currentKeyword);
        return header;
    }

    /**
     * Same as buildHeaderModelForGroup, but shows the caller's keyword instead of the cached group
     * text.
     */
    public static final GlobalSearchModel buildHeaderModel(String searchGroup, String searchKeyword) {
        SearchItemModel header = new SearchItemModel();
        header.templateId = TPL_HEADER;
        header.itemId = searchKeyword;
        header.name = header.itemId;
        header.group = header.groupId = searchGroup;
        header.groupIdForLog = header.group;
        header.position = -1;
        SearchItemModel.setSharedValue(SearchTextCache.currentKeyword);
        return header;
    }

    public static final GlobalSearchModel buildMoreModelForGroup(String searchGroup) {
        SearchItemModel more = new SearchItemModel();
        more.templateId = TPL_MORE;
        more.group = more.groupId = searchGroup;
        more.groupIdForLog = more.group;
        more.itemName = more.group;
        more.name = more.itemName;
        // Appends to the itemType the new model starts with rather than replacing it, unlike
        // buildMoreModel.
        more.itemType += SearchTextCache.getText(searchGroup);
        more.position = -1;
        SearchItemModel.setSharedValue(SearchTextCache.currentKeyword);
        return more;
    }

    /**
     * Unlike the group form, this leaves group unset and fills only groupId; the title and action
     * are used as given.
     */
    public static final GlobalSearchModel buildMoreModel(String searchGroup, String moreTitle,
                                                         String moreAction) {
        SearchItemModel more = new SearchItemModel();
        more.templateId = TPL_MORE;
        more.groupId = searchGroup;
        more.groupIdForLog = more.groupId;
        more.itemName = more.groupId;
        more.name = more.itemName;
        more.itemType = moreTitle;
        more.itemExtra = moreAction;
        more.position = -1;
        SearchItemModel.setSharedValue(SearchTextCache.currentKeyword);
        return more;
    }

    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Returns the 32-character lowercase hex MD5 of the token's bytes in the default charset, or
     * null if anything throws, including on a null token.
     */
    public static final String md5(String token) {
        String tokenMd5 = null;
        try {
			tokenMd5 = new String(token);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] data = md5.digest(tokenMd5.getBytes());
			tokenMd5 = toHex(data);
		} catch (Throwable e) {
			LogCatLog.printStackTraceAndMore(e);
		}
		return tokenMd5;
	}


    private static String toHex(byte[] b) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < b.length; ++i) {
            int value = b[i];
            // Java bytes are signed, so -1 becomes 255 before it is split into two hex digits.
            if (value < 0) {
                value += 256;
            }

            // For 171, 171/16 = 10 and 171%16 = 11, giving "ab"; each byte always adds exactly two
            // characters.
            int d1 = value / 16;
            int d2 = value % 16;
            sb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }

        return sb.toString();
    }

    /**
     * Rows are told apart only by template id, so any model carrying TPL_HEADER counts as a
     * header.
     */
    public static final boolean isHeaderCell(GlobalSearchModel model) {
        return TextUtils.equals(model.templateId, TPL_HEADER);
    }

    /**
     * Parse and dispatch failures, including a missing scheme service, are caught and logged.
     */
    public static final void openScheme(String scheme) {
        try {
        	Uri uri = Uri.parse(scheme);
        	SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        	schemeService.process(uri);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
    public static final void openUrl(String url) {
        // App-scheme links go through openScheme after SearchUtils rewrites the app id; everything
        // else opens as an H5 page over the top running app.
        if (url.startsWith("alipays://")) {
            openScheme(SearchUtils.replaceSearchAppId(url));
        } else {
            MicroApplication app = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
            String param = url.trim();
            // "u" carries the trimmed url; the other keys go to the H5 service unchanged.
            Bundle bundle = new Bundle();
            bundle.putString("u", param);
            bundle.putBoolean("rt", true);
            bundle.putString("dt", "");
            bundle.putBoolean("pe", false);
            bundle.putBoolean("le", true);
            bundle.putBoolean("show_option_menu", true);
            bundle.putBoolean("showProgress", true);
            H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
            // Without an H5 service the url is not opened and nothing is reported.
            if (h5Service != null) {
                H5Bundle h5bundle = new H5Bundle();
                h5bundle.setParams(bundle);
                h5Service.startPage(app, h5bundle);
            }

        }
    }

}
