/*
 * List row layout whose textView StockPopMenu reads to estimate item width when view measurement
 * throws.
 */
package com.belrovia.wealth.stock.common.pop;

import android.content.Context;

import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUTextView;

 class StockPopMenu$PopListItemView extends AULinearLayout {

    AUTextView textView;

    StockPopMenu$PopListItemView(Context context) {
        super(context);
    }

}
