/*
 * Per-row record of the root layout and its detachable title, content and divider views, kept as
 * the root's tag.
 */
package com.alipay.android.phone.globalsearch.result;

import android.view.View;
import android.view.ViewGroup;

final class ViewHolder
{
    ViewGroup rootLayout;
    View titleView;
    View contentView;
    View footerView;
    final ResultViewFactory owner;

    ViewHolder(final ResultViewFactory owner) {
        this.owner = owner;
        this.contentView = null;
    }
}
