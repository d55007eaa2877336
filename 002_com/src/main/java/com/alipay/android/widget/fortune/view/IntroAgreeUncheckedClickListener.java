/*
 * Start-button handler that mirrors the checked variant but stores false as the read status. It
 * still writes the icon's actual state into the third parameter map before removing the intro
 * view.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;

import java.util.Map;

 class IntroAgreeUncheckedClickListener extends OnClickListenerWithLog {

    final FortuneIntroView introView;

    final Map params3;

    IntroAgreeUncheckedClickListener(FortuneIntroView introView, View container, String tag, Map pointInfo, Map pointInfo3) {
        super(container, tag, pointInfo);
        this.introView = introView;
        this.params3 = pointInfo3;
    }

    @Override
    public void onValidClick(View view) {
        FortuneDebugLogger.debug6(introView.getLoggerTag("FortuneIntroView"), "startUseBtn onClick:###");
        this.params3.put("protocol_flag", introView.agreeCheckIcon.isChecked() ? "check" : "uncheck");
        // Unlike the checked handler, the box state is not passed here, so the read status is
        // cleared even if the icon shows checked.
        FortuneIntroView.updateReadStatus(false);
        introView.removeSelf(true);
    }
}
