/*
 * Keeps the latest torch value given to it and turns it into a GrayTorchResult tagged with the
 * ant's signature. enable2, disable2 and destroy2 reset torchValue to -1. getModelResult2 yields a
 * result only while enabled, with a value of zero or more and a non-null ant.
 */
package com.alipay.phone.scancode.model;

import com.alipay.biz.bury.BuryAnt;
import com.alipay.mobile.bqcscanservice.Logger;

public final class GrayTorchModel extends ValueModel {
    /**
     * Last value taken from GrayTorchParameters; each call overwrites it and nothing is summed.
     */
    public int torchValue;

    public GrayTorchModel(BuryAnt ant) {
        super(ant);
    }

    @Override
    public final void enable2() {
        super.enable2();
        torchValue = -1; // -1 is invalid torch value
        Logger.d("GrayOpenTorchValueModel", String.format("enable()"));
    }

    @Override
    public final void addValueParameters2(ValueParameters valueParameters) {
        // A disabled state is only logged; a valid parameter is still stored below.
        if (!enabled) {
            Logger.d("GrayOpenTorchValueModel", String.format("addValueParameters(disable)"));
        }
        if (valueParameters == null || !(valueParameters instanceof GrayTorchParameters)) {
            Logger.d("GrayOpenTorchValueModel",
                    String.format("addValueParameters(Parameter is not valid)"));
        } else {
            GrayTorchParameters torchParameters = (GrayTorchParameters) valueParameters;
            torchValue = torchParameters.value;
            Logger.d("GrayOpenTorchValueModel",
                    String.format("addValueParameters(value=%d)", torchValue));
        }

    }

    @Override
    public final void disable2() {
        super.disable2();
        torchValue = -1;
        Logger.d("GrayOpenTorchValueModel", String.format("disable()"));
    }

    @Override
    public final ModelResult getModelResult2() {
        ModelResult modelResult = null;
        // E.g. enabled with torchValue 3 gives a result holding 3; the -1 left by enable2 gives
        // null.
        if (enabled && torchValue >= 0 && ant != null) {
            modelResult = new GrayTorchResult(ant.signature, torchValue);
        }
        return modelResult;
    }

    @Override
    public final void destroy2() {
        torchValue = -1;
        Logger.d("GrayOpenTorchValueModel", String.format("destroy()"));
    }
}
