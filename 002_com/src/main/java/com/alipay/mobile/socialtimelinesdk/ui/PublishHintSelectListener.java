/*
 * Relays hint-selector callbacks to TPPublishmentFragment. Whether the selection page may open
 * depends on the post's visibility range. The hint button only closes the context menu. Chosen
 * hints go to the fragment, after which its button state is refreshed and the click is logged.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alipay.mobile.socialcommonsdk.api.util.HintSelectManager;
import com.alipay.mobile.socialtimelinesdk.utils.PCBurryAgent;

import java.util.List;

final class PublishHintSelectListener extends HintSelectManager.OnHintSelectedListener {
    final TPPublishmentFragment fragment;

    PublishHintSelectListener(TPPublishmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClickOpenPage() {
        this.fragment.publishedTipsHelper.changeShowAtStatus();
        boolean canOpen = true;
        // Only a range equal to "private" refuses the page, after the private tips are shown; a
        // null range or any other range lets the page open.
        if (TextUtils.equals("private", this.fragment.groupingData.range)) {
            this.fragment.showPrivateTips();
            canOpen = false;
        }

        return canOpen;
    }

    @Override
    public final void onHintBtnClick() {
        this.fragment.dismissContextMenu();
    }

    @Override
    public final void onHintSelected(List hints) {
        this.fragment.opOnHintSelected(hints);
        this.fragment.setGenericButtonStatus();
        PCBurryAgent.logAtClick();
    }
}
