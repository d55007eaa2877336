/*
 * Turns a BaseRpcResponse into feedback for the user and a follow-up action. handleResponse reads
 * tip settings from response.data. With tipDisplay "dialog", a button text and a message, it shows
 * either an image alert dialog or a plain notice dialog whose confirm listener runs performAction.
 * Otherwise it shows any message as a toast and runs performAction at once. performAction opens
 * actionUrl when one is set and otherwise runs the Task callback. The listener classes keep a
 * reference back to this handler to reach its dialogs and performAction.
 */
package telvilix.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APAlertDialog;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.util.Map;

public final class ResponseDialogHandler {
    protected Task actionCallback;
    protected Activity activity;
    /**
     * When false, the image layout is never used, even if data asks for it.
     */
    public boolean allowImageDialog = true;
    /**
     * Takes precedence over actionCallback in performAction; handleResponse may overwrite it from
     * extValue2.
     */
    protected String actionUrl = null;
    protected APAlertDialog alertDialog;
    protected DialogHelper dialogHelper;
    protected APNoticePopDialog noticeDialog;
    protected BaseRpcResponse response;
    protected StateListener stateListener;

    public ResponseDialogHandler(Activity activity, BaseRpcResponse baseRpcResponse, Task task) {
        this.activity = activity;
        this.response = baseRpcResponse;
        this.actionCallback = task;
    }

    /**
     * actionCallback stays null here until setActionCallback is called.
     */
    public ResponseDialogHandler(Activity activity, BaseRpcResponse baseRpcResponse, String str) {
        this(activity, str);
        this.response = baseRpcResponse;
    }

    private ResponseDialogHandler(Activity activity, String str) {
        this.activity = activity;
        this.actionUrl = str;
    }

    /**
     * The DialogHelper is created on first use and reused; dismissDialogs drops it, so a later
     * toast creates a new one.
     */
    private void showToast(String str) {
        if (this.dialogHelper == null) {
            this.dialogHelper = new DialogHelper(this.activity);
        }
        this.dialogHelper.toast(str, 0);
    }

    /**
     * Closes whichever dialog is showing and clears the references, including the response;
     * activity, actionUrl and actionCallback are kept. A later handleResponse without setResponse
     * only runs the action.
     */
    public final void dismissDialogs() {
        if (this.noticeDialog != null && this.noticeDialog.isShowing()) {
            this.noticeDialog.dismiss();
        }
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        this.alertDialog = null;
        this.dialogHelper = null;
        this.noticeDialog = null;
        this.response = null;
        this.stateListener = null;
    }

    public final void setActionCallback(Task task) {
        this.actionCallback = task;
    }

    public final void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public final void setResponse(BaseRpcResponse baseRpcResponse, String str) {
        this.response = baseRpcResponse;
        this.actionUrl = str;
    }

    /**
     * A non-empty actionUrl wins over the callback; with neither set, nothing happens.
     */
    protected final void performAction() {
        if (StringUtils.isNotEmpty(this.actionUrl)) {
            AlipayUtils.executeUrl(this.actionUrl);
        } else if (this.actionCallback != null) {
            this.actionCallback.execute();
        }
    }

