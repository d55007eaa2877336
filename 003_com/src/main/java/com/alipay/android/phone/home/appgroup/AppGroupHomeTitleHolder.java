/*
 * Holds the title row of a group and shows its remind text only for the home stage group in edit
 * mode.
 */
package com.alipay.android.phone.home.appgroup;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class AppGroupHomeTitleHolder extends RecyclerView.ViewHolder
        implements ViewStateListener {
    APTextView titleText;
    private APTextView remindText;
    ItemInfo itemInfo;

    public AppGroupHomeTitleHolder(View view) {
        super(view);
        titleText = (APTextView) view.findViewById(R.id.app_group_title);
        remindText = (APTextView) view.findViewById(R.id.app_group_remind);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onViewStateChanged(ViewState viewState) {
        // itemInfo must be assigned before the first state change, since its groupId is read here.
        if (TextUtils.equals(this.itemInfo.groupId, "homeStage") && viewState == ViewState.EDIT) {
            this.remindText.setVisibility(View.VISIBLE);
        } else {
            this.remindText.setVisibility(View.GONE);
        }
    }
}
