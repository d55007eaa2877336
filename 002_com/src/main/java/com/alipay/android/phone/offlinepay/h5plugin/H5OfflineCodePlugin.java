/*
 * Connects offline-payment requests from H5 pages to native code. onPrepare registers five actions
 * and handleEvent dispatches each one to a handler; the generateCode action is further split by
 * its action parameter into the original QR path, native generation or identity verification. Only
 * getOfflineCode does its work on the calling thread. The other handlers check their inputs, start
 * a new Thread running one of this package's Runnables and return true, and that Runnable replies
 * later through the same H5BridgeContext. Every reply built here puts its payload under a
 * resultMsg key; errors carry errCode and errMsg in the form buildErrorResult produces.
 */
package com.alipay.android.phone.offlinepay.h5plugin;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.offlinepay.usersslwrapper.QRCodeJNI;

/**
 * OfflinePay插件
 *
 */
public class H5OfflineCodePlugin extends H5SimplePlugin {
    /**
     * 日志标记
     */
    public static final String TAG                         = "H5OfflineCodePlugin";
    /**
     * 二维码生成Msg
     */
    public static final String ACTION_GENERATE_CODE        = "H5OfflineCodePlugin.generateCode";
    /**
     * SDK接管获取预加载码
     */
    public static final String ACTION_NATIVE_GENCODE       = "nativeGencode";
    /**
     * 验证用户一次添加
     */
    public static final String ACTION_IDENTITY_VERIFY      = "identityVerify";
    /**
     * 查询NFC卡状态Msg
     */
    public static final String ACTION_QUERY_NFC_STATUS     = "H5OfflineCodePlugin.queryNfcStatus";
    /**
     * 查询NFC设备状态Msg
     */
    public static final String ACTION_QUERY_NFC_DEVICE_STATUS = "H5OfflineCodePlugin.queryNfcDeviceStatus";
    /**
     * 开启NFC卡Msg
     */
    public static final String ACTION_OPEN_NFC             = "H5OfflineCodePlugin.openNfc";
    /**
     * 关闭NFC卡Msg
     */
    public static final String ACTION_CLOSE_NFC            = "H5OfflineCodePlugin.closeNfc";

    /**
     * 输入参数校验错误码
     */
    public static final String ERR_PARAM_INVALID           = "1001";
    /**
     * 内部异常错误码
     */
    public static final String ERR_INNER_EX                = "1002";

    /**
     * 离线数据
     */
    public static final String PARAM_OFFLINE_DATA          = "offlineData";
    /**
     * 私钥
     */
    public static final String PARAM_PRIVATE_KEY           = "privateKey";
    /**
     * 二维码
     */
    public static final String PARAM_QRCODE                = "qrcode";
    /**
     * 执行结果码
     */
    public static final String PARAM_RESULT_CODE           = "resultcode";
    /**
     * 执行结果信息
     */
    public static final String PARAM_RESULT_MSG            = "resultMsg";
    /**
     * 版本
     */
    public static final String PARAM_VERSION               = "version";
    /**
     * 错误码
     */
    public static final String PARAM_ERR_CODE              = "errCode";
    /**
     * 错误信息
     */
    public static final String PARAM_ERR_MSG               = "errMsg";

    /** {@inheritDoc} */
    @Override
    public void onRelease() {
    }

    /** {@inheritDoc} */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::handleEvent > start");
        // Without an event or a bridge context there is nothing to answer, so the call goes
        // straight to the base plugin.
        if (event == null || bridgeContext == null) {
            return super.handleEvent(event, bridgeContext);
        }

        String action = event.getAction();
        LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::handleEvent > action:" + action);

        // For the asynchronous handlers, true only means the worker thread was started, not that
        // the operation succeeded.
        boolean result = false;
        
