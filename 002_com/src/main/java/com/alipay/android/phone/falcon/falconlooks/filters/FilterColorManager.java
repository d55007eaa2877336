package com.alipay.android.phone.falcon.falconlooks.filters;

import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;

/**
 * Colour maps that the filters build in code rather than load as art.
 */
public class FilterColorManager {

    /**
     * The cool filter's map (CoolFilter.FILTER_COOL_SHADER), 256 by 1: at x = i its red, green and
     * blue are the per-channel curves (red lowered, blue raised) and its alpha the shared level map
     * (here the identity, i). Makes a new texture on the calling thread's GL context; the caller
     * releases it.
     */
    public static GlTexture getCoolTexture() {
        byte[] map = new byte[256 * 4];
        for (int i = 0; i < 256; i++) {
            map[i * 4] = (byte) (i * 230 / 255);
            map[i * 4 + 1] = (byte) i;
            map[i * 4 + 2] = (byte) (20 + i * 235 / 255);
            map[i * 4 + 3] = (byte) i;
        }
        return new GlTexture(map, 256, 1);
    }
}
