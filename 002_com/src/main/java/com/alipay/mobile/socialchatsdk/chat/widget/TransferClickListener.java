/*
 * Click handler that shows a progress dialog and then starts the default transfer-in channel query
 * with true and the fragment's cache timeout.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.view.View;

final class TransferClickListener implements View.OnClickListener {
    final SocialFrontPayChannelFragment fragment;

    TransferClickListener(SocialFrontPayChannelFragment socialFrontPayChannelFragment) {
        this.fragment = socialFrontPayChannelFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.activity.showProgressDialog("");
        fragment.queryDefaultTransferInChannel(true, fragment.cacheTimeoutSeconds);
    }
}
