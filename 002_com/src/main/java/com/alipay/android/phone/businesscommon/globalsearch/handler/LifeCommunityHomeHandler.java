/*
 * Sets the same "more" flag as BaseSearchHandler but also turns the header on; dispose stays the
 * inherited no-op.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.content.Intent;

public final class LifeCommunityHomeHandler extends BaseSearchHandler {

    @Override
    public void parseIntent(Intent intent){
        intent.putExtra(NEED_MORE_ITEM_KEY, true);
        intent.putExtra(NEED_HEADER_KEY, true);
    }
}