    public final void handleResponse() {
        boolean z = false;
        Map map = this.response == null ? null : this.response.data;
        // desc is used as toast text only when a response exists without data; otherwise str stays
        // empty.
        String str = (this.response == null || map != null || TextUtils.isEmpty(this.response.desc)) ? "" : this.response.desc;
        // No response or no data means an optional toast followed by the action straight away.
        if (this.response == null || map == null) {
            if (!TextUtils.isEmpty(str)) {
                showToast(str);
            }
            performAction();
        } else {
            // Missing keys become empty strings; the casts expect string values.
            String str2 = map.containsKey("tipDisplay") ? (String) map.get("tipDisplay") : "";
            String str3 = map.containsKey("extKey1") ? (String) map.get("extKey1") : "";
            String str4 = map.containsKey("extKey2") ? (String) map.get("extKey2") : "";
            String str5 = map.containsKey("tipText") ? (String) map.get("tipText") : "";
            String str6 = map.containsKey("extValue2") ? (String) map.get("extValue2") : "";
            // A second action of goToBuy keeps an actionUrl that is already set; in every other
            // case extValue2 may replace it.
            if (!"goToBuy".equalsIgnoreCase((String) map.get("extAct2")) || TextUtils.isEmpty(this.actionUrl)) {
                // Example: "realname" or "myDiscountList" maps to a fixed platform URL, a value
                // starting with alipays: or http becomes the URL itself, and anything else leaves
                // actionUrl as it was.
                if ("realname".equalsIgnoreCase(str6)) {
                    this.actionUrl = "alipays://platformapi/startapp?appId=20000038";
                } else if ("myDiscountList".equalsIgnoreCase(str6)) {
                    this.actionUrl = "alipays://platformapi/startapp?appId=20000021&a=lb&b=d";
                } else if (!TextUtils.isEmpty(str6) && (str6.startsWith("alipays:") || str6.startsWith("http"))) {
                    this.actionUrl = str6;
                }
            }
            // desc stands in for a missing tipText.
            if (TextUtils.isEmpty(str5) && !TextUtils.isEmpty(this.response.desc)) {
                str5 = this.response.desc;
            }
            // With a second key, it becomes the positive button and the first key the negative one
            if (TextUtils.isEmpty(str4)) {
                str4 = "";
            } else {
                // Example: extKey1 "Cancel" with extKey2 "OK" gives positive "OK" and negative
                // "Cancel"; with no extKey2, extKey1 stays positive and the negative text is
                // empty.
                String str7 = str3;
                str3 = str4;
                str4 = str7;
            }
            // A dialog needs tipDisplay "dialog", a positive button text and a message; any other
            // case falls back to a toast plus the action.
            if ("dialog".equalsIgnoreCase(str2) && !TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str5)) {
                // isImage must be present and Boolean true; a missing key keeps the plain dialog.
                if (this.response.data.containsKey("isImage") && ((Boolean) this.response.data.get("isImage")).booleanValue() && this.allowImageDialog) {
                    z = true;
                }
                if (z) {
                    // Image variant: the message goes into the inflated layout's title view, the
                    // alert's own title is empty, and touching outside does not close it.
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.o2o_dialog_discount_limit, null);
                    ((APTextView) inflate.findViewById(R.id.dialg_title)).setText(str5);
                    this.alertDialog = new APAlertDialog(this.activity, "", str3, str4, false);
                    this.alertDialog.getContainerView().setGravity(Gravity.CENTER_HORIZONTAL);
                    this.alertDialog.getContainerView().addView(inflate);
                    this.alertDialog.setCanceledOnTouchOutside(false);
                    this.alertDialog.setPositiveListener(new AlertConfirmListener(this));
                    this.alertDialog.setNegativeListener(new AlertCancelListener(this));
                    this.alertDialog.setOnDismissListener(new AlertDismissListener(this));
                    this.alertDialog.show();
                } else {
                    // Plain variant: the message is the body, back can cancel it but touching
                    // outside cannot, and only the positive button gets a listener here.
                    this.noticeDialog = new APNoticePopDialog(this.activity, "", str5, str3, str4);
                    this.noticeDialog.show();
                    this.noticeDialog.setCancelable(true);
                    this.noticeDialog.setCanceledOnTouchOutside(false);
                    this.noticeDialog.setPositiveListener(new NoticeConfirmListener(this));
                    this.noticeDialog.setOnDismissListener(new NoticeDismissListener(this));
                }
            } else {
                // The action runs right after the toast, without waiting for the user.
                if (!TextUtils.isEmpty(str5)) {
                    showToast(str5);
                }
                performAction();
            }
        }
    }
}
