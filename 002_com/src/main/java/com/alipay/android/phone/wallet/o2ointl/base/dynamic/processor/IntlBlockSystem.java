/*
 * Extends the shared O2O block system, passing the activity, environment and delegates manager
 * straight to the parent. Its only addition is a public getter that exposes the inherited block
 * factory to outside code.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor;

import android.app.Activity;

import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.lorrezo.android.block.BlockFactory;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.Env;

/**
 * 模板库处理器
 */
public class IntlBlockSystem extends O2OBlockSystem {

    public IntlBlockSystem(Activity activity, Env env,
                           DynamicDelegatesManager dynamicDelegatesManager) {
        super(activity, env, dynamicDelegatesManager);
    }

    /**
     * 提供for get
     */
    public BlockFactory getBlockFactory() {
        return mBlockFactory;
    }
}
