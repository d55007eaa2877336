/*
 * Opens a photo viewer for the primary view's image info when tapped. It uses the app instance of
 * the CardDetailActivity that hosts the CardContent.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrimaryView;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;

final class PrimaryViewClickListener implements View.OnClickListener {

    final CardContent content;
    final PrimaryView view;

    PrimaryViewClickListener(CardContent content, PrimaryView view) {
        this.content = content;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the content view's context to be a CardDetailActivity.
        AlipassUiUtil.browsePhoto(this.view.obviousInfo.imgInfo,
                ((CardDetailActivity) content.getContext()).getAppInstance());
    }
}
