// Stand-in for the map SDK's charset constants (com.amap.location.core, outside SDK, not served by
// any public registry). Only the members the project calls.
package com.amap.location.core;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
