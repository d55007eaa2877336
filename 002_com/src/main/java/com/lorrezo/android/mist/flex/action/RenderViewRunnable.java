/*
 * UI-thread half of a popup: renders the MistItem built under the same token into a view, sets it
 * as the dialog content with a copy of its layout params, then shows the dialog.
 */
package com.lorrezo.android.mist.flex.action;

import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistItem;

class RenderViewRunnable implements Runnable {
    MistPopupDialog dialog;
    MistItem mistItem;
    long token;
    final ShowPopupAction action;

    RenderViewRunnable(ShowPopupAction action, MistPopupDialog dialog, MistItem item, long token) {
        this.action = action;
        this.dialog = dialog;
        mistItem = item;
        this.token = token;
    }

    @Override
    public void run() {
        View view = mistItem.renderConvertView(dialog.getContext(), token);
        // Content is set before showDialog so the dialog opens already holding the rendered view.
        dialog.setContentView(view, new ViewGroup.LayoutParams(view.getLayoutParams()));
        dialog.showDialog();
    }
}
