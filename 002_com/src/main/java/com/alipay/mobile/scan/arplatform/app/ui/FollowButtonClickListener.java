/*
 * Handles the follow button of a LifeFollowBar: it disables the button, then asks the
 * AddFollowBlock, if any, to add the follow.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.scan.arplatform.app.ui.LifeFollowBar.AddFollowBlock;

final class FollowButtonClickListener implements OnClickListener {
    final AddFollowBlock addBlock;
    final LifeFollowBar bar;

    FollowButtonClickListener(LifeFollowBar lifeFollowBar, AddFollowBlock addFollowBlock) {
        this.bar = lifeFollowBar;
        this.addBlock = addFollowBlock;
    }

    public final void onClick(View view) {
        // Disabled first, even without a block, so repeated taps cannot add twice; nothing here
        // re-enables it.
        this.bar.addButton.setEnabled(false);
        if (this.addBlock != null) {
            this.addBlock.addFollow();
        }
    }
}
