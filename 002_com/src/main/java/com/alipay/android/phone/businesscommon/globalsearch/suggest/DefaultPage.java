package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.core.SearchParams;

/**
 * 未指定首页类型时的分类首页，请求类型为default
 */
public final class DefaultPage extends GlobalHomePage {

    public DefaultPage(PageConfig2 config, SearchParams params) {
        super(config, params);
    }
}
