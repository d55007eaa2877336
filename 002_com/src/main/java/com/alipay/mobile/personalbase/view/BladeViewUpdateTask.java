/*
 * Holds a CustomBladeView, a position and a text, and when run passes all three to
 * CustomBladeView.access$000, so that call can be handed around as a Runnable.
 */
package com.alipay.mobile.personalbase.view;

final class BladeViewUpdateTask implements Runnable {
    
    final CustomBladeView view;

    final int position;

    final String text;

    BladeViewUpdateTask(CustomBladeView bladeView, int position, String text) {
        this.view = bladeView;
        this.position = position;
        this.text = text;
    }

    public final void run() {
        CustomBladeView.access$000(this.view, this.position, this.text);
    }
}
