/*
 * Binds a view to a ContractAgreementClickListener built from parallel arrays of item names and
 * values, logs a confirmation click and opens H5 pages. bindBizItemsClick converts a BizItem list
 * into those arrays and forwards to bindClickListener; openH5Page starts a web activity for the
 * top running app with a given title.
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

public class FundSignUtil
{

    static final String TAG = FundSignUtil.class.getName();

    public FundSignUtil()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public static void bindBizItemsClick(View view, Context context, List<BizItem> bizItemlist, Runnable runnable)
    {
        // A null or empty list returns early, leaving the view without a listener and not made
        // clickable.
        if (bizItemlist == null || bizItemlist.isEmpty())
            return;
        String allValues[] = new String[bizItemlist.size()];
        String allNames[] = new String[bizItemlist.size()];
        int i = 0;
        // One index fills both arrays, so names[i] and values[i] always come from the same
        // BizItem.
        while (i < allNames.length) 
        {
            BizItem bizItem = bizItemlist.get(i);
            allNames[i] = bizItem.bizItemName;
            allValues[i] = bizItem.bizItemValue;
            i++;
        }
        bindClickListener(view, context, allValues, allNames, runnable);
    }

    public static void bindClickListener(View view, Context context, String values[], String names[], Runnable runnable)
    {
        view.setClickable(true);
        view.setFocusable(true);
        // Making the view clickable and focusable first lets plain views such as a TextView
        // receive the tap; values.length is passed as the item count.
        view.setOnClickListener(new ContractAgreementClickListener(runnable, values.length, names, values, context));
    }

    static void logBalanceBaoConfirm(String s)
    {
        // Writes a CLICKED log with app ID 20000032, no second ID and the seed balanceBaoConfirm,
        // passing s as the last argument and using the application context rather than an
        // activity.
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoConfirm", s);
    }

    static void openH5Page(String title, String url)
    {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        MicroApplication topApp = microApplicationContext.findTopRunningApp();
        // No running top app means nothing opens. A blank URL becomes about:blank, the title goes
        // in dt and readTitle is set to false, unlike FundCommonUtil.openUrl, which passes a null
        // title and uses startPage.
        if (topApp != null)
        {
            H5Service h5Service = (H5Service)microApplicationContext.getExtServiceByInterface(H5Service.class.getName());
            Bundle bundle = new Bundle();
            bundle.putString("sb", "NO");
            bundle.putString("st", "YES");
            bundle.putString("u", StringUtils.isBlank(url) ? "about:blank" : url);
            bundle.putString("dt", title);
            bundle.putBoolean("readTitle", false);
            h5Service.startWebActivity(topApp, bundle);
        }
    }

}
