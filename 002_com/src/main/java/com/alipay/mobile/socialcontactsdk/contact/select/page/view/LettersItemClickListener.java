/*
 * Drives an alphabet sidebar: touching a letter finds its section by index in the letters string,
 * maps it to a list position through the holder's section indexer, shows a popup with the letter,
 * records the position and notifies the selection listener; lifting the touch dismisses the popup.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.app.Activity;

import com.alipay.mobile.personalbase.view.CustomBladeView.OnItemClickListener;

final class LettersItemClickListener implements OnItemClickListener {
    final Activity activity;
    final String letters;
    final LettersViewHolder holder;

    LettersItemClickListener(LettersViewHolder holder, String str, Activity activity) {
        this.holder = holder;
        this.letters = str;
        this.activity = activity;
    }

    public final void onItemClick(String s) {
        if (s != null && this.holder.sectionIndexer != null) {
            // A letter not found in letters gives -1, which is passed to the indexer unchanged.
            int sectionPos = this.letters.indexOf(s);
            int position = this.holder.sectionIndexer.getPositionForSection(sectionPos);
            if (position != -1) {
                if (!this.holder.popupWindow.isShowing() && this.activity != null && !this.activity.isFinishing()) {
                    // Gravity 17 is CENTER, so the popup sits in the middle of the window; it is
                    // shown only if not already showing and the activity is alive.
                    this.holder.popupWindow.showAtLocation(this.activity.getWindow().getDecorView(), 17, 0, 0);
                }
                this.holder.firstCharView.setText(s);
                this.holder.lastSelected = position;
                if (this.holder.selectChangedListener != null) {
                    this.holder.selectChangedListener.onSelectChanged(position);
                }
            }
        }
    }

    public final void onClickUp() {
        this.holder.popupWindow.dismiss();
    }
}
