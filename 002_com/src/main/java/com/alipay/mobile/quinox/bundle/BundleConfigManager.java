/*
 * Picks and drives the store that reads and writes the bundle config file, in protobuf or
 * byte-data form. The constructor chooses the store type. In the main process it also detects a
 * type switch and carries update bundles over from the old-format file through loadBundles and
 * saveBundles. The other methods load bundles from the file or from APK assets, write them back,
 * and read one bundle description from a bundle zip.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.SharedPreferences;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.apkfile.ApkFileReader;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundle;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundleOperator;
import com.alipay.mobile.quinox.bundle.protobuf.ProtobufBundleOperator;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Adler32Verifier;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.utils.ProcessInfo;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class BundleConfigManager {

    final LauncherApplication app = LauncherApplication.getInstance();
    final String configVersion;
    
    final BundleCfgStore bundleOperator;
    
    /**
     * This flag is process-wide and set by BundleCfgStreamCallback on the first protobuf mismatch;
     * nothing here clears it.
     */
    static boolean cfgMismatchReported = false;
    
    private BundleConfigManager(BundleType bundleType, File bundlesCfgFile) {
        this(bundleType, bundlesCfgFile, null);
    }
    
    public BundleConfigManager(File bundlesCfgFile) {
        this(BundleType.Unknown, bundlesCfgFile);
    }
    
    public BundleConfigManager(BundleType bundleType, File bundlesCfgFile, String version) {
        super();
        // A null version falls back to UpgradeHelper's product version, and every store built
        // below uses the result.
        if (version == null) {
            configVersion = UpgradeHelper.getInstance(app).getProductVersion();
        } else {
            configVersion = version;
        }
        
        final SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance()
    	        .getDefaultSharedPreference(app);
		BundleType curBundleType = bundleType;
        // Only an Unknown type consults the preference: true selects ByteData, while false or
        // absent selects ProtoBuf.
        if (bundleType == BundleType.Unknown) {
        	boolean useByteData = sharedPreferences.getBoolean("quinox_use_bytedata", false);
        	if (useByteData) {
        		curBundleType = BundleType.ByteData;
        	} else {
        		curBundleType = BundleType.ProtoBuf;
        	}
		}
        TraceLogger.i("BundleOperator", "curBundleType=" + curBundleType.typeName);
        
		switch (curBundleType) {
		case ProtoBuf: 
			bundleOperator = new ProtobufBundleOperator(bundlesCfgFile, configVersion);
			break;
			
		default:
			bundleOperator = new ByteDataBundleOperator(bundlesCfgFile, configVersion);
		}
        
        ProcessInfo processInfo = (ProcessInfo) app.getProcessInfo();
        // Type tracking runs only when the caller left the type Unknown and this is the main
        // process. Explicit types and other processes never rewrite the preference or migrate
        // data.
        if (bundleType == BundleType.Unknown && processInfo != null && processInfo.isMainProcess()) {
	        final String typeCfgKey = "quinox_bundle_type_cfg_2";
	        String s = sharedPreferences.getString(typeCfgKey, null);
			// The first run only records the chosen type name; a later run with a different name
			// triggers migration.
			if (s == null) {
				sharedPreferences.edit().putString(typeCfgKey, curBundleType.typeName).apply();
			} else {
				if (!s.equals(curBundleType.typeName)) {
					TraceLogger.i("BundleOperator", "bundle type changed, " +
								s + " VS " + curBundleType.typeName);
					sharedPreferences.edit().putString(typeCfgKey, curBundleType.typeName).apply();

					// copy update bundle from old cfg to new
					final Map<String, String> updateBundles = BundleUpdate.getUpdateBundles(app);
					if (!updateBundles.isEmpty()) {
						// The old store is rebuilt from the recorded name over the same file: the
						// byte-data name picks the byte-data store, and any other name picks the
						// protobuf store.
						final BundleCfgStore octs/*old cfg type store*/;
						if (BundleType.ByteData.typeName.equals(s)) {
							octs = new ByteDataBundleOperator(bundlesCfgFile, configVersion);
						} else {
							octs = new ProtobufBundleOperator(bundlesCfgFile, configVersion);
						}
						
						// bundles of the old cfg
						final Map<String, IBundle> obs = new HashMap<String, IBundle>();
						try {
							octs.readBundlesFromCfg(new ArrayList<Bundle>(), obs);
						} catch (Throwable t) {
							TraceLogger.w("BundleOperator", t);
						}
						// bundles of the new cfg
						final List<Bundle> bs = new ArrayList<Bundle>();
						final Map<String, Bundle> bb = new HashMap<String, Bundle>();
						try {
							loadBundles(bs, bb);
						} catch (Throwable t) {
							TraceLogger.w("BundleOperator", t);
						}
						// Migration is skipped when the new config yields nothing, for example
						// after a load failure caught above.
						if (!bs.isEmpty() && !bb.isEmpty()) {
							// merge bundles
							for (final String uid : updateBundles.keySet()) {
								final IBundle bu = obs.get(uid);
								// An old entry replaces the new one only if its version equals the
								// version recorded for that uid. For example, recorded 1.2 with
								// old entry 1.2 is copied, while old 1.1 is left out.
								if (bu != null && bu.getVersion() != null
											&& bu.getVersion().equals(updateBundles.get(uid))) {
									bb.put(uid, new Bundle(bu));
									TraceLogger.i("BundleOperator", "put update bundle:"
												+ uid + "@" + bu.getVersion());
								}
							}
							try {
								// The loaded list goes in as slinks and the merged map values as
								// the full bundle set.
								saveBundles(bs, new ArrayList<Bundle>(bb.values()));
							} catch (Throwable t) {
								TraceLogger.w("BundleOperator", t);
							}
						}
					}
				}
			}
		}
    }

    /**
     * Builds a Bundle from the zip's META-INF/BUNDLE.MF. It then fills the backing ByteDataBundle
     * with whole-file Adler32 and MD5 sums and the path. Every failure, including a missing entry,
     * leaves as an IOException rethrown through sneakyThrow, which callers receive although none
     * is declared.
     */
    public static Bundle readBundleFromZip(String filePath) {
        try {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(filePath);
            } catch (Throwable t) {
                String msg = new StringBuilder().append("Failed to read ZipFile: ").append(filePath).append(". \n").toString();
                throw new IOException(msg,t);
            }
            ZipEntry zipEntry;
            try { 
            	zipEntry = zipFile.getEntry("META-INF/BUNDLE.MF");
            } catch (Throwable t) {
            	throw new IOException(filePath + " can't find META-INF/BUNDLE.MF. \n", t);
            }
            
            // A missing entry closes the zip here because the finally block below has not been
            // entered yet.
            if (zipEntry == null) {
                zipFile.close();
                throw new IOException(filePath + " can't find META-INF/BUNDLE.MF");
            }
            
            InputStream is = null;
            try {
                is = zipFile.getInputStream(zipEntry);
                ByteDataBundle fb = new ByteDataBundle();
                Bundle b = new Bundle(fb);
                b.initFromInputStream(is);
                File f = new File(filePath);
                fb.adler32Sum = Adler32Verifier.genFileAdler32Sum(f);
                fb.md5Sum = Md5Verifier.genFileMd5sum(f);
                fb.filePath = filePath;
                return b;
            } finally {
                StreamUtil.closeSafely(is);
                try {
                    zipFile.close();
                } catch (Throwable t) {
                    Log.w("BundleOperator", "close ZipFile: Exception occur.", t);
                }
            }
        } catch (Throwable t) {
            throw BundleConfigManager.<RuntimeException>sneakyThrow(t);
        }
    }

	/**
	 * Unwraps each Bundle to its target before writing. The preference read here is forwarded to
	 * the store as its force-write flag, and the write time is logged.
	 */
	public final void saveBundles(List<Bundle> slinks, List<Bundle> bs/* all */) {
		List<IBundle> abs = new ArrayList<IBundle>();
		for (final Bundle b : bs) {
			abs.add(b.mTarget);
		}
		final long start = System.currentTimeMillis();
	    final SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance()
    	        .getDefaultSharedPreference(app);
	    boolean fwc = sharedPreferences.getBoolean("quinox_force_write_cfg_when_mismatch", false);
		bundleOperator.writeBundlesToCfg(slinks, abs, fwc);
		final long cost = System.currentTimeMillis() - start;
		TraceLogger.w("BundleOperator", "writeBundlesToCfg2, cost:"
					+ cost + ", slinks:" + (slinks != null ?slinks.size() : 0) + ", bundles:" + bs.size());
	}
	
	/**
	 * Fills bs directly. When bb is non-null, each IBundle from the store is wrapped in a new
	 * Bundle under the same key. A null bb passes a null map to the store.
	 */
	public final void loadBundles(List<Bundle> bs, Map<String, Bundle> bb) throws IOException {
		Map<String, IBundle> abb = null;
		if (bb != null) {
			abb = new HashMap<String, IBundle>();
		}
		bundleOperator.readBundlesFromCfg(bs, abb);
		if (abb != null) {
			for (Iterator<Map.Entry<String, IBundle>> it = 
						abb.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, IBundle> e = it.next();
				bb.put(e.getKey(), new Bundle(e.getValue()));
			}
		}
	}
	
	/*package*/final boolean loadBundlesFromAssets(final List<Bundle> bs,
				final Map<String, Bundle> bb, final BundleCfgStore bundleOperator) {
		final String bundleType = bundleOperator.getBundleType().typeName;
		final ApkFileReader reader = new ApkFileReader();
		// The store's type name goes to both the reader and the callback, which uses it in its
		// logs. Success needs the reader to return true and both collections to be non-empty.
		boolean ok = reader.readAssets(app, bundleType, false, new BundleCfgStreamCallback(this, bundleOperator, bs, bb, bundleType));
		if (ok && !bs.isEmpty() && !bb.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// T is inferred as RuntimeException at the call sites, so a checked throwable escapes
		// without a throws clause. The return type only lets callers write throw; nothing is
		// returned.
		throw (T) t;
	}
}
