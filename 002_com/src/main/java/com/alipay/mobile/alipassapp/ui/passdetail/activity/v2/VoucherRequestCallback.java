/*
 * Connects a PassDetailLoader to PassDetailActivity. Cached voucher data goes to onCacheLoaded.
 * The request result dismisses the progress dialog and may adopt the returned passId. It then
 * either tears the page down for three specific codes, or renders the voucher and reports an
 * exposure event. Business failures show bizMsg as a short toast.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class VoucherRequestCallback extends PassDetailLoader {

    final PassDetailActivity activity;

    VoucherRequestCallback(PassDetailActivity activity, String templateId, String sourceType, String sourceId, String passId, String outBizNo, String bizType, String extraData) {
        super(templateId, sourceType, sourceId, passId, outBizNo, bizType, extraData);
        this.activity = activity;
    }

    @Override
    final void onVoucherInfoLoaded(final VoucherInfoNew result) {
        activity.onCacheLoaded(result);
    }

    @Override
    final void onVoucherInfoResult(String code, VoucherInfoNew rsp) {
        activity.log.debug("onVoucherInfoRPCReturn:###code= " + code + "rsp=" + rsp);
        activity.dismissProgressDialog();

        // Adopts the returned id only when the activity has none, so an existing id is never
        // overwritten. It runs before the teardown branch, so the delete broadcast carries the
        // adopted id.
        if (TextUtils.isEmpty(activity.passId) && (rsp != null && !TextUtils.isEmpty(rsp.passId))) {
            activity.passId = rsp.passId;
            activity.log.debug("Set passId to " + activity.passId);
        }

        //对于这些返回码，清除缓存、广播删除并直接finish当前页面
        if (StringUtils.equals(code, "1501")
                || StringUtils.equals(code, "1502")
                || StringUtils.equals(code, "1534")) {
            String pid = activity.passId;
            // The cache entry is keyed by the presenter's buildLogTag result.
            DiskCacheHelper.removeFromCache(activity.presenter.buildLogTag());
            PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", pid);
            activity.finish();
        } else {
            // Any other code, including null, renders rsp, which may itself be null.
            activity.renderVoucher(rsp);
            String spm = activity.resolvePageSpmId();
            Map<String, String> params = new HashMap<String, String>();
            // The page spm id is reported under the coupon_id key.
            params.put("coupon_id", spm);
            SpmMonitorWrap.behaviorExpose(activity, "a144.b2606.c6231", params);
        }
    }

    @Override
    final void onPassInfoFailed(String bizCode, String bizMsg) {
        activity.log.debug("onVoucherInfoRPCBizFailed:###bizCode=" + bizCode + "bizMsg=" + bizMsg);
        activity.toast(bizMsg, Toast.LENGTH_SHORT);
    }

}
