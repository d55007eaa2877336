/*
 * Fetches share information for one id over RPC on a background thread. It then opens the common
 * share panel with the first returned entry, or shows a toast with the result text when the list
 * is empty. A progress dialog shows before the request and is dismissed on each exit: bad
 * arguments, an RpcException, and post-execute. The activity is held through a SoftReference and
 * also in a plain field set once in the constructor.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.result.ShareInfoResult;
import com.alipay.kabaoprod.core.model.model.PassShareInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.rpc.ShareInfoModel;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.share.CommonShareService;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 获取分享信息task
 */
public final class PassShareInfoTask extends AsyncTask<String, Object, Object> {
    private final SoftReference<Activity> activityRef;
    /**
     * Read from the reference at construction, so this field keeps the activity for the task's
     * whole lifetime; the null and isFinishing checks use it.
     */
    private Activity activity = null;

    public PassShareInfoTask(Activity activity) {
        super();
        activityRef = new SoftReference<Activity>(activity);
        this.activity = activityRef.get();
    }

    private Object requestShareInfo(String... params) {
        if (activity != null) {
            PassUtils.getMicroApplicationContext2().showProgressDialog(activity.getString(R.string.is_loading));
        }
        // Needs exactly two arguments, and the first, passed to ShareInfoModel, must not be blank;
        // the second is not read here. Otherwise null is returned, and onPostExecute only
        // dismisses the dialog.
        if (params != null && params.length == 2 && !StringUtils.isBlank(params[0])) {
            ShareInfoModel shareInfoModel;

            try {
                shareInfoModel = new ShareInfoModel(params[0]);
                // MPaas基线埋点
                if (activityRef != null) {
                    shareInfoModel.addRpcHeader("pagets", SpmMonitorWrap.getMiniPageId(activityRef
                            .get()));
                }

                return shareInfoModel.execute(new Object[]{null});
            } catch (RpcException ex) {
                // Dismissed before rethrowing because an exception from doInBackground means
                // onPostExecute never runs to dismiss it.
                PassUtils.getMicroApplicationContext2().dismissProgressDialog();
                throw ex;
            }
        } else {
            PassUtils.getMicroApplicationContext2().dismissProgressDialog();
            return null;
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return requestShareInfo(params);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onPostExecute(Object result) {
        // Dismissed ahead of the activity check so the dialog closes even when the screen is going
        // away.
        PassUtils.getMicroApplicationContext2().dismissProgressDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (result instanceof ShareInfoResult && activityRef != null) {
            ShareInfoResult shareInfoResult = (ShareInfoResult) result;
            List<PassShareInfo> list = shareInfoResult.shareInfoList;
            // An empty or missing list means there is nothing to share, and resultView is shown as
            // the toast text.
            if (list == null || list.isEmpty()) {
                PassUtils.getMicroApplicationContext2().dismissProgressDialog();
                SimpleToast
                        .makeToast(activity, 0, shareInfoResult.resultView, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            final ShareContent content = new ShareContent();
            PassShareInfo shareInfo = list.get(0);
            // Content and url are joined with no separator, and either counts as empty when
            // missing: content "Hi " and url "u" give "Hi u".
            String fullText = (StringUtils.isNotEmpty(shareInfo.content) ? shareInfo.content : "")
                    + (StringUtils.isNotEmpty(shareInfo.url) ? shareInfo.url : "");
            content.setTitle(shareInfo.title);
            content.setImgUrl(shareInfo.imgUrl);
            content.setContent(fullText);
            content.setContentType(shareInfo.contentType);
            content.setIconUrl(shareInfo.iconUrl);

            Activity shareActivity = activityRef.get();

            View v = shareActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            String title = shareActivity.getString(R.string.alipass_share_title);
            MicroApplicationContext context = PassUtils.getMicroApplicationContext2();
            CommonShareService commonShareService = context == null ? null : (CommonShareService) context.findServiceByInterface(CommonShareService.class.getName());
            // The activity's root content view and the localized share title go to the framework
            // share service along with the built content.
            commonShareService.share(activity, v, title, content, "20000021", null);
        }

        super.onPostExecute(result);
    }
}
