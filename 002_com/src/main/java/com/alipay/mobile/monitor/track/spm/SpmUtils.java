package com.alipay.mobile.monitor.track.spm;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Helpers of the spm tracking module.
 */
public class SpmUtils {

    /**
     * Writes the committed behaviour to the spm log, e.g. "clicked: Behavor{...}".
     */
    public static void printBehaviour(String tag, Behavor.Builder builder, String behaviourType) {
        if (builder == null) {
            return;
        }
        SpmLogCator.debug(tag, behaviourType + ": " + builder.build());
    }
}
