/*
 * Click handler that opens a fixed alipays scheme URL through AlipayUtils.openUrl. It does not use
 * the clicked view or the title bar's listener.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;

import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

final class OpenAppButtonListener implements View.OnClickListener {
    final ScanTitleBar scanTitleBar;

    OpenAppButtonListener(ScanTitleBar bar) {
        scanTitleBar = bar;
    }

    @Override
    public void onClick(View view) {
        AlipayUtils.openUrl("alipays://platformapi/startapp?appId=68686992&url=%2Fwww%2Findex%2Findex.htm&ttb=always&pd=NO&bc=3355443");
    }
}
