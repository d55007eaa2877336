package com.alipay.android.app.settings.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

/**
 * The settings' pay password check: the password box (digits for a simple password) and a button
 * that sends it to the server as /setting/pwdcheck through the settings proxy.
 */
public class MspSettingsPwdInputFragment extends Fragment {

    boolean isSimplePassword;
    PasswordInputView passwordInput;
    private MspSettingsActivityProxy proxy;

    void init(MspSettingsActivityProxy proxy, boolean isSimplePassword) {
        this.proxy = proxy;
        this.isSimplePassword = isSimplePassword;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        passwordInput = new PasswordInputView(getActivity(), isSimplePassword);
        root.addView(passwordInput);
        Button submit = new Button(getActivity());
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new PasswordSubmitRunnable(MspSettingsPwdInputFragment.this).run();
            }
        });
        root.addView(submit);
        return root;
    }

    void dispatchAction(FlybirdActionType actionType) {
        if (proxy != null)
            proxy.dispatchAction(actionType);
    }
}
