package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.content.Intent;

import com.alipay.android.phone.Releasable;

/**
 * Fills the extras of the intent that opens the search page for one entry (recommend, life
 * subscriptions, public platform, ...), and is released with the page.
 */
public interface SearchHolder extends Releasable {

    void applyIntentExtras(Intent intent);
}
