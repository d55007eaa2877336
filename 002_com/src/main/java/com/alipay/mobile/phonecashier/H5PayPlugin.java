/*
 * Connects two H5 page actions to native payment code. onPrepare registers both action names with
 * the event filter so that handleEvent receives them. For the pay action, handleEvent reads six
 * string params and Base64-then-URL-encodes the request data. It joins all six into a key="value"
 * order string separated by &, shows that string to the page, and boots the phone cashier service
 * with a PayResultCallback that answers through the same bridge context. For the device-info
 * action it replies at once with a one-key JSON object.
 */
package com.alipay.mobile.phonecashier;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.helper.TidHelper;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

import java.net.URLEncoder;

public class H5PayPlugin extends H5SimplePlugin {
    public static final String SPSAFEPAY_JSAPI_PAYBIZREQ = "spsafepay.paywithbizreqdata";
    public static final String SPSAFEPAY_JSAPI_GETDEVINFO = "spsafepay.getdevinfo";

    @Override
    public boolean handleEvent(H5Event h5event, H5BridgeContext h5bridgecontext) {
        String s = h5event.getAction();
        if ("spsafepay.paywithbizreqdata".equals(s)) {
            JSONObject jsonobject2 = h5event.getParam();
            if (jsonobject2 != null) {
                // A missing param defaults to "", so every key still appears in the order string,
                // with an empty value.
                String s5 = H5Utils.getString(jsonobject2, "biz_reqdata", "");
                String s6 = H5Utils.getString(jsonobject2, "biz_type", "");
                String s7 = H5Utils.getString(jsonobject2, "biz_sub_type", "");
                String s8 = H5Utils.getString(jsonobject2, "biz_identity", "");
                String s9 = H5Utils.getString(jsonobject2, "biz_scene", "");
                String pay_result = H5Utils.getString(jsonobject2, "display_pay_result", "");
                try {
                    // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. URL-encoding
                    // then escapes its +, / and = characters. If either step throws, the exception
                    // is only logged and s5 keeps the value it had reached: raw text, or Base64
                    // that was not URL-encoded.
                    s5 = Base64.encodeToString(s5.getBytes(), 2);
                    s5 = URLEncoder.encode(s5, "utf8");
                } catch (Exception ex) {
                    LogUtils.printExceptionStackTrace(ex);
                }
                // Only biz_reqdata is encoded; the other five values go in unchanged. The result
                // looks like
                // biz_reqdata="..."&biz_type="t"&biz_sub_type="..."&biz_identity="..."&biz_scene="..."&display_pay_result="...".
                String s11 = (new StringBuilder()).append("biz_reqdata").append("=\"").append(s5).append("\"").toString();
                String s12 = (new StringBuilder()).append(s11).append("&").append("biz_type").append("=\"").append(s6).append("\"").toString();
                String s13 = (new StringBuilder()).append(s12).append("&").append("biz_sub_type").append("=\"").append(s7).append("\"").toString();
                s5 = (new StringBuilder()).append(s13).append("&").append("biz_identity").append("=\"").append(s8).append("\"").toString();
                s6 = (new StringBuilder()).append(s5).append("&").append("biz_scene").append("=\"").append(s9).append("\"").toString();
                s5 = (new StringBuilder()).append(s6).append("&").append("display_pay_result").append("=\"").append(pay_result).append("\"").toString();
                PayResultCallback callback = new PayResultCallback(this, h5bridgecontext);
                H5Page page = h5event.getH5page();
                if (null != page) {
                    JSONObject obj = new JSONObject();
                    obj.put("orderStr", s5);
                    // The page gets the finished order string under "orderStr" before the cashier
                    // is booted.
                    page.sendEvent(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT, obj);
                }
                PhoneCashierServcie mCashierService = (PhoneCashierServcie) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PhoneCashierServcie.class.getName());
                mCashierService.boot(s5, callback);
            }
        } else if ("spsafepay.getdevinfo".equals(s)) {
            JSONObject jsonobject3 = h5event.getParam();
            if (jsonobject3 != null) {
                String s1 = H5Utils.getString(jsonobject3, "type", "");
                // An empty or missing type sends no bridge result at all.
                if (!TextUtils.isEmpty(s1)) {
                    String s2 = "";
                    // Only the type "tid" yields a value. Any other non-empty type is answered
                    // with an empty string under that same key, e.g. {"foo":""}.
                    if (TextUtils.equals(s1, "tid"))
                        s2 = TidHelper.getInstance(MspContextUtil.getContext()).getTid();
                    JSONObject jsonobject4 = new JSONObject();
                    if (TextUtils.isEmpty(s2))
                        s2 = "";
                    jsonobject4.put(s1, s2);
                    h5bridgecontext.sendBridgeResult(jsonobject4);
                }
            }
        }
        // Returns true for both registered actions, even when the params are null and nothing is
        // sent back.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter h5eventfilter) {
        h5eventfilter.addAction("spsafepay.paywithbizreqdata");
        h5eventfilter.addAction("spsafepay.getdevinfo");
    }
}
