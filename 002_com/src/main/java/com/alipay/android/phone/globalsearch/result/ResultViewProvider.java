/*
 * Contract between the adapter and the row factories for each result type: create and bind a row's
 * content, build the full row, and handle a click, reporting whether it was handled. Providers are
 * also disposable.
 */
package com.alipay.android.phone.globalsearch.result;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.IDisposable;

public interface ResultViewProvider extends IDisposable
{
    public View createItemView(final View p0, final ViewGroup p1);

    public View getView(final SearchResultAdapter p0, final Object p1, final int p2, final View p3, final ViewGroup p4);

    public void bindView(final View p0, final SearchResultAdapter p1, final Object p2, final int p3);

    public boolean handleClick(final SearchResultAdapter p0, final Object p1, final int p2);
}
