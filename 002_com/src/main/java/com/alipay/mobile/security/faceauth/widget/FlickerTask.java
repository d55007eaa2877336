package com.alipay.mobile.security.faceauth.widget;

/**
 * One step of the ring's flicker, reposted by Circle.flicker while flickering lasts.
 */
final class FlickerTask implements Runnable {
    final Circle circle;

    FlickerTask(Circle circle) {
        this.circle = circle;
    }

    public final void run() {
        this.circle.flicker();
    }
}
