/*
 * Maps eleven product codes to string resource ids, filled once in the constructor. It covers more
 * codes than the icon map, so a code such as HUABEI or STOCK has a title but no icon.
 */
package com.alipay.android.render.engine.utils;

import com.alipay.android.widget.fortunehome.R;

import java.util.HashMap;

final class FortuneTitleResourceMap extends HashMap<String, Integer>{
    FortuneTitleResourceMap(){
        put("HUABEI", R.string.huabei);
        put("JIEBEI", R.string.jiebei);
        put("YUE", R.string.yue);
        put("YUEBAO", R.string.yuebao);
        put("SFUND", R.string.fund);
        put("ALLOCATIONFUND", R.string.allocation_fund);
        put("GOLD", R.string.gold);
        put("YULIBAO", R.string.yulibao);
        put("YULEBAO", R.string.yulebao);
        put("STOCK", R.string.stock);
        put("DINGQIBAO", R.string.dingqi);
    }
}
