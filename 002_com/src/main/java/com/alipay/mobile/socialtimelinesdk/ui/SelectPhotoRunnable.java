/*
 * Deferred task posted by PublishmentEditListener that opens photo selection on the owner's
 * fragment with the arguments true and false.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class SelectPhotoRunnable implements Runnable {
    final PublishmentEditListener owner;

    SelectPhotoRunnable(PublishmentEditListener publishmentEditListener) {
        this.owner = publishmentEditListener;
    }

    public final void run() {
        this.owner.fragment.selectPhoto(true, false);
    }
}
