/*
 * Maps the target keys read by O2oIntlApp to the activity classes it launches. The table is filled
 * once when the class loads and is only read after that. Some keys share a class, such as
 * "merchant" and "merchantWeb", or "search" and "classify".
 */
package com.alipay.android.phone.wallet.o2ointl.app;

import com.alipay.android.phone.wallet.o2ointl.activity.IntlCommonDynamicPageActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.IntlPromotionsListActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailWebActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.search.O2oIntlSearchActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.search.SearchResultActivty;

import java.util.HashMap;
import java.util.Map;

public class O2oIntlSchemeRouteMap {

	private static Map targetClasses;
	
	static {
		targetClasses = new HashMap();
		targetClasses.put("merchant", ShopDetailWebActivity.class);
		targetClasses.put("merchantWeb", ShopDetailWebActivity.class);
		targetClasses.put("searchHome", O2oIntlSearchActivity.class);
		targetClasses.put("search", SearchResultActivty.class);
		targetClasses.put("classify", SearchResultActivty.class);
		targetClasses.put("promotionsList", IntlPromotionsListActivity.class);
		targetClasses.put("commonDynamicPage", IntlCommonDynamicPageActivity.class);
	}
	

	/**
	 * Needs an exact, case-sensitive key match. Returns null for any key not in the table, null
	 * included.
	 */
	public static Class getTargetClass(String key) {
		return (Class) targetClasses.get(key);
	}
}
