/*
 * Subclass of BlankFragment that adds the layout and a runtime permission gate.
 * getReadContactsPermission runs the parent's background task at once when READ_CONTACTS is
 * already held; otherwise it requests the permission with code 1, and onRequestPermissionsResult
 * runs the task only if PermissionUtils.verifyPermissions accepts the results. onCreateView falls
 * back to inflating fragment_empt_view and keeps that view so findViewById and
 * internalFindViewById can look up children, and onViewCreated then fires this fragment's
 * notifier.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.socialwidget.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlankFragment_
    extends BlankFragment
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final String[] permissions = new String[] {
        "android.permission.READ_CONTACTS"
    }
    ;

    public final View findViewById(int id) {
        // Before onCreateView, or when no view was made, lookups return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public final void getReadContactsPermission() {
        if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
            super.getReadContactsPermission();
        } else {
            PermissionUtils.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while super.onCreate runs, then the previous
        // one is restored so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_empt_view, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request made in getReadContactsPermission; any other code only
            // reaches the superclass.
            case 1: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    super.getReadContactsPermission();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
