/*
 * Receives link-to-card query events and keeps the fragment's link area and stored card in step
 * with them.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.socialtimelinesdk.utils.TlLink2CardManager;

final class Link2CardResultListener implements TlLink2CardManager.LinkResultListener {
    final TPPublishmentFragment t;

    Link2CardResultListener(TPPublishmentFragment fragment) {
        t = fragment;
    }

    @Override
    public void onQueryStart() {
        // A second start while the area is already visible only logs, so the progress state is not
        // restarted.
        if (t.urlRecLayout.getVisibility() != View.VISIBLE) {
            t.showUrlRecLayout(true, null, true);
        } else {
            SocialLogger.info("tm_link2card", " isProcessing or already parse");
        }
    }

    @Override
    public void onQueryResult(boolean z, Link2CardInfo link2CardInfo) {
        // If the area was hidden before the result arrived, as the delete menu item does, the
        // result is dropped.
        if (t.urlRecLayout.getVisibility() != View.VISIBLE) {
            SocialLogger.info("tm_link2card", " parse finished but not visible return");
        } else if (z) {
            t.pubParams.linkCardInfo = link2CardInfo;
            t.showUrlRecLayout(false, link2CardInfo, true);
        } else if (t.isLinkParsing()) {
            t.pubParams.linkCardInfo = link2CardInfo;
            t.showUrlRecLayout(false, link2CardInfo, true);
        } else if (t.pubParams.linkCardInfo != null && t.pubParams.linkCardInfo.hasData) {
            SocialLogger.info("tm_link2card", " parse finished failed but sucess before do nothing");
        } else {
            t.pubParams.linkCardInfo = link2CardInfo;
            t.showUrlRecLayout(false, link2CardInfo, true);
        }
    }

    @Override
    public void onParseFailed() {
        SocialLogger.info("tm_link2card", " delete link by hand");
    }
}
