/*
 * Answers lookups against a fixed list of five default tabs and a separate list of default keys.
 * Positions in defaultCategories form one index space shared by indexOfCategory, getCategoryAt and
 * getCachedTexts, so reordering that array shifts every caller's indices. Names are compared
 * through getName, so Business matches the scene name CityLocation currently returns.
 */
package com.alipay.android.phone.globalsearch.category;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.factory.CityLocation;

/**
 * Use this class to get Category
 */
public final class SearchCategoryUtils {

    //---------------------------------------------------------
    // Vars...
    //---------------------------------------------------------

    /**
     * Default category
     */
    private static final SearchCategory[] defaultCategories = {
            SearchCategory.All, SearchCategory.Contacts,
            SearchCategory.Business, SearchCategory.Article,
            SearchCategory.PublicLife,
    };

    /**
     * Default key
     */
    private static final String[] defaultKeys = {
            SearchCategory.App.getName(), SearchCategory.Contacts.getName(),
            SearchCategory.ChatGroup.getName(),
            SearchCategory.ChatMessage.getName(),
            SearchCategory.MessageBox.getName(), "bill", "app_server",
    };

    /**
     * Cached text
     */
    private static String[] cachedTexts;

    //---------------------------------------------------------
    // APIs...
    //---------------------------------------------------------

    /**
     * indexOfCategory
     */
    public static int indexOfCategory(String targetCategory) {
        for (int index = 0; index < defaultCategories.length; index++) {
            SearchCategory category = defaultCategories[index];
            if (TextUtils.equals(targetCategory, category.getName())) {
                return index;
            }
        }
        // Unmatched or null names fall back to 0, the All tab; for example "club" gives 0, while
        // "article" gives 3.
        return 0;
    }

    /**
     * Get category at index
     */
    public static SearchCategory getCategoryAt(int index) {
        // Indices at or past 5 give null; the index must not be negative.
        return index < defaultCategories.length ? defaultCategories[index]
                : null;
    }

    /**
     * get cached data
     */
    public static String[] getCachedTexts() {
        // The array is allocated once and reused, so every call refills and returns the same
        // instance, and a caller that keeps it sees later refreshes.
        if (null == cachedTexts) {
            cachedTexts = new String[defaultCategories.length];
        }

        for (int index = 0; index < cachedTexts.length; index++) {
            // An entry is null when its tab has no cached text.
            cachedTexts[index] = SearchTextCache
                    .getText(defaultCategories[index].getName());
        }

        return cachedTexts;
    }

    /**
     * Whether the name matches the merchant scene or one of the default categories.
     */
    public static boolean matchesCategory(String targetCategory) {
        for (SearchCategory category : defaultCategories) {
            // This test does not depend on the loop element, so a merchant scene match returns
            // true on the first pass.
            if (TextUtils.equals(targetCategory, CityLocation.getMerchantScene())) {
                return true;
            }

            if (TextUtils.equals(targetCategory, category.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether the name is not one of the default keys.
     */
    public static boolean isUnlisted(String targetCategory) {
        for (String category : defaultKeys) {
            if (TextUtils.equals(category, targetCategory)) {
                return false;
            }
        }

        // A null name or any name outside defaultKeys, such as "article", gives true; "bill" gives
        // false.
        return true;
    }
}
