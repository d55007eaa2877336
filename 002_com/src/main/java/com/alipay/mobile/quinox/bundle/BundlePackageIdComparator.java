/*
 * Orders Bundles by ascending package id, comparing explicitly rather than subtracting, so extreme
 * ids cannot overflow.
 */
package com.alipay.mobile.quinox.bundle;

import java.util.Comparator;

/*package*/ final class BundlePackageIdComparator implements Comparator {

	@Override
	public final int compare(final Object lObj, final Object rObj) {
		final Bundle l = (Bundle)lObj;
		final Bundle r = (Bundle)rObj;

		int lId = l.getPackageId();
		int rId = r.getPackageId();
		

		return lId < rId ? -1 : (lId == rId ? 0 : 1);
	}


}
