/*
 * Exposes two shared constant maps, built as title and icon resource map instances.
 */
package com.alipay.android.render.engine.utils;

import java.util.Map;

public class ConstantUtils {
    public static final Map primaryConstants = new FortuneTitleResourceMap();
    public static final Map secondaryConstants = new FortuneIconResourceMap();
}
