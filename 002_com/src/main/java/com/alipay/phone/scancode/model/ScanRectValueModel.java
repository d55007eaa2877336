/*
 * Sends each crop width it receives while enabled to behavior logging as a "cropWidth" ext param,
 * on a background executor. It keeps no sample state and returns no model result.
 */
package com.alipay.phone.scancode.model;

import com.alipay.biz.bury.BuryAnt;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.behavior.BehaviorLogTask;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描框大小模型
 */
public final class ScanRectValueModel extends ValueModel {
    public ScanRectValueModel(BuryAnt ant) {
        super(ant);
    }

	@Override
    public final void addValueParameters2(ValueParameters valueParameters) {
        // When disabled, or given another parameter type, it returns without logging.
        if (this.enabled && valueParameters != null
                && valueParameters instanceof ScanRectParameters) {
            ScanRectParameters parameters = (ScanRectParameters) valueParameters;
            int cropWidth = parameters.cropWidth;
            Logger.d("ScanRectValueModel", String.format("addValueParameters(%d)", cropWidth));
            Map<String, String> params = new HashMap<String, String>();
            params.put("cropWidth", String.valueOf(cropWidth));
            // Passing this model gets past BehaviorLogTask's null check. The event holds only
            // cropWidth and, when positive, the ant signature.
            BackgroundExecutor.execute(new BehaviorLogTask(this, params, ant));
        }
    }

	@Override
    public final ModelResult getModelResult2() {
        return null;
    }

	@Override
    public final void destroy2() {
        // Destroying only clears enabled, and a later enable2 turns it on again.
        disable2();
    }

}
