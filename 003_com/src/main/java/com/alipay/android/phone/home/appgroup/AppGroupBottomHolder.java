/*
 * Holds the bottom view of the app group list and hides it while the list is in edit mode, showing
 * it in every other state.
 */
package com.alipay.android.phone.home.appgroup;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class AppGroupBottomHolder extends RecyclerView.ViewHolder
        implements ViewStateListener {
    public AppGroupBottomHolder(View view) {
        super(view);
        this.appUtils = new LauncherAppUtils(view.getContext());
        this.container = view;
        this.textView = (APTextView) view.findViewById(R.id.app_group_bottom_text);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * new Handler() binds to the looper of the thread that builds the holder, so that thread must
     * have one or construction throws.
     */
    protected final Handler handler = new Handler();
    View container;
    APTextView textView;
    LauncherAppUtils appUtils;

    @Override
    public final void onViewStateChanged(ViewState viewState) {
        // GONE rather than INVISIBLE, so the bottom view gives up its space while editing.
        if (viewState == ViewState.EDIT) {
            this.container.setVisibility(View.GONE);
        } else {
            this.container.setVisibility(View.VISIBLE);
        }
    }
}
