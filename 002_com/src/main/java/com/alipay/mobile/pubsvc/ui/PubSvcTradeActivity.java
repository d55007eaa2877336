/*
 * Holds the title bar field that the subclass binds.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class PubSvcTradeActivity extends BaseActivity {

    /** 标题栏 */
    APTitleBar titleBar;
}
