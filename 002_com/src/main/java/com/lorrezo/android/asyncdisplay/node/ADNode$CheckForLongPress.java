package com.lorrezo.android.asyncdisplay.node;

/**
 * Runs a long click only if the press is still valid when it fires.
 */
class ADNode$CheckForLongPress implements Runnable {

    final ADNode owner;

    ADNode$CheckForLongPress(ADNode node) {
        owner = node;
    }

    private int mOriginalWindowAttachCount;

    /**
     * Call this when posting, so run can detect a detach and reattach in between.
     */
    public void rememberWindowAttachCount() {
        mOriginalWindowAttachCount = owner.mWindowAttachCount;
    }

    public void run() {
        if (((owner.isPressed())) && (owner.mParent != null)
                && (mOriginalWindowAttachCount == owner.mWindowAttachCount)) {
            // mHasPerformedLongPress is set only when a listener consumed the long click.
            if (owner.performLongClick()) {
                owner.mHasPerformedLongPress = true;
            }
        }
    }
}
