/*
 * Base for result rows that sit on a fixed default color instead of the selector drawable and that
 * do not handle clicks: handleClick reports false, and dispose only drops the activity.
 */
package com.alipay.android.phone.globalsearch.result;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.globalsearch.ColorResources;

public abstract class FixedColorViewFactory extends ResultViewFactory
{
    public FixedColorViewFactory(final Activity activity) {
        super(activity);
    }

    @Override
    public final int getBackgroundResId() {
        return ColorResources.search_item_default_color;
    }

    @Override
    public final boolean handleClick(final SearchResultAdapter searchResultAdapter, final Object o, final int n) {
        return false;
    }

    @Override
    public void dispose() {
        this.activity = null;
    }
}
