package com.amap.location.core;

import java.nio.charset.Charset;

/**
 * The charset the location core reads text files with.
 */
public final class Charsets {
    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
