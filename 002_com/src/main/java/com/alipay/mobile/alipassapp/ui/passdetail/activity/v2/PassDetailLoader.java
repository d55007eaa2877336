/*
 * Keeps the query parameters for one pass and turns disk-cache read results into loader callbacks
 * that subclasses implement. The constructor fills two request objects, a plain pass query and a
 * marketing pass query, from the same pass id, serial number and partner id. Only the marketing
 * request also gets the sharer's name, id and avatar. A cached VoucherInfoNew is posted to the
 * main thread through CacheReturnTask. Any other cache result is reported at once, on the calling
 * thread, as onVoucherInfoLoaded(null).
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;
import com.alipay.mobile.alipassapp.logging.TagLogger;

public abstract class PassDetailLoader implements DiskCacheHelper.ReadJsonNotify {

    /**
     * Bound to the main looper, so tasks posted from cache callbacks run on the UI thread
     * whichever thread built the loader.
     */
    private Handler handler;

    String templateId;
    String passId;

    /**
     * Filled in the constructor; isPreOper is always set to false for this loader.
     */
    PassInfoReq passInfoRequest = new PassInfoReq();
    MarketPassInfoReq marketPassInfoRequest = new MarketPassInfoReq();

    TagLogger logger = TagLogger.forClass(PassDetailLoader.class);

    public PassDetailLoader(String templateId,
                            String passId,
                            String serialNumber,
                            String partnerId,
                            String shareNickName,
                            String shareUserId,
                            String shareHeadImg) {

        this.handler = new Handler(Looper.getMainLooper());

        this.templateId = templateId;
        this.passId = passId;

        passInfoRequest.passId = passId;
        passInfoRequest.serialNumber = serialNumber;
        passInfoRequest.isPreOper = false;
        passInfoRequest.partnerId = partnerId;

        // 设置营销卡的查询参数
        marketPassInfoRequest.passId = passId;
        marketPassInfoRequest.partnerId = partnerId;
        marketPassInfoRequest.serialNumber = serialNumber;
        marketPassInfoRequest.shareHeadImg = shareHeadImg;
        marketPassInfoRequest.shareNickName = shareNickName;
        marketPassInfoRequest.shareUserId = shareUserId;
    }


    /**
     * The pass id is appended after a fixed prefix, so passId "123" yields "PASS_DETAIL_V2#123",
     * and a null passId yields "PASS_DETAIL_V2#null".
     */
    final String buildLogTag() {
        return new StringBuilder()
                .append("PASS_DETAIL_V2")
                .append("#")
                .append(passId)
                .toString();
    }

    @Override
    public void readJsonResult(Object result) {
        // Only a VoucherInfoNew is handed on to the main thread. Anything else, including null,
        // counts as a failed load and is reported directly, without the handler.
        if (result instanceof VoucherInfoNew) {
            handler.post(new CacheReturnTask(this, result));

            return;
        }

        // 回调加载异常
        onVoucherInfoLoaded(null);
    }


    /**
     * Debug log of an RPC gateway error, e.g. (1001, "timeout") logs
     * "onVoucherInfoRPCGWException:###1001,timeout".
     */
    protected final void logRpcException(int i, String s) {
        logger.debug("onVoucherInfoRPCGWException:###" + i + "," + s);
    }


    /**
     * 请求VoucherInfo完成后的返回结果
     *
     * @param voucherInfo 结果信息
     */
    abstract void onVoucherInfoResult(String passId, VoucherInfoNew voucherInfo);

    /**
     * VoucherInfo数据加载.
     */
    abstract void onVoucherInfoLoaded(VoucherInfoNew voucherInfo);

    /**
     * 请求操作失败
     */
    abstract void onPassInfoFailed(String errorCode, String errorMsg);
}
