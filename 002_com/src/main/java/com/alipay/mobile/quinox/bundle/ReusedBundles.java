/*
 * Builds, once, a lookup from an ini asset named reused_bundles.ini: each section maps bundle ids
 * to the set of versions listed in the ini value, split on "|". The constructor hands this object
 * to ApkFileReader as the callback whose onInputStream parses the stream into the bundles field.
 * getReusedBundles looks up one section, and retainReusable picks one locally held version per
 * bundle, or rejects the whole section if any bundle has none.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.Context;

import com.alipay.mobile.quinox.apkfile.ApkFileInputStreamCallback;
import com.alipay.mobile.quinox.apkfile.ApkFileReader;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.ini.IniReader;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ReusedBundles implements ApkFileInputStreamCallback {

    /**
     * Section name to (bundle id to version set); stays null when the stream is null, when the ini
     * has no sections, or when reading the sections throws.
     */
    Map bundles;
    private static volatile ReusedBundles instance;

    private ReusedBundles(Context context) {
        ApkFileReader apkFileReader = new ApkFileReader();
        apkFileReader.readAssets(context, "reused_bundles.ini", this);
    }

    /**
     * Double-checked locking over a volatile field; only the first caller's Context is used, and
     * later calls ignore theirs.
     */
    public static ReusedBundles getInstance(Context context) {
        if (instance == null) {
            synchronized (ReusedBundles.class) {
                if (instance == null) {
                    instance = new ReusedBundles(context);
                }
            }
        }
        return instance;
    }

    /**
     * Picks, for every bundle, a version whose "bundle@version" key is in localBundleKeys.
     * Returns null if some bundle has no such version.
     */
    static Map retainReusable(Map updateBundles, Set localBundleKeys) {
        boolean result = true;
        Map reusedBundles = new HashMap(updateBundles.size());
        // A null key set skips the loop, leaving result true, so an empty map is returned rather
        // than null.
        if (localBundleKeys != null) {
            entryLoop : for (Iterator iterator = updateBundles.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry en = (Map.Entry) iterator.next();
                String bundleId = (String) en.getKey();
                for (Iterator its = ((Set) en.getValue()).iterator(); its.hasNext();) {
                    String version = (String) its.next();
                    // Example: bundles {a:{1,2}, b:{3}} with keys {"a@2","b@3"} give {a:2, b:3};
                    // drop "b@3" and the result is null. If several versions match, the HashSet's
                    // iteration order decides which one is kept.
                    if (localBundleKeys.contains(bundleId + "@" + version)) {
                        reusedBundles.put(bundleId, version);
                        continue entryLoop;
                    }
                }
                // Reached only when no version of this bundle matched, so any partly filled map is
                // discarded.
                result = false;
                break;
            }
        }
        if (result) {
            return reusedBundles;
        }
        return null;
    }

    /**
     * The reusable versions listed in the given section for the bundles whose "bundle@version"
     * keys are in localBundleKeys; null when the section is absent or one of its bundles has none.
     */
    public Map getReusedBundles(String section, Set localBundleKeys) {
        Map versions = bundles == null ? null : (Map) bundles.get(section);
        return versions == null ? null : retainReusable(versions, localBundleKeys);
    }

    @SuppressWarnings("rawtypes")
    public boolean onInputStream(InputStream inputStream) {
        // Becomes true once the ini sections have been read, even if parsing them fails later
        boolean result = false;
        try {
            if (inputStream != null) {
                IniReader iniReader = new IniReader(inputStream);
                Map properties = iniReader.getSections();
                result = true;
                if (properties == null) {
                    // No sections leaves bundles null, yet the read still counts as successful.
                    return true;
                }
                if (!properties.isEmpty()) {
                    // Assigned before the loop, so an exception mid-loop leaves only the sections
                    // processed so far.
                    bundles = new HashMap(properties.size());
                    Iterator iterator = properties.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapEntry = (Map.Entry) iterator.next();
                        String section = (String) mapEntry.getKey();
                        Map sectionMap = (Map) mapEntry.getValue();
                        Map versionMap = new HashMap(sectionMap.size());
                        Iterator iteratorReused = sectionMap.entrySet().iterator();
                        while (iteratorReused.hasNext()) {
                            Map.Entry reusedEntry = (Map.Entry) iteratorReused.next();
                            String bundle = (String) reusedEntry.getKey();
                            String reused = (String) reusedEntry.getValue();
                            if (!StringUtil.isEmpty(reused)) {
                                // The pipe is escaped because split takes a regex; "1.0|2.0" gives
                                // {"1.0","2.0"}, while "|" alone gives an empty array and the
                                // bundle is skipped.
                                String[] reuses = reused.split("\\|");
                                if (reuses.length > 0) {
                                    versionMap.put(bundle, new HashSet(Arrays.asList(reuses)));
                                }
                            }
                        }
                        // Sections whose entries were all skipped are still stored, as empty maps,
                        // which retainReusable turns into an empty result.
                        bundles.put(section, versionMap);
                    }
                }
                return true;
            }
        } catch (Throwable e) {
            // Any Throwable, including a ClassCastException from a non-String entry, is logged and
            // swallowed here.
            TraceLogger.w("BundleUpdate", e);
        }
        return result;
    }
}
