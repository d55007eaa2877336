/*
 * Turns the header off for the "discmap" group by setting its flag to false; nothing else in the
 * intent is touched.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.content.Intent;

import com.alipay.android.phone.globalsearch.core.SearchParamsBase;

public final class DiscmapHandler extends SearchParamsBase {

    @Override
    public void parseIntent(Intent intent){
        intent.putExtra(NEED_HEADER_KEY, false);
    }

    @Override
    public void dispose() {
    }

}