        // The generateCode action carries a sub-action in its action parameter. An empty or absent
        // value selects the original QR generation, nativeGencode and identityVerify select the
        // native paths, and any other value goes to the base plugin.
        if (ACTION_GENERATE_CODE.equals(action)) {
            if (isOriginGenCode(event)) {//原有逻辑接口
                result = getOfflineCode(event, bridgeContext);
            } else if(isNativeGenCode(event)){//Native生成接口 
                result = nativeGencode(event, bridgeContext);
            } else if(isIdentityVerify(event)){//一次添加验证用户接口 
                result = identityVerify(event, bridgeContext);
            } else {
                result = super.handleEvent(event, bridgeContext);
            }
        } else if (ACTION_QUERY_NFC_STATUS.equals(action)) {
            result = queryNfcStatus(event, bridgeContext);
        } else if (ACTION_QUERY_NFC_DEVICE_STATUS.equals(action)) {
            result = queryNfcDeviceStatus(event, bridgeContext);
        }else if(ACTION_OPEN_NFC.equals(action)){
            result = openNfc(event, bridgeContext);
        }else if(ACTION_CLOSE_NFC.equals(action)){
            result = closeNfc(event, bridgeContext);
        }else {
            // Actions outside the five handled constants fall through to the base class.
            result = super.handleEvent(event, bridgeContext);
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void onPrepare(H5EventFilter filter) {
        // A new action needs both an entry here and a branch in handleEvent, because handleEvent
        // passes unknown actions on to the base class.
        filter.addAction(ACTION_GENERATE_CODE);
        filter.addAction(ACTION_QUERY_NFC_STATUS);
        filter.addAction(ACTION_QUERY_NFC_DEVICE_STATUS);
        filter.addAction(ACTION_OPEN_NFC);
        filter.addAction(ACTION_CLOSE_NFC);
        super.onPrepare(filter);
    }

    /**
     * 判断是否为原有生成离线码接口（action 参数为空）
     */
    private boolean isOriginGenCode(H5Event event) {
        // A missing key and an empty string both count as the original path, so a page that sends
        // no action reaches getOfflineCode.
        return TextUtils.isEmpty(event.getParam().getString("action"));
    }
    
    /**
     * 是否为本地SDK生成码接口
     */
    private boolean isNativeGenCode(H5Event event){
        // The constant is on the left, so a missing action yields false instead of throwing; the
        // comparison is case-sensitive.
        return ACTION_NATIVE_GENCODE.equals(event.getParam().getString("action"));
    }
    
    /**
     * 是否为添加用户验证接口
     */
    private boolean isIdentityVerify(H5Event event){
        // This tests the same key as isNativeGenCode, so the two can never both be true for one
        // event.
        return ACTION_IDENTITY_VERIFY.equals(event.getParam().getString("action"));
    }

    /**
     * 原有接口,
     * 根据离线数据和私钥， 生成离线支付码（二维码）
     * @param event js 事件
     * @param bridgeContext bridge 上下文
     * @return 是否成功生成
     */
    private boolean getOfflineCode(H5Event event, H5BridgeContext bridgeContext) {
        // Stays false on every early return and in the catch; it becomes true only after the QR
        // result has been sent.
        boolean ret = false;

        JSONObject dataJo = new JSONObject();
        JSONObject resultMsgJo = new JSONObject();
        try {
            //参数校验
            if (event == null) {
                resultMsgJo.put("errCode", "1001");
                resultMsgJo.put("errMsg", "event is null.");
                dataJo.put("resultMsg", resultMsgJo);
                bridgeContext.sendBridgeResult(dataJo);
                return ret;
            }

            JSONObject jo = event.getParam();
            // getString yields null for a missing key, and isBlankStr treats null as blank.
            String offlineData = jo.getString(PARAM_OFFLINE_DATA);
            String privateKey = jo.getString(PARAM_PRIVATE_KEY);

            // isBlankStr trims first, so a whitespace-only value such as "  " is rejected here,
            // whereas the NFC handlers' TextUtils.isEmpty check would let it through.
            if (isBlankStr(offlineData) || isBlankStr(privateKey)) {
                resultMsgJo.put("errCode", "1001");
                resultMsgJo.put("errMsg", "offlineData or privateKey is null.");
                dataJo.put("resultMsg", resultMsgJo);
                bridgeContext.sendBridgeResult(dataJo);
                return ret;
            }

            //生成二维码内容 & 构造H5返回参数
            String JNIRes = QRCodeJNI.generateCardQRcode(offlineData, privateKey);
            // A null or blank reply from the native generator is reported with errCode 1001, the
            // same code used for bad parameters.
            if (isBlankStr(JNIRes)) {
                resultMsgJo.put("errCode", "1001");
                resultMsgJo.put("errMsg", "result from so is null.");
                dataJo.put("resultMsg", resultMsgJo);
                bridgeContext.sendBridgeResult(dataJo);
                return ret;
            }

            // The native reply is expected to be a JSON object string. If parsing throws, the
            // catch below reports it as 参数错误 with errCode 1001.
            JSONObject JNIReturnJO = JSON.parseObject(JNIRes);
            // Unlike the error replies, the parsed native object is forwarded unchanged as
            // resultMsg.
            dataJo.put("resultMsg", JNIReturnJO);

            bridgeContext.sendBridgeResult(dataJo);
            ret = true;
        } catch (Exception e) {
            LogUtils.error(TAG, "getOfflineCode error: 参数错误!");
            // Without a bridge context no reply can be sent, so the exception is only logged.
            if (bridgeContext != null) {
                resultMsgJo.put("errCode", "1001");
                resultMsgJo.put("errMsg", "参数错误!");
                dataJo.put("resultMsg", resultMsgJo);
                bridgeContext.sendBridgeResult(dataJo);
            }
        }
        return ret;
    }

    /**
     * SDK接管获取预加载码，在子线程中生成并通过 bridge 返回结果
     *
     * @param event 参数包括 cardNo、cardType、isManualGencode、source
     * @param bridgeContext bridge 上下文
     * @return event 为空时返回 false，否则返回 true
     */
    private boolean nativeGencode(final H5Event event, final H5BridgeContext bridgeContext) {
        boolean ret = false;
        if (event == null) {
            bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, "event is null."));
            return ret;
        }

