/*
 * Handles the single delete-video menu choice. It drops the video from the publish parameters,
 * marks the draft as edited, shows the photo and capture entries again, and then refreshes the
 * button state and the edit layout.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

final class DeleteVideoItemSelectListener implements ItemChoiceSelectListener {
    final DeleteVideoClickListener owner;

    DeleteVideoItemSelectListener(DeleteVideoClickListener deleteVideoClickListener) {
        this.owner = deleteVideoClickListener;
    }

    /**
     * The index is ignored, since the menu built by DeleteVideoClickListener has one entry.
     */
    public final void onItemClick(int i) {
        this.owner.fragment.pubParams.videoObject = null;
        this.owner.fragment.pubParams.edited = true;
        APImageView capView = this.owner.fragment.editBottomView.getPhoneView();
        // edited was set true just above, so this always yields VISIBLE.
        int i2 = this.owner.fragment.pubParams.edited ? View.VISIBLE : View.GONE;
        capView.setVisibility(i2);
        // Button status is refreshed after videoObject is cleared, so it reflects the draft
        // without the video.
        this.owner.fragment.setGenericButtonStatus();
        this.owner.fragment.resetEditLayout(false, false, false);
        // The capture entry is shown again once no video remains.
        this.owner.fragment.editBottomView.setCapVisibility(true);
    }
}
