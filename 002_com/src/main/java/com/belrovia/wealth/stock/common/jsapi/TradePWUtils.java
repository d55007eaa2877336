/*
 * Serves the H5 bridge event showAgreementView by building and showing a bottom popup that asks
 * the user to accept an agreement and open a contract. onPrepare registers the event name.
 * handleEvent then reads the page's parameters, fills the popup and connects its agree button to
 * AgreementClickListener. The activity and popupWindow fields are shared state: each event writes
 * them, and CreateContractSubscriber reads them later to show dialogs and close the popup. A new
 * event therefore replaces the popup that a pending RPC will close.
 */
package com.belrovia.wealth.stock.common.jsapi;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.base.view.StockContractPopupWindow;
import com.belrovia.wealth.stock.base.view.AgreementClickSpan;
import com.belrovia.wealth.stock.common.Utils.ImageUtil;
import com.belrovia.wealth.stock.common.Utils.MyContextWrapper;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradePWUtils extends H5SimplePlugin {

    /**
     * onPrepare fills this with the one event name this plugin handles.
     */
    public List eventNames = new ArrayList();
    Context activity;
    StockContractPopupWindow popupWindow;

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if ("showAgreementView".equals(action)) {
            activity = event.getActivity();
            JSONObject param = event.getParam();
            LoggerFactory.getTraceLogger().info("H5PopupWindowPlugin", "param:" + param);
            String scene = H5Utils.getString(param, "sceneType");
            String instId = H5Utils.getString(param, "instId");
            String logoUrl = H5Utils.getString(param, "logo");
            String stockName = H5Utils.getString(param, "name");
            String stockDesc = H5Utils.getString(param, "describe");

            // The agreement texts come from a nested agreement object rather than the top level of
            // the parameters.
            JSONObject agreement = H5Utils.getJSONObject(param, "agreement", null);
            String title = H5Utils.getString(agreement, "agreementTitle");
            String desc = H5Utils.getString(agreement, "agreementTip");
            String mustReadDesc = H5Utils.getString(agreement, "agreementContent");
            String agreementName = H5Utils.getString(agreement, "agreementName");
            String agreementUrl = H5Utils.getString(agreement, "agreementURL");
            String agreeButtonDesc = H5Utils.getString(agreement, "agreementBtnTxt");

            Map<String, String> extParam = new HashMap<>();
            extParam.put("type", scene);
            extParam.put("instId", instId);
            // This exposure event carries the same type and instId that the click event in
            // AgreementClickListener sends.
            SpmTracker.expose(this, "SJS64.b1827", Constants.MONITOR_BIZ_CODE, extParam);
            popupWindow = new StockContractPopupWindow(event.getActivity());
            // The layout is inflated from the stock bundle's own resources through a wrapped
            // activity context, and the parser is closed once inflation is done; the view only
            // serves as the anchor for showAtLocation.
            Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-stock");
            XmlResourceParser parser = resources.getLayout(R.layout.stock_account_list_activity);
            View popupView = LayoutInflater.from(new MyContextWrapper(event.getActivity())).inflate(parser, null);
            parser.close();
            // Each text field is set only when the page sent a non-empty value, so omitted ones
            // keep the popup's defaults.
            if (!TextUtils.isEmpty(title)) {
                popupWindow.titleText.setText(title);
            }
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageUtil.loadImage(popupWindow.logoImage, logoUrl);
            }
            if (!TextUtils.isEmpty(stockName)) {
                popupWindow.stockNameText.setText(stockName);
            }
            if (!TextUtils.isEmpty(stockDesc)) {
                popupWindow.stockDesText.setText(stockDesc);
            }
            if (!TextUtils.isEmpty(desc)) {
                popupWindow.desText.setText(desc);
            }
            if (!TextUtils.isEmpty(mustReadDesc) && !TextUtils.isEmpty(agreementName)) {
                // 协议名称从第2个字符开始高亮并可点击
                SpannableString mustReadText = new SpannableString(mustReadDesc.replace("{AGREEMENT_NAME}", agreementName));
                // The placeholder is replaced first, and the color and click spans then cover
                // index 2 up to 2 plus the name length. With an agreementName of length 6 they
                // cover [2, 8), so the template must put the placeholder after exactly two leading
                // characters, and the result must be at least that long.
                mustReadText.setSpan(new ForegroundColorSpan(Color.parseColor("#2772FF")), 2,
                        agreementName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mustReadText.setSpan(new AgreementClickSpan(popupWindow, agreementUrl), 2,
                        agreementName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                popupWindow.agreeText.setText(mustReadText);
                // LinkMovementMethod lets the clickable span receive taps.
                popupWindow.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            AgreementClickListener clickListener = new AgreementClickListener(this, instId, scene);
            // Without button text the listener is never attached, so the button starts no RPC.
            if (!TextUtils.isEmpty(agreeButtonDesc)) {
                popupWindow.agreeButton.setText(agreeButtonDesc);
                popupWindow.agreeButton.setOnClickListener(clickListener);
            }
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
        // Returns true for every event, including actions other than showAgreementView.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        eventNames.add("showAgreementView");
        filter.setEventsList(eventNames);
    }

}
