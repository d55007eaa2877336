/*
 * Shows a one-line white label on the scan page that, in its exception state, lets the user report
 * a scan problem. applyState maps a state code to visibility, enabled flag and background, while
 * onClick checks the public state field, the scan config and its report scheme before acting. A
 * click that passes these checks queues a click log on a background executor. It then opens a
 * feedback app with a JSON list of problem choices, opens an H5 feedback page built from sourceId,
 * or hands the config's report scheme to the scheme handler. The choice depends on the host
 * package name and on the exception type set through setExceptionType.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.util.ScanClickLogTask;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.phone.scancode.config2.DimenRes;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.StringRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CenterMetro 扫码异常上报的View
 * 
 */

public class CenterMetroWidgetView extends TextView implements View.OnClickListener {
    /**
     * Public and read by onClick. applyState never writes it, so code that shows the exception
     * look must also set this to 4 for clicks to do anything.
     */
    public int state = 0;
    private BaseScanConfig scanConfig;
    private ExceptionType exceptionType;
    private String sourceId;

    public CenterMetroWidgetView(Context context) {
        this(context, null);
    }

    public CenterMetroWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // Left and right use the horizontal padding, top and bottom the vertical padding, both
        // from dimension resources.
        setPadding((int) getResources().getDimension(DimenRes.metro_padding_horizontal), (int) getResources()
                .getDimension(DimenRes.metro_padding_vertical), (int) getResources().getDimension(
                DimenRes.metro_padding_horizontal), (int) getResources().getDimension(
                DimenRes.metro_padding_vertical));
        setOnClickListener(this);
        // 异常类型为上报类型
        exceptionType = ExceptionType.Report;
    }

    /**
     * 应用状态
     * 
     * @param state 状态
     */
    public final void applyState(int state) {
        // 1、2：无背景显示；4：带异常背景显示；其他：隐藏
        if (state == 1 || state == 2) {
            // For states 1 and 2, background resource 0 clears any exception background left over
            // from state 4.
            setVisibility(View.VISIBLE);
            setEnabled(true);
            setBackgroundResource(0);
        } else if (state == 4) {
            setVisibility(View.VISIBLE);
            setEnabled(true);
            setBackgroundResource(DrawableRes.exception_round_bg);
        } else {
            // Any other code, including the initial 0, removes the view from layout and disables
            // it, so it takes no clicks.
            setVisibility(View.GONE);
            setEnabled(false);
        }
    }

    /**
     * 重置状态
     */
    public final void resetState() {
        // The field is set first so onClick sees state 1, which applyState shows as a plain
        // visible label; clicks then do nothing until state becomes 4.
        state = 1;
        applyState(state);
    }

    @Override
    public void onClick(View v) {
        Logger.d("CenterMetroWidgetView", "onClick():baseScanConfig : " + scanConfig + ", state: " + state);
        // All three conditions must hold: only state 4 with a config that has a non-empty report
        // scheme reacts, and otherwise nothing beyond the debug line happens.
        if (state == 4 && null != scanConfig && !TextUtils.isEmpty(scanConfig.getReportScheme())) {
            Logger.d("CenterMetroWidgetView", "onClick(): reportScheme is " + scanConfig.getReportScheme());
            // 打行为日志
            BackgroundExecutor.execute(new ScanClickLogTask());
            // REPORT: 如果是Alipay客户端展示客户端报错，非Alipay客户端则跳转至Scheme执行页面
            if (AlipayApplication.getInstance().getPackageName().contains("AlipayGphone")) {
                // The Report type opens the native feedback app, and any other exception type
                // opens an H5 feedback page with sourceId as bizType.
                if (exceptionType == ExceptionType.Report) {
                    startReportApp();
                } else {
                    // Intent中的URL参数转码
                    String urlStr = "/www/src/index.html?scene=app_saoyisao&bizType=" + sourceId;
                    String resultData = "";
                    try {
                        // The whole relative URL is encoded so it travels as one query value. On
                        // failure resultData stays empty and the branch below falls back to the
                        // feedback app.
                        resultData = URLEncoder.encode(urlStr, "utf8");
                    } catch (Exception e) {
                        Logger.e("CenterMetroWidgetView", e.getMessage());
                    }
                    // 执行跳转H5的动作
                    if (TextUtils.isEmpty(resultData)) {
                        // URL转码失败使用"立即反馈"进行兜底处理
                        startReportApp();
                    } else {
                        // Wraps the encoded page path in a startapp scheme for the scheme handler.
                        String scheme = "alipays://platformapi/startapp?appId=20000691&url=" + resultData;
                        ScanUtils.processScheme(scheme);
                    }
                }
            } else {
                // Outside the checked host package, the configured report scheme goes to
                // processSchemeIfAvailable instead.
                ScanUtils.processSchemeIfAvailable(scanConfig.getReportScheme());
            }
        }
    }

    /**
     * 启动上报应用
     */
    private void startReportApp() {
        // Builds the list of problem choices shown by the feedback app: five entries, where the
        // first three require a picture and the last two do not.
        Bundle bundle = new Bundle();
        JSONArray array = new JSONArray();
        // 异常类型1：扫一扫
        try {
            // Each entry has its own try block, so a JSON failure drops only that entry and the
            // rest are still sent.
            JSONObject obj = new JSONObject();
            obj.put("title", getResources().getString(StringRes.report_choose_scan));
            obj.put("requirePicture", true);
            array.put(obj);
        } catch (JSONException e) {
            Logger.e("CenterMetroWidgetView", "put message 1: " + e.getMessage());
        }

        // 异常类型2：相册识别
        try {
            JSONObject obj = new JSONObject();
            obj.put("title", getResources().getString(StringRes.report_choose_album));
            obj.put("requirePicture", true);
            array.put(obj);
        } catch (JSONException e) {
            Logger.e("CenterMetroWidgetView", "put message 2:" + e.getMessage());
        }

        // 异常类型3：二维码
        try {
            JSONObject obj = new JSONObject();
            obj.put("title", getResources().getString(StringRes.report_choose_qr));
            obj.put("requirePicture", true);
            array.put(obj);
        } catch (JSONException e) {
            Logger.e("CenterMetroWidgetView", "put message 3:" + e.getMessage());
        }

        // 异常类型4：H5界面
        try {
            JSONObject obj = new JSONObject();
            obj.put("title", getResources().getString(StringRes.report_choose_h5));
            obj.put("requirePicture", false);
            array.put(obj);
        } catch (JSONException e) {
            Logger.e("CenterMetroWidgetView", "put message 4 : " + e.getMessage());
        }

        // 异常类型5：其他问题
        try {
            JSONObject obj = new JSONObject();
            obj.put("title", getResources().getString(StringRes.report_choose_other));
            obj.put("requirePicture", false);
            array.put(obj);
        } catch (JSONException e) {
            Logger.e("CenterMetroWidgetView", "put message 5:" + e.getMessage());
        }

        // The choices travel as one JSON array string, such as
        // [{"title":"...","requirePicture":true},...], together with a fixed scene ID and business
        // ID.
        bundle.putString("feedbackPotentialProblem", array.toString());
        bundle.putString("sceneId", "FROM_SCAN_REPORT");
        bundle.putString("feedBackBizId", "10000007");

        Logger.d("CenterMetroWidgetView", "The report content is " + array.toString());
        // Starts the feedback application through the micro-application context with the bundle
        // built above.
        AlipayApplication.getInstance().getMicroApplicationContext()
                .startApp("10000007", "20000049", bundle);
    }

    /**
     * 设置所有View可用
     * 
     * @param enable 是否可用
     */
    public void setAllViewsEnable(boolean enable) {
        // Only this view's enabled flag changes, and applyState also sets that flag, so a later
        // applyState call overrides this.
        setEnabled(enable);
    }

    /**
     * 设置异常类型
     * 
     * @param type 异常类型
     */
    public void setExceptionType(ExceptionType type) {
        // onClick reads this on each tap, so a change takes effect at the next tap without
        // reapplying state.
        this.exceptionType = type;
        Logger.d("CenterMetroWidgetView", "setExceptionType : " + type);
    }

    /**
     * 设置BaseScanConfig
     * 
     * @param scanConfig BaseScanConfig对象
     */
    public void setScanConfig(BaseScanConfig scanConfig) {
        // A null config makes onClick ignore clicks even in state 4.
        this.scanConfig = scanConfig;
    }

    public void setSourceId(String sourceId) {
        // Used only to build the H5 feedback URL for exception types other than Report.
        this.sourceId = sourceId;
        Logger.d("CenterMetroWidgetView", "setSourceId : " + sourceId);
    }
}
