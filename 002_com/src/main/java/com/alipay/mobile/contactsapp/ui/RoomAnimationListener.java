/*
 * Swaps FacingCreateChatRoom's views around an animation, hiding the input stage when it starts
 * and showing the bottom bar and action button when it ends.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.animation.Animation;

final class RoomAnimationListener implements Animation.AnimationListener {
    final FacingCreateChatRoom room;

    RoomAnimationListener(FacingCreateChatRoom facingCreateChatRoom) {
        this.room = facingCreateChatRoom;
    }

    public final void onAnimationEnd(Animation animation) {
        this.room.bottomBar.setVisibility(View.VISIBLE);
        this.room.actionButton.setVisibility(View.VISIBLE);
        this.room.titleText.setVisibility(View.GONE);
        this.room.contentView.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * At the start the title only turns invisible and keeps its space, while the progress bar, tip
     * and keyboard leave the layout.
     */
    public final void onAnimationStart(Animation animation) {
        this.room.titleText.setVisibility(View.INVISIBLE);
        this.room.progressBar.setVisibility(View.GONE);
        this.room.tipText.setVisibility(View.GONE);
        this.room.keyBoardView.setVisibility(View.GONE);
    }
}
