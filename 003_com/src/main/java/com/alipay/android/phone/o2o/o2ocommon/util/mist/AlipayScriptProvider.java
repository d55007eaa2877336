/*
 * Returns a new Env on each call, filled with fixed bundle, package and biz-code values and with
 * the template type set to DynamicDeploy under O2OEnv's templateType key.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;

public class AlipayScriptProvider implements Config.ScriptProvider {
    public AlipayScriptProvider() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public Env getPageDefaultEnv() {
        Env env = new Env();
        env.bundleName = "android-phone-wallet-o2ocommon";
        env.packageName = "com.alipay.android.phone.o2o.o2ocommon";
        env.bizCode = "O2O_MistPage";
        env.put(O2OEnv.KEY_TEMPLATE_TYPE, "DynamicDeploy");
        return env;
    }
}
