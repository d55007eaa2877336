/*
 * Handles a click on a language row: it moves the adapter's one checkmark to the clicked row and
 * stores that row's flag as the selection by writing straight into the adapter's package-private
 * fields.
 */
package com.alipay.android.phone.businesscommon.language;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    final LanguageAdapter adapter;
    final int position;
    final ViewHolder holder;

    ItemClickListener(LanguageAdapter languageAdapter, int position, ViewHolder holder) {
        this.adapter = languageAdapter;
        this.position = position;
        this.holder = holder;
    }

    public final void onClick(View view) {
        adapter.selectedLanguage = ((LocaleInfo) adapter.items.get(position)).flag;
        // The previous checkmark is null until a row whose flag matches the selection has been
        // bound.
        if(adapter.selectedView != null) {
            adapter.selectedView.setVisibility(View.GONE);
        }
        holder.checkedView.setVisibility(View.VISIBLE);
        adapter.selectedView = holder.checkedView;
        // Example: the screen opens on flag 1. Picking flag 2 enables the button, and picking flag
        // 1 again disables it.
        if (adapter.initialLanguage == adapter.selectedLanguage) {
            adapter.button.setEnabled(false);
        } else {
            adapter.button.setEnabled(true);
        }
    }

}
