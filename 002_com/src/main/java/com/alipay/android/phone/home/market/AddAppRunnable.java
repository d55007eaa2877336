/*
 * Decides how the target app gets onto the home list for an AddAppToHomeActivity, and does nothing
 * when the activity has no appManageService. It checks the target against the market app set, then
 * takes one of three paths: it reports success if the target is already on the home list, adds it
 * directly when fewer than 11 ids are there, or asks the server for replaceable apps and picks the
 * first one still on the home list. Each path writes into the activity's shared fields, such as
 * sourceAppId and replacePosition, and ends in one of the activity's helpers or in
 * scheduleHomeRefresh.
 */
package com.alipay.android.phone.home.market;

import android.text.TextUtils;

import com.alipay.android.phone.home.util.HomeRpcUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfo;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;

import java.util.Set;

/**
 * Holds no state of its own; every read and write goes to fields of the activity it was given.
 */
final class AddAppRunnable implements Runnable {
    final AddAppToHomeActivity activity;

    AddAppRunnable(AddAppToHomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.appManageService != null) {
            this.activity.showProgressDialog("");
            Set<String> marketAppIds = this.activity.appManageService.getMarketApps();
            // A null market set is treated like a missing target: the dialog closes, a failure
            // result is set and the activity finishes.
            if (marketAppIds == null || !marketAppIds.contains(this.activity.targetAppId)) {
                this.activity.dismissProgressDialog();
                AddAppToHomeActivity.setAddResult(this.activity, false, this.activity.getString(R.string.cannot_add_home_tip));
                this.activity.finish();
                return;
            }
            AddAppToHomeActivity.markAddPending(this.activity);
            // The time-limited app takes the add path even when its id is already in homeAppIds;
            // any other id already present goes to the success branch below.
            if (!this.activity.homeAppIds.contains(this.activity.targetAppId) || TextUtils.equals(this.activity.targetAppId, this.activity.timeLimitAppId)) {
                // With 11 as the limit, a list of 10 ids still takes the direct add, while 11 or
                // more triggers the replace query.
                if (this.activity.homeAppIds.size() < 11) {
                    this.activity.dismissProgressDialog();
                    AddAppToHomeActivity.addToHomeDirectly(this.activity);
                } else {
                    // A failed reply or an empty candidate list ends with a scheduled refresh; the
                    // progress dialog is not dismissed on these paths.
                    ClientAppReplaceResp queryResp = HomeRpcUtil.queryUselessApps();
                    if (!HomeRpcUtil.isReplaceSuccess(queryResp)) {
                        this.activity.scheduleHomeRefresh();
                        return;
                    } else if (queryResp.needReplaceApps == null || queryResp.needReplaceApps.isEmpty()) {
                        this.activity.scheduleHomeRefresh();
                        return;
                    } else {
                        // Dropping the time-limited target from homeAppIds first means the
                        // position lookup below runs on the list without it.
                        if (!TextUtils.isEmpty(this.activity.timeLimitAppId) && TextUtils.equals(this.activity.timeLimitAppId, this.activity.targetAppId)) {
                            this.activity.homeAppIds.remove(this.activity.timeLimitAppId);
                        }
                        // The first candidate that is not the target and is on the home list wins.
                        // For example, with candidates [A, B] and only B on the home list,
                        // sourceAppId becomes B.
                        for (AppBaseInfo candidate : queryResp.needReplaceApps) {
                            String candidateId = candidate.appId;
                            if (!TextUtils.equals(candidateId, this.activity.targetAppId) && this.activity.homeAppIds.contains(candidateId)) {
                                this.activity.sourceAppId = candidateId;
                                break;
                            }
                        }
                        // sourceAppId is only written on a match, so it keeps its earlier value
                        // otherwise; an empty value ends with a refresh.
                        if (TextUtils.isEmpty(this.activity.sourceAppId)) {
                            this.activity.scheduleHomeRefresh();
                            return;
                        }
                        // replacePosition is also written only on a match, so the -1 check below
                        // sees its earlier value when sourceAppId is not found.
                        for (String appId : this.activity.homeAppIds) {
                            if (TextUtils.equals(appId, this.activity.sourceAppId)) {
                                this.activity.replacePosition = this.activity.homeAppIds.indexOf(appId);
                                break;
                            }
                        }
                        if (this.activity.replacePosition == -1) {
                            this.activity.scheduleHomeRefresh();
                        } else {
                            AddAppToHomeActivity.startReplaceFlow(this.activity);
                        }
                    }
                }
            } else {
                // The target is already on the home list and is not the time-limited app, so
                // success is reported without changing anything.
                this.activity.dismissProgressDialog();
                AddAppToHomeActivity.setAddResult(this.activity, true, this.activity.getString(R.string.app_add_success));
                this.activity.finish();
            }
        }
    }
}
