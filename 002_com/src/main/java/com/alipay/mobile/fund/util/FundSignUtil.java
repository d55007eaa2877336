/*
 * Makes a view open agreement pages when tapped. bindBizItemClick flattens a list of BizItem
 * objects into two parallel string arrays and passes them to bindClickListener. That method marks
 * the view clickable and focusable and installs a SignClickListener holding the arrays, the
 * optional callback and the item count. logConfirmClick and openAgreement are package-level
 * helpers that record a confirm click and open a url in an H5 page.
 */
package com.alipay.mobile.fund.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobilewealth.core.model.models.common.BizItem;

import java.util.List;

public class FundSignUtil {
    static final String logTag = FundSignUtil.class.getName();

    public FundSignUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 
     * 绑定点击监听处理
     * 
     * @param view 承载点击事件的View
     * @param retDetail 
     *      存在就是回显处理过程，如果为null，就是协议点击
     */
    public static void bindBizItemClick(View view, Context context, List bizItems,
            Runnable retDetail) {
        // A null or empty list leaves the view untouched, so no listener is installed and any
        // earlier one stays in place.
        if (bizItems == null || bizItems.isEmpty()) {
            return;
        }

        String[] bizParams = new String[bizItems.size()];
        String[] clauseUrl = new String[bizItems.size()];
        // Index i in both arrays comes from the same item. For items [A, B], clauseUrl holds the
        // names of A and B and bizParams holds their values, in list order.
        for (int i = 0; i < clauseUrl.length; i++) {
            BizItem bizItem = (BizItem) bizItems.get(i);
            clauseUrl[i] = bizItem.bizItemName;
            bizParams[i] = bizItem.bizItemValue;
        }
        bindClickListener(view, context, bizParams, clauseUrl, retDetail);
    }

    /**
     * 
     * 绑定点击监听
     */
    public static void bindClickListener(View view, Context context, String[] bizParams,
            String[] clauseUrl, Runnable retDetail) {
        view.setClickable(true);
        view.setFocusable(true);
        // The count is taken from bizParams, so both arrays are expected to have the same length.
        final int length = bizParams.length;
        // Note the argument order: clauseUrl becomes the listener's values and bizParams becomes
        // its names.
        final View.OnClickListener ocl = new SignClickListener(retDetail, length, clauseUrl, bizParams,
                context);

        view.setOnClickListener(ocl);
    }

    static void logConfirmClick(String param) {
        // Writes a CLICKED event under app id 20000032, with seed balanceBaoConfirm and param as
        // the extra field.
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
                "20000032", null, "balanceBaoConfirm", param);
    }

    // Opens the given url in an H5 page on top of the running app
    static void openAgreement(String itemName, String url) {
        MicroApplicationContext applicationContext = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        // Nothing opens when no micro app is running, because the web page is started on top of
        // the running app.
        MicroApplication topRunningApp = applicationContext.findTopRunningApp();
        if (topRunningApp != null) {
            H5Service h5Service = (H5Service) applicationContext
                .getExtServiceByInterface(H5Service.class.getName());
            Bundle startParams = new Bundle();
            startParams.putString("sb", "NO");
            startParams.putString("st", "YES");
            // A blank url is replaced by about:blank, so the page is always given an address.
            if (StringUtils.isBlank(url)) {
                url = "about:blank";
            }
            startParams.putString("u", url);
            startParams.putString("dt", itemName);
            startParams.putBoolean("readTitle", false);
            h5Service.startWebActivity(topRunningApp, startParams);
        }
    }

}
