/*
 * Handles a click on one sub-info row. It records a click event carrying the row title under the
 * row's 1-based index, then opens the row's jump URL, skipping clicks that CommonUtils.isFastClick
 * rejects.
 */
package telvilix.cell;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherSubInfo;

import java.util.HashMap;
import java.util.Map;

final class SubInfoClickListener implements OnClickListener {
    final O2OVoucherSubInfo info;
    final int position;
    final String url;
    final SubInfoDelegate delegate;

    SubInfoClickListener(SubInfoDelegate delegate, O2OVoucherSubInfo subInfo, int spmTagIndex, String jumpUrl) {
        this.delegate = delegate;
        this.info = subInfo;
        this.position = spmTagIndex;
        this.url = jumpUrl;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            Map<String, String> params = new HashMap<>();
            params.put("title", this.info.title);
            SpmMonitorWrap.behaviorClick(this.delegate.activity, "a5.b15.c16." + this.position, params);
            String jumpUrl;
            // http and https links are UTF-8 encoded into the url parameter of a platformapi
            // startapp scheme URL. Anything else is used as given with &appClearTop=false
            // appended, so "x?y=1" becomes "x?y=1&appClearTop=false".
            if (StringUtils.isNotEmpty(this.url) && this.url.startsWith("http")) {
                jumpUrl = "alipays://platformapi/startapp?appId=20000067&url=" + UrlCoderHelper.encoderUtf8(this.url) + "&appClearTop=false";
            } else {
                // String.valueOf would turn a null url into the text "null", but SubInfoDelegate
                // only attaches this listener when jumpUrl is non-null.
                jumpUrl = new StringBuilder(String.valueOf(this.url)).append("&appClearTop=false").toString();
            }
            AlipayUtils.executeUrl(jumpUrl);
        }
    }
}
