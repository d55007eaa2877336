package com.alipay.mobile.rome.pushservice.adapter;

import android.os.Bundle;

import com.alipay.mobile.rome.pushservice.PushSettingService;
import com.alipay.mobile.rome.pushservice.storage.PushPrefsStore;

/**
 * Keeps the push switch ("true" when on) in the push adapter's own preferences file, through the
 * push storage's store. A switch never set reads null.
 */
public class PushSettingServiceImpl extends PushSettingService {
    private static final String KEY_PUSH_STATE = "push_state";

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    private PushPrefsStore store() {
        return new PushPrefsStore(getMicroApplicationContext().getApplicationContext()) {
            @Override
            public String getPrefsName() {
                return "push_setting";
            }
        };
    }

    @Override
    public String getPushState() {
        return store().getString(KEY_PUSH_STATE);
    }

    @Override
    public void setPushState(String state) {
        store().putString(KEY_PUSH_STATE, state);
    }
}
