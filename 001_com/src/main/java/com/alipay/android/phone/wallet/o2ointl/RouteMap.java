/*
 * Maps route names from the launch bundle to the activity classes that O2oIntlApp starts. The
 * table is fixed when the class loads, and lookups are read-only. "search" and "classify" open the
 * same result screen.
 */
package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.phone.wallet.o2ointl.activity.IntlCommonDynamicPageActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailDynamicActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.search.O2oIntlSearchActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.search.SearchResultActivty;

import java.util.HashMap;
import java.util.Map;

public class RouteMap {

    /**
     * Filled once in the static block below and never changed after that.
     */
    private static Map<String, Class> routMap;
    static{
		routMap = new HashMap<String, Class>();

		routMap.put("merchant", ShopDetailDynamicActivity.class);
		routMap.put("searchHome", O2oIntlSearchActivity.class);
		routMap.put("search", SearchResultActivty.class);
		routMap.put("classify", SearchResultActivty.class);
		routMap.put("commonDynamicPage", IntlCommonDynamicPageActivity.class);

    }


    /**
     * Returns null for any name not in the table, including null and "default", and callers treat
     * that as no route.
     */
    public static Class getTargetClass(String target){
		if(!routMap.containsKey(target)){
			return null;
		}
		return routMap.get(target);
    }

}
