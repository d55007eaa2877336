/*
 * Click handler that, once the base listener accepts a click as valid, opens a fixed agreement
 * page link by passing it to the follow-action helper with the intro view's context.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

 class AgreementOpenClickListener extends OnClickListenerWithLog {
    final FortuneIntroView introView;
    AgreementOpenClickListener(FortuneIntroView introView, View container, String tag, Map pointInfo) {
        super(container, tag, pointInfo);
        this.introView = introView;
    }

    @Override
    public void onValidClick(View view) {
        // The inner page address is percent-encoded so that its own ? and = characters stay inside
        // the single url parameter of the outer link.
        String url = "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fs%2Fwealthagreement%2Findex%3F__webview_options__%3DshowOptionMenu%253DNO";
        FollowActionHelper.processFollowAction(introView.getContext(), url);

    }
}
