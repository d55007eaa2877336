/*
 * Holds a group title row with its title, top divider, top shadow and an empty-state tip view. On
 * each state change it toggles the remind text so it shows only for the home stage group in edit
 * mode.
 */
package com.alipay.android.phone.home.appgroup;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class AppGroupTitleHolder extends RecyclerView.ViewHolder
        implements ViewStateListener {
    APTextView titleText;
    View topShadow;
    View topDivider;
    private APTextView remindText;
    ItemInfo itemInfo;
    View nonEmptyView;
    View emptyEditTipView;

    public AppGroupTitleHolder(View view) {
        super(view);
        titleText = (APTextView) view.findViewById(R.id.app_group_title);
        remindText = (APTextView) view.findViewById(R.id.app_group_remind);
        topDivider = view.findViewById(R.id.app_group_title_top_divider);
        topShadow = view.findViewById(R.id.app_group_title_top_shadow);
        // nonEmptyView refers to the same view as titleText, not a separate element.
        nonEmptyView = titleText;
        emptyEditTipView = view.findViewById(R.id.app_group_tips);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onViewStateChanged(ViewState state) {
        // itemInfo must be set first. Any other state or group hides the remind text and frees its
        // space.
        if (TextUtils.equals(this.itemInfo.groupId, "homeStage") && state == ViewState.EDIT) {
            this.remindText.setVisibility(View.VISIBLE);
        } else {
            this.remindText.setVisibility(View.GONE);
        }
    }
}
