/*
 * Clears the animating flag on the given FaceCirclePattern when run, as a postable task.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

final class ResetAnimatingFlagRunnable implements Runnable{
    final FaceCirclePattern pattern;
    ResetAnimatingFlagRunnable(FaceCirclePattern pattern){
        this.pattern = pattern;
    }

    @Override
    public void run() {
        pattern.animating = false;
    }
}
