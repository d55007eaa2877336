/*
 * Maps the product codes YUEBAO, SFUND, GOLD and DINGQIBAO to drawable resource ids; a lookup for
 * any other code returns null.
 */
package com.alipay.android.render.engine.utils;

import com.alipay.android.widget.fortunehome.R;

import java.util.HashMap;

final class FortuneIconResourceMap extends HashMap<String, Integer>{
    FortuneIconResourceMap(){
        put("YUEBAO", R.drawable.yuebao);
        put("SFUND", R.drawable.fund);
        put("GOLD", R.drawable.gold);
        put("DINGQIBAO", R.drawable.dingqi);
    }
}
