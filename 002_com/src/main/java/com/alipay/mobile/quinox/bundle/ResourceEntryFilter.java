/*
 * Filters archive entry names so only the manifest and per-bundle resource entries pass. The
 * one-element array is shared state, so the manifest passes once across every filter built with
 * the same array.
 */
package com.alipay.mobile.quinox.bundle;

import com.archive.entry.filter.EntryNameFilter;

import java.util.Iterator;
import java.util.List;

// accepts the first AndroidManifest.xml and every entry under a bundle's "res-<packageId>" prefix
/*package*/ final class ResourceEntryFilter implements EntryNameFilter {

	final BundleManagerImpl manager;
	final boolean[] seenManifest;
	final List bundles;

	/*package*/ResourceEntryFilter(BundleManagerImpl bundleManager, boolean[] seen, List b) {
		this.manager = bundleManager;
		seenManifest = seen;
		bundles = b;
	}

	public final boolean accept(String path) {
		
		boolean ret = false;
		if ("AndroidManifest.xml".equals(path) && seenManifest[0] == false) {
			seenManifest[0] = true;
			ret = true;
		}
			  
		else {
			// Each path is tested against every bundle's prefix, and the first match returns at
			// once.
			for (Iterator iterator = bundles.iterator(); iterator.hasNext();) {
				Bundle bundle = ((Bundle) (iterator.next()));
				String s = (new StringBuilder()).append("res-").append(bundle.getPackageId()).toString();
				// The character after the prefix must not be a digit, so id 12 does not claim
				// res-123/x. Both res-12 and res-12/a pass.
				if (path.startsWith(s) && (path.length() == s.length() || !Character.isDigit(path.charAt(s.length())))) {
					ret = true;
					return ret;
				}
			}
		}
		return ret;
	}
}
