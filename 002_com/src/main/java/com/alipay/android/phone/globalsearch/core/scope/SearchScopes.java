/*
 * Describes the scope tabs shown to the user and the source keys searched locally. The visible
 * scopes are a fixed list of five categories, and their positions serve as tab indices. Tab labels
 * come from SearchTextCache, looked up by each scope's name.
 */
package com.alipay.android.phone.globalsearch.core.scope;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.util.CityLocation;

public final class SearchScopes {
    private static final SearchCategory[] visibleScopes = {
            SearchCategory.All,
            SearchCategory.Contacts,
            SearchCategory.Business,
            SearchCategory.Article,
            SearchCategory.PublicLife
    };

    private static String[] scopeTexts;
    /**
     * These names are read once at class load; none of these constants takes its name from
     * location.
     */
    private static final String[] searchKeys = {
            SearchCategory.App.getName(),
            SearchCategory.Contacts.getName(),
            SearchCategory.ChatGroup.getName(),
            SearchCategory.ChatMessage.getName(),
            SearchCategory.MessageBox.getName(),
            "bill",
            "global_service"
    };

    /**
     * Unknown or null scopes give 0, the All tab, so a miss looks the same as All.
     */
    public static int indexOfScope(String scope) {
        for (int i = 0; i < visibleScopes.length; i++) {
            SearchCategory search = visibleScopes[i];
            if (TextUtils.equals(scope, search.getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Only the upper bound is checked: indices past the end give null, and callers must not pass a
     * negative index.
     */
    public static SearchCategory scopeAt(int index) {
        return index < visibleScopes.length ? visibleScopes[index] : null;
    }

    /**
     * The array is allocated once and refilled on every call, so earlier callers see the new
     * labels; a scope with no cached text gets null.
     */
    public static String[] getScopeTexts() {
        if (scopeTexts == null) {
            scopeTexts = new String[visibleScopes.length];
        }
        for (int i = 0; i < scopeTexts.length; i++) {
            scopeTexts[i] = SearchTextCache.getText(visibleScopes[i].getName());
        }
        return scopeTexts;
    }

    /**
     * True for the current merchant source from CityLocation or for any visible scope's name.
     */
    public static boolean isScopeKey(String id) {
        for (int i = 0; i < visibleScopes.length; i++) {
            SearchCategory search = visibleScopes[i];
            if (TextUtils.equals(id, CityLocation.getMerchantSource())) {
                return true;
            }
            if (TextUtils.equals(id, search.getName())) return true;
        }
        return false;
    }

    public static boolean isUnlisted(String key) {
        for (String str : searchKeys) {
            if (TextUtils.equals(str, key)) return false;
        }
        return true;
    }
}
