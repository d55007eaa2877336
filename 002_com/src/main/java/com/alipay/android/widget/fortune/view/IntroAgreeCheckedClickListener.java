/*
 * Start-button handler for the case where the agreement box may be checked. It logs the click,
 * writes the box state into the second parameter map, saves that state as the read status, and
 * removes the intro view.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;

import java.util.Map;

 class IntroAgreeCheckedClickListener extends OnClickListenerWithLog {

    final Map params2;
    final FortuneIntroView introView;

    IntroAgreeCheckedClickListener(FortuneIntroView introView, View container, String tag, Map pointInfo, Map pointInfo2) {
        super(container, tag, pointInfo);
        this.introView = introView;
        this.params2 = pointInfo2;
    }

    @Override
    public void onValidClick(View view) {
        FortuneDebugLogger.debug6(introView.getLoggerTag("FortuneIntroView"), "startUseBtn onClick:###");
        // params2 must be non-null and mutable; the flag is "check" or "uncheck" according to the
        // current icon state.
        this.params2.put("protocol_flag", introView.agreeCheckIcon.isChecked() ? "check" : "uncheck");
        FortuneIntroView.updateReadStatus(introView.agreeCheckIcon.isChecked());
        introView.removeSelf(true);
    }
}
