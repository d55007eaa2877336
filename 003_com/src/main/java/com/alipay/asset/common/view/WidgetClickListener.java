/*
 * Click handler that runs the widget's own click handling first and then acknowledges its badge,
 * so the red dot is saved as seen and hidden.
 */
package com.alipay.asset.common.view;

import android.view.View;

final class WidgetClickListener implements View.OnClickListener {
    final BaseWealthWidgetView widgetView;

    WidgetClickListener(BaseWealthWidgetView baseWealthWidgetView) {
        this.widgetView = baseWealthWidgetView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.widgetView.handleClick();
        this.widgetView.msgFlag.ackClick();
    }
}
