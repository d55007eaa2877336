/*
 * Runnable that asks the group's home view to refresh its widget subtitle and does nothing while
 * that view is null.
 */
package com.alipay.android.widgets.asset;

final class WidgetSubtitleUpdateTask implements Runnable {
    final AssetWidgetGroup widgetGroup;

    WidgetSubtitleUpdateTask(AssetWidgetGroup group) {
        this.widgetGroup = group;
    }

    public final void run() {
        if (this.widgetGroup.assetHomeView != null) {
            this.widgetGroup.assetHomeView.updateWidgetSubtitle();
        }
    }
}
