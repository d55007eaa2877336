/*
 * Adapts config parsing to an APK input-stream callback. Each stream passed to onInputStream is
 * parsed by the given store into the shared list and map. The returned flag tells the reader
 * whether parsing succeeded.
 */
package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.apkfile.ApkFileInputStreamCallback;
import com.alipay.mobile.quinox.bundle.protobuf.ProtobufBundleException;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/*package*/final class BundleCfgStreamCallback implements ApkFileInputStreamCallback {

	private final BundleCfgStore bundleOperator;
	private final List bundles;
	private final Map bundleMap;
	private final String bundleType;
	
	final BundleConfigManager owner;

	/*package*/ BundleCfgStreamCallback(BundleConfigManager manager, BundleCfgStore bundleOperator, 
				List bs, Map bundles, String type) {
		owner = manager;
		this.bundleOperator = bundleOperator;
		this.bundles = bs;
		this.bundleMap = bundles;
		this.bundleType = type;
	}
	
	public boolean onInputStream(InputStream is) {
		boolean state = true;
		try {
			bundleOperator.readBundlesFromInputStream(is, bundles, bundleMap);
		} catch (IOException e) {
			state = false;
			// A protobuf format error is logged at most once per process, through the flag shared
			// with BundleConfigManager. Other IO errors are logged every time.
			if (e instanceof ProtobufBundleException) {
				// reported only once per process
				if (!BundleConfigManager.cfgMismatchReported) {
					BundleConfigManager.cfgMismatchReported = true;
					MonitorLogger.exception("bundlesCfgVersionMismatch", e, bundleType);
				}
			} else {
				MonitorLogger.exception("readAssetsBundlesCfg", e, bundleType);
			}
		} catch (Throwable e) {
			TraceLogger.w("BundleOperator", e);
			// Any other failure empties both collections, so loadBundlesFromAssets, which requires
			// them non-empty, still reports failure.
			bundles.clear();
			bundleMap.clear();
		}
		return state;
	}
}
