/*
 * Builds a fresh Env on each call with biz code "O2O_MistPage" and the template type set to
 * "DynamicDeploy"; O2OEnv installs this provider only when no script provider is configured.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;

public class AlipayScriptProvider implements Config.ScriptProvider {

    @Override
    public Env getPageDefaultEnv() {
        Env env = new Env();
        env.bizCode = "O2O_MistPage";
        env.put(O2OEnv.KEY_TEMPLATE_TYPE, "DynamicDeploy");
        return env;
    }
}
