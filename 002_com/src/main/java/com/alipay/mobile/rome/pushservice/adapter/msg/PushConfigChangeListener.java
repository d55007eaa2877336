/*
 * Forwards changes of the push_cfg configuration key through an IPC proxy of IConfigChangedNotify.
 * One shared instance, reached through getInstance and built by PushConfigHolder, is registered
 * with ConfigService. ConfigService learns from getKeys which key to watch and then calls
 * onConfigChange with each new value.
 */
package com.alipay.mobile.rome.pushservice.adapter.msg;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.ipc.api.IPCApiFactory;
import com.alipay.mobile.common.ipc.api.IPCCallManager;
import com.alipay.pushsdk.config.IConfigChangedNotify;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class PushConfigChangeListener implements ConfigService.ConfigChangeListener {

    private PushConfigChangeListener () {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Package-private route to the private constructor, so PushConfigHolder in this package can
     * build the shared instance; the byte argument is not used.
     */
    PushConfigChangeListener (byte unused) {
        this();
    }

    public static PushConfigChangeListener getInstance(){
        return PushConfigHolder.instance;
    }

    @Override
    public List getKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("push_cfg");
        return keys;
    }

    @Override
    public void onConfigChange(String key, String newValue) {
        LogUtil.d("onConfigChange..key=" + key + ", value="+newValue);
        try {
            // Other keys and null or empty values are dropped without any IPC call.
            if ("push_cfg".equals(key) && !TextUtils.isEmpty(newValue)){
                IPCCallManager manager = IPCApiFactory.getSingletonIPCContextManager().getIpcCallManager();
                IConfigChangedNotify notify = manager.getIpcProxy(IConfigChangedNotify.class);
                notify.notifyConfigChanged(newValue);

            }
        } catch (Throwable e) {
            LogUtil.e("onConfigChange.. error=" + e);
        }
    }
}
