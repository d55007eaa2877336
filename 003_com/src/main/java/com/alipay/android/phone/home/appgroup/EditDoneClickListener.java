/*
 * Acts on the edit/done button. In normal view it only enters edit mode. Otherwise it leaves edit
 * mode and saves the home group's app order if the helper reports a change. The saved list is the
 * appIds of the entries that follow the "homeStage" header. It goes to a SaveAppListTask on the
 * helper's executor, after which a success toast is shown and the activity is marked to reload.
 */
package com.alipay.android.phone.home.appgroup;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

final class EditDoneClickListener implements View.OnClickListener {
    final AppGroupActivity activity;

    EditDoneClickListener(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewState == ViewState.NORMAL) {
            SpmLogUtil.logCardItemSecondClick();
            activity.enterEditMode();
            return;
        }
        LoggerFactory.getTraceLogger().debug("AppGroupActivity", "doFinishAction");
        // The view state is reset before the save check, so the screen leaves edit mode even when
        // nothing is saved.
        activity.setViewState(ViewState.NORMAL);
        AppGroupHelper helper = activity.helper;
        ItemGroup homeGroup = activity.helper.homeGroup;
        boolean saved;
        if (homeGroup != null && homeGroup.size() != 0) {
            // collect the app ids of the home group
            List<String> appIds;
            if (TextUtils.isEmpty("homeStage")) {
                appIds = new ArrayList<>();
            } else {
                int groupIndex = homeGroup.indexOf("homeStage");
                if (groupIndex == -1) {
                    appIds = new ArrayList<>();
                } else {
                    ItemInfo header = homeGroup.get(groupIndex);
                    if (header == null) {
                        appIds = new ArrayList<>();
                    } else {
                        int childCount = header.childCount;
                        if (childCount <= 0) {
                            appIds = new ArrayList<>();
                        } else {
                            appIds = new ArrayList<>();
                            // Children sit directly after the header: with the header at 0 and
                            // childCount 3, positions 1 to 3 are read.
                            for (int i = groupIndex + 1; i <= groupIndex + childCount; i++) {
                                appIds.add(homeGroup.get(i).appId);
                            }
                        }
                    }
                }
            }
            // An unchanged list skips the save, the toast and the reload flag.
            if (!helper.isAppListChanged(appIds)) {
                LoggerFactory.getTraceLogger().info("AppGroupHelper", "mine apps not changed, not need to be saved");
                saved = false;
            } else {
                HomeLogAgentUtil.logAppGroupEdit(false);
                // The save runs on the executor, and saved is set as soon as the task is queued,
                // not when it finishes.
                helper.executor.execute(new SaveAppListTask(helper, appIds));
                saved = true;
            }
        } else {
            saved = false;
        }
        if (saved) {
            AUToast.makeToast(activity, com.alipay.mobile.antui.R.drawable.toast_ok,
                    activity.getString(R.string.edit_success), 0).show();
        }
        if (saved) {
            AppGroupActivity.markNeedReload(activity);
        }
        // Any exception from scrolling back to the top is swallowed, so the click is still logged.
        try {
            activity.appGroupView.scrollToPosition(0);
        } catch (Exception e) {
            // scrolling failure is ignored
        }
        SpmLogUtil.logCardItemClick();
    }
}
