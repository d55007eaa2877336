/*
 * Share result callback tied to an ArShareManager. Success and failure are handed straight to
 * SampleShareCallback, while cancel is overridden to do nothing, so the base class's onCancel is
 * never reached through this object.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.share.SampleShareCallback;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

final class ArShareCallback extends SampleShareCallback {
    final ArShareManager manager;

    ArShareCallback(ArShareManager manager) {
        this.manager = manager;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onSuccess(ShareTarget channel, Activity activity) {
        super.onSuccess(channel, activity);
    }

    /**
     * A cancelled share ends here without calling the base class.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailed(String channel, Activity activity) {
        super.onFailed(channel, activity);
    }
}
