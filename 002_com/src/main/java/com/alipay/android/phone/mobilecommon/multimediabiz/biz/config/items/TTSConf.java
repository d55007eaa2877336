/*
 * Text-to-speech settings: a play config number that defaults to 0, and a flag for adjusting
 * volume.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

public class TTSConf {
    public int playConfig = 0;
    public boolean adjustVolume;

    /**
     * Volume adjustment starts on and stays on unless cleared later.
     */
    public TTSConf() {
        adjustVolume = true;
    }

    @Override
    public String toString() {
        return "TTSConf{" +
                "playConfig=" + playConfig +
                "adjustVolume=" +  adjustVolume +
                '}';
    }
}
