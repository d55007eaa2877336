/*
 * Builds one each of the gray value, torch and scan rect models, all sharing the given ant, and
 * keys them by GrayTorchKey in a map.
 */
package com.alipay.phone.scancode.model;

import com.alipay.biz.bury.BuryAnt;

import java.util.HashMap;
import java.util.Map;

public final class ModelRegistry {
    /**
     * A plain HashMap, filled only in the constructor.
     */
    public Map models = new HashMap();

    public ModelRegistry(BuryAnt ant) {
        GrayValueModel valueModel = new GrayValueModel(ant);
        this.models.put(GrayTorchKey.GrayValue, valueModel);

        GrayTorchModel torchModel = new GrayTorchModel(ant);
        this.models.put(GrayTorchKey.GrayOpenTorchValue, torchModel);

        ScanRectValueModel scanRectorModel = new ScanRectValueModel(ant);
        this.models.put(GrayTorchKey.ScanRectSize, scanRectorModel);
    }
}
