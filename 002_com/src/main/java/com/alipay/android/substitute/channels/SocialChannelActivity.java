/*
 * Boots the phone cashier for a share payment to a friend or phone contact and, when the cashier
 * reports a sent message, shares that message to social chat. onCreate reads the launch extras,
 * records the launching social component, builds a quoted key=value parameter string and passes it
 * to the cashier with a PayResultCallback. The callback calls handlePayResult for the two known
 * channels. That step may post a ShareResultTask dialog or open the friend chat, and afterwards
 * the activity is marked to finish on its next stop.
 */
package com.alipay.android.substitute.channels;

import android.content.ComponentName;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.substitute.utils.DecodeUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.personalbase.service.ShareRouteService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SocialChannelActivity extends BaseActivity {
    private ShareRouteService shareService;
    /**
     * Set by PayResultCallback once a result arrives; onStop finishes the activity only after
     * that.
     */
    boolean finishOnStop;
    /**
     * Intent extras saved in onCreate. They may be null, and then the channel is null and every
     * channel-based path is skipped.
     */
    Bundle extras;
    private boolean sendSuccess;

    /**
     * Shared across instances and never cleared. Each launch that has extras adds one component
     * built from social_pkg and social_cls, using empty strings when those are absent.
     */
    final static HashSet sourceComponents = new HashSet();

    /**
     * Requires non-null extras. A missing friend_type is read as 0 by Bundle.getInt.
     */
    final void openFriendChat() {
        String friendId = extras.getString("friend_id");
        int friendType = extras.getInt("friend_type");
        Bundle params = new Bundle();
        params.putString("tUserType", String.valueOf(friendType));
        params.putString("tUserId", friendId);

        this.mApp.getMicroApplicationContext().startApp("", "20000167", params);

        LogUtils.record(1, "SocialChannelActivity",
                "Mock:friend_id=" + friendId + ", friendType=" + friendType);
    }

    final void handlePayResult(final PhoneCashierPaymentResult result) {
        if (result != null) {
            String msg = "";
            String extendInfoString = result.getExtendInfo();
            try {
                // getString throws when msg_data is absent; the send_success read is then skipped
                // and sendSuccess keeps its previous value.
                JSONObject jsonObj = new JSONObject(extendInfoString);
                msg = jsonObj.getString("msg_data");
                sendSuccess = jsonObj.optBoolean("send_success");
            } catch (Throwable e) {
                LogUtils.printExceptionStackTrace(e);
            }
            // 如果发送成功
            if (sendSuccess && !TextUtils.isEmpty(msg)) {
                ArrayList<Object> messages = new ArrayList<Object>();
                messages.add(msg);
                // 把消息分享到聊天
                shareService.share(ShareRouteService.CHANNEL_TYPE.SOCIAL_CHAT, messages, null);

                String backScheme = DecodeUtil.decode(extras.getString("backScheme", ""));
                String backPkg = DecodeUtil.decode(extras.getString("backPackage", ""));
                // With a back scheme, the dialog is posted to the UI thread; without one, the
                // friend chat opens directly.
                if (!TextUtils.isEmpty(backScheme)) {
                    runOnUiThread(new ShareResultTask(this, backPkg, backScheme));
                } else {
                    openFriendChat();
                }
            }
        }
    }

    /**
     * Left empty so that the back key does not close this activity.
     */
    public void onBackPressed() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);

        shareService = (ShareRouteService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareRouteService.class.getName());
        finishOnStop = false;
        sendSuccess = false;
        PhoneCashierServcie phoneCashierService = (PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PhoneCashierServcie.class.getName());

        extras = getIntent().getExtras();

        String channel = null;
        if (extras != null) {
            channel = DecodeUtil.decode(extras.getString("channel"));
            sourceComponents.add(new ComponentName(extras.getString("social_pkg", ""), extras.getString("social_cls", "")));
        }

        StringBuilder phoneCashierParams = new StringBuilder();
        // 只记录会话是否存在，不把会话标识写入日志
        LogUtils.record(1, "SocialChannelActivity", "presessionid:"
                + (TextUtils.isEmpty(DecodeUtil.decode(extras != null ? extras.getString("session") : null)) ? "empty" : "present"));
        // The session value is decoded before quoting. With no extras it decodes null to an empty
        // string, which gives presessionid="".
        phoneCashierParams.append("presessionid="
                + quoteParam(DecodeUtil.decode(extras != null ? extras.getString("session") : null)));
        phoneCashierParams.append("&biz_type=\"share_pp\"");
        phoneCashierParams.append("&biz_sub_type=\"peerpay_trade\"");
        phoneCashierParams.append("&app_name=\"alipay\"");

        phoneCashierParams.append("&external_spec_action=\"/shareppay/sendMsg\"");

        // Both channels add the same friend fields, and any other channel sends only the base
        // parameters. Example: friend_type 2 yields &friend_type="2".
        if (TextUtils.equals(channel, "friends")) {
            phoneCashierParams.append("&channel=\"friends\"");
            phoneCashierParams.append("&friend_id=" + quoteParam(extras.getString("friend_id")));
            phoneCashierParams.append("&friend_type=\"" + extras.getInt("friend_type") + "\"");
        } else if (TextUtils.equals(channel, "phone")) {
            phoneCashierParams.append("&channel=\"phone\"");
            phoneCashierParams.append("&friend_id=" + quoteParam(extras.getString("friend_id")));
            phoneCashierParams.append("&friend_type=\"" + extras.getInt("friend_type") + "\"");
        }

        phoneCashierService.boot(phoneCashierParams.toString(), new PayResultCallback(this));
    }

    /**
     * Removes double quotes and ampersands so a value cannot close its quoted field or start a new
     * parameter, then wraps it in quotes. Example: a"b&c gives "abc", and null gives "null".
     */
    private static String quoteParam(String value) {
        String text = String.valueOf(value).replace("\"", "").replace("&", "");
        return "\"" + text + "\"";
    }

    protected void onStop() {
        super.onStop();
        LogUtils.record(1, "SocialChannelActivity", "onStop");

        if (finishOnStop)
            finish();
    }
}
