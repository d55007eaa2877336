/*
 * Search configuration for MainSearchActivity. Each getter reads the activity's current field
 * (source, search bar controller, tab controller, extra params) at call time, so values assigned
 * in onCreate after this object is built are still seen. The mode and keyword are fixed: mode 104
 * and the name of the All category.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SearchBarController;
import com.alipay.android.phone.globalsearch.category.SearchCategory;

import java.util.Map;

final class MainSearchCallback extends SearchConfig {

    final MainSearchActivity activity;

    MainSearchCallback(MainSearchActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final String getName() {
        return this.activity.actionSource;
    }

    @Override
    public final SearchBarController getDataSource() {
        return this.activity.searchController;
    }

    @Override
    public final SearchTabController getTabController() {
        return this.activity.presenter;
    }

    @Override
    public final int getMode() {
        return 104;
    }

    @Override
    public final String getKeyword() {
        return SearchCategory.All.getName();
    }

    @Override
    public final Map<String, String> getParams() {
        return this.activity.extParams;
    }
}
