/*
 * Click handler for the card detail entry: it logs an SPM click, then opens the degrade page when
 * the activities list contains "degradeCardDetailUrl", and the given url otherwise.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.buscode.spm.SpmUtil2;

import java.util.List;

final class CardDetailClickListener implements OnClickListener {
    final List activities;
    final String url;
    final BusCodePresenter presenter;

    CardDetailClickListener(BusCodePresenter presenter, List activities, String url) {
        this.presenter = presenter;
        this.activities = activities;
        this.url = url;
    }

    public final void onClick(View v) {
        SpmUtil2.spmClick(this.presenter.activity, "a56.b5664.c12426.d22763", "cardDetail", "{" + this.presenter.cardType + "," + this.presenter.cardNo + "}");
        // The degrade check comes first, so a listed degrade key wins even when url is set.
        if (BusCodePresenter.listContains(this.activities, "degradeCardDetailUrl")) {
            this.presenter.openDegradePage("degradeCardDetailUrl");
        } else {
            this.presenter.openUrl(this.url, false);
        }
    }
}