        JSONObject jo = event.getParam();
        LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::nativeGencode > params:" + jo);
        
        // The application context is taken here on the bridge thread and handed to the runnable;
        // the NFC runnables fetch it themselves.
        final Application context = AlipayApplication.getInstance().getApplicationContext();
        // None of the card fields is checked here, so absent keys reach NativeGencodeRunnable as
        // null.
        final String cardType = jo.getString("cardType");
        final String cardNo = jo.getString("cardNo");
        final String source = jo.getString("source");
        // getBooleanValue gives false when the key is missing or null, so an omitted flag means
        // not manual.
        final boolean isManualGencode = jo.getBooleanValue("isManualGencode");
        
        // The arguments follow the runnable's order, cardNo then cardType, which is the reverse of
        // the NFC runnables.
        Thread thread = new Thread(new NativeGencodeRunnable(this, cardNo, cardType, isManualGencode, source, context, bridgeContext));
        // Each call gets its own thread, so concurrent requests run in parallel and their replies
        // can arrive in any order.
        thread.start();
        // true signals only that generation has started; the code itself arrives later through
        // bridgeContext.
        ret = true;
        return ret;
    }
    
    /**
     * 验证是否为一次添加用户，在子线程中验证并通过 bridge 返回结果
     *
     * @param event 参数包括 cardNo、cardType、source
     * @param bridgeContext bridge 上下文
     * @return event 为空时返回 false，否则返回 true
     */
    private boolean identityVerify(final H5Event event, final H5BridgeContext bridgeContext) {
        if (event == null) {
            bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, "event is null."));
            return false;
        }
        
        JSONObject jo = event.getParam();
        LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::identityVerify > params:" + jo);
        
        final Application context = AlipayApplication.getInstance().getApplicationContext();
        final String cardType = jo.getString("cardType");
        final String cardNo = jo.getString("cardNo");
        final String source = jo.getString("source");
        
        // Uses the same threading as nativeGencode: one new thread per request, with the result
        // sent from that thread.
        Thread thread = new Thread(new IdentityVerifyRunnable(this, cardNo, cardType, source, context, bridgeContext));
        thread.start();
        return true;
    }
    
    /**
     * 构建错误结果
     *
     * @param errCode 错误码
     * @param errMsg  错误消息
     * @return 包含错误码和消息的 json
     */
    final JSONObject buildErrorResult(String errCode, String errMsg) {
        // Produces {"resultMsg":{"errCode":errCode,"errMsg":errMsg}}, the same shape
        // getOfflineCode builds by hand. For example, ("1002", "x") gives
        // {"resultMsg":{"errCode":"1002","errMsg":"x"}}. It is package-private so the runnables in
        // this package can call it.
        JSONObject dataJo = new JSONObject();
        JSONObject resultMsgJo = new JSONObject();

        resultMsgJo.put("errCode", errCode);
        resultMsgJo.put("errMsg", errMsg);
        dataJo.put("resultMsg", resultMsgJo);

        return dataJo;
    }

    /**
     * 根据卡类型、卡号查询 NFC 状态
     *
     * @param event         js 事件
     * @param bridgeContext bridge 上下文
     * @return 是否已启动查询
     */
    private boolean queryNfcStatus(H5Event event, H5BridgeContext bridgeContext) {
        if (event == null) {
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::queryNfcStatus > event == null");
            bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, "event is null."));

            return false;
        } else {
            JSONObject jo = event.getParam();
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::queryNfcStatus > params:" + jo);

            String cardType = jo.getString("cardType");
            String cardNo = jo.getString("cardNo");

            // TextUtils.isEmpty rejects null and "" but lets a whitespace-only value through,
            // unlike isBlankStr.
            if (TextUtils.isEmpty(cardType) || TextUtils.isEmpty(cardNo)) {
                // Both values are echoed back, e.g. "cardType=x, cardNo=null" when cardNo is
                // missing, so the page can see which one failed.
                String errMsg = "cardType=" + cardType + ", cardNo=" + cardNo;
                LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::queryNfcStatus > " + errMsg);

                bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, errMsg));

                return false;
            }

            // Checking happens on the bridge thread, so bad input is answered at once and only the
            // NFC call moves to the worker thread.
            Thread thread = new Thread(new QueryNfcStatusRunnable(this, cardType, cardNo, bridgeContext));
            thread.start();
        }

        // Reached only after the worker thread has been started.
        return true;
    }

    /**
     * 查询 NFC 设备状态
     *
     * @param event         js 事件
     * @param bridgeContext bridge 上下文
     * @return 是否已启动查询
     */
    private boolean queryNfcDeviceStatus(H5Event event, H5BridgeContext bridgeContext) {
        if (event == null) {
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::queryNfcDeviceStatus > event == null");
            bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, "event is null."));

            return false;
        } else {
            // No parameters are read, because the device status does not depend on any card.
            Thread thread = new Thread(new QueryNfcDeviceStatusRunnable(this, bridgeContext));
            thread.start();
        }

        return true;
    }

    /**
     * 根据卡类型、卡号开启 NFC 卡
     *
     * @param event         js 事件
     * @param bridgeContext bridge 上下文
     * @return 是否已启动开启操作
     */
    private boolean openNfc(H5Event event, H5BridgeContext bridgeContext) {
        if (event == null) {
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::openNfc > event == null");
            bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, "event is null."));

            return false;
        } else {
            JSONObject jo = event.getParam();
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::openNfc > params:" + jo);

            String cardType = jo.getString("cardType");
            String cardNo = jo.getString("cardNo");

            if (TextUtils.isEmpty(cardType) || TextUtils.isEmpty(cardNo)) {
                String errMsg = "cardType=" + cardType + ", cardNo=" + cardNo;
                LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::openNfc > " + errMsg);

                bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, errMsg));

                return false;
            }

            // Follows the same check-then-spawn pattern as queryNfcStatus; only the runnable
            // differs.
            Thread thread = new Thread(new OpenNfcRunnable(this, cardType, cardNo, bridgeContext));
            thread.start();
        }

        return true;
    }

    /**
     * 根据卡类型、卡号关闭 NFC 卡
     *
     * @param event         js 事件
     * @param bridgeContext bridge 上下文
     * @return 是否已启动关闭操作
     */
    private boolean closeNfc(H5Event event, H5BridgeContext bridgeContext) {
        if (event == null) {
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::closeNfc > event == null");
            bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, "event is null."));

            return false;
        } else {
            JSONObject jo = event.getParam();
            LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::closeNfc > params:" + jo);

            String cardType = jo.getString("cardType");
            String cardNo = jo.getString("cardNo");

            if (TextUtils.isEmpty(cardType) || TextUtils.isEmpty(cardNo)) {
                String errMsg = "cardType=" + cardType + ", cardNo=" + cardNo;
                LoggerFactory.getTraceLogger().info(TAG, "H5OfflineCodePlugin::closeNfc > " + errMsg);

                bridgeContext.sendBridgeResult(buildErrorResult(ERR_PARAM_INVALID, errMsg));

                return false;
            }

            // The same pattern again, with CloseNfcRunnable making the NFC call.
            Thread thread = new Thread(new CloseNfcRunnable(this, cardType, cardNo, bridgeContext));
            thread.start();
        }

        return true;
    }

    /**
     * 是否空字符串
     */
    private boolean isBlankStr(String str) {
        // Trims before measuring, so "  " has length 0 after trimming and counts as blank, as does
        // null.
        return null == str || str.trim().length() <= 0;
    }

    /**
     * 构建 Nfc 结果
     *
     * @param jo json
     * @return {"resultMsg":{jo}}
     */
    final JSONObject buildNfcResult(JSONObject jo) {
        // Wraps whatever the NFC API returned under resultMsg without inspecting it, giving
        // {"resultMsg":jo}.
        JSONObject dataJo = new JSONObject();
        dataJo.put("resultMsg", jo);

        return dataJo;
    }
}
