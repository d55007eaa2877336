/*
 * When send is tapped, submits the edit text to the share listener, first removing a leading
 * RETWEET_PREFIX so the listener gets only the user's own text. Nothing happens when there is no
 * listener.
 */
package com.alipay.android.shareassist.ui;

import android.view.View;

final class WeiboEditSendClickListener implements View.OnClickListener {
    final WeiboEditView editView;

    WeiboEditSendClickListener(WeiboEditView weiboeditview) {
        editView = weiboeditview;
    }

    public final void onClick(View view) {
        if (editView.shareListener != null) {
            String s1 = editView.editText.getText().toString();
            if (s1 != null
                && s1.startsWith(WeiboEditView.RETWEET_PREFIX)) {
                s1 = s1.substring(WeiboEditView.RETWEET_PREFIX.length());
            }
            editView.shareListener.onShareSubmitted(s1);
        }
    }
}
