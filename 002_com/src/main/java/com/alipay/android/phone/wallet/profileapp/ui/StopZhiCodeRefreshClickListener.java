package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class StopZhiCodeRefreshClickListener implements OnClickListener {

    final StopZhiCodeActivity activity;

    StopZhiCodeRefreshClickListener(StopZhiCodeActivity stopZhiCodeActivity) {
        this.activity = stopZhiCodeActivity;
    }

    /**
     * Every click calls sendZhiCodeRequest again; repeated clicks are not filtered here.
     */
    public final void onClick(View view) {
        StopZhiCodeActivity.sendZhiCodeRequest(this.activity);
    }
}
