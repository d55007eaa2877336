/*
 * Base handler that only flags the intent to show a "more" item; dispose does nothing, and
 * subclasses may override parseIntent.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.content.Intent;

import com.alipay.android.phone.globalsearch.core.SearchParamsBase;

/**
 * 设置需要加载更多的标记
 *
 */
public class BaseSearchHandler extends SearchParamsBase {

    @Override
    public void parseIntent(Intent intent){
        intent.putExtra(NEED_MORE_ITEM_KEY, true);
    }

    public void dispose() {

    }
}
