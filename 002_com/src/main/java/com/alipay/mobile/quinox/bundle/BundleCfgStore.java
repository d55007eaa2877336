/*
 * Contract for a bundle config store: it reports its bundle type, loads bundles into a list and a
 * map from its own config or from a stream, and writes lists back.
 */
package com.alipay.mobile.quinox.bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface BundleCfgStore {
    BundleType getBundleType();

    void readBundlesFromCfg(List list, Map map) throws IOException;

    void readBundlesFromInputStream(InputStream inputStream, List list, Map map) throws IOException;

    void writeBundlesToCfg(List list, List list2, boolean flag);
}
