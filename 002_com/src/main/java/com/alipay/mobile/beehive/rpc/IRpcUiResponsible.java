/*
 * Extends ActivityResponsable with one extra method returning an APTitleBar.
 */
package com.alipay.mobile.beehive.rpc;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public interface IRpcUiResponsible extends ActivityResponsable {
    public APTitleBar getTitleBar();
}
