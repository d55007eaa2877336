package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.core.SearchParams;

/**
 * 列表样式的分类首页，请求类型为global_home_list
 */
public final class GlobalHomeListPage extends GlobalHomePage {

    public GlobalHomeListPage(PageConfig2 config, SearchParams params) {
        super(config, params);
    }
}
