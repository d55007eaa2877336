/*
 * A Runnable that follows a public account with source id "promotion" and hands the outcome to
 * LifeFollowListModel.updateAddFollowButtonStatus, along with the button and progress bar it was
 * given. It first logs the service call's result message, or a placeholder when the call returns
 * null.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;

final class AddFollowTask implements Runnable {
    final String publicId;
    final boolean vip;
    final Context context;
    final Button button;
    final ProgressBar progressBar;
    final LifeFollowListModel model;

    AddFollowTask(final LifeFollowListModel followListModel, final String publicId, final boolean vip, final Context context, final Button button, final ProgressBar progressBar) {
        this.model = followListModel;
        this.publicId = publicId;
        this.vip = vip;
        this.context = context;
        this.button = button;
        this.progressBar = progressBar;
    }

    public final void run() {
        final FollowReq followReq = new FollowReq();
        followReq.followObjectId = this.publicId;
        followReq.followType = "";
        followReq.sourceId = "promotion";
        final AddFollowResult addFollow = this.model.publicPlatformService.addFollow(followReq);
        final String tag = "PP_LifeFollowListModel";
        final StringBuilder append = new StringBuilder("addFollow = ");
        String resultMsg;
        if (addFollow != null) {
            resultMsg = addFollow.resultMsg;
        } else {
            resultMsg = "result is null";
        }
        LogCatUtil.debug(tag, append.append(resultMsg).toString());
        // Success needs a non-null result whose success flag is set. Otherwise the status update
        // gets followed false and vip false, whatever vip was. For example, vip true with a
        // successful result passes (true, true), while a null result passes (false, false).
        if (addFollow != null && addFollow.success) {
            LifeFollowListModel.updateAddFollowButtonStatus(this.model, true, this.vip, this.context, this.button, this.progressBar);
            return;
        }
        LifeFollowListModel.updateAddFollowButtonStatus(this.model, false, false, this.context, this.button, this.progressBar);
    }
}
