/*
 * Forwards a click on a group's root view to that group's listener, passing the clicked view, the
 * holder and its stored position.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

final class GroupClickListener implements View.OnClickListener {
    public GroupClickListener(FilterGroupHolder filterGroupHolder) {
        holder = filterGroupHolder;
    }

    private final FilterGroupHolder holder;

    @Override
    public final void onClick(View paramView) {
        this.holder.listener.onGroupSelected(paramView, this.holder, this.holder.position);
    }
}
