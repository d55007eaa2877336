/*
 * Settings screen for message notifications. initSwitches reads the current toggle states from the
 * notify bell service and local preferences, attaches a switch listener to each row, then fetches
 * the server copy of the switches. Listeners write the new state into the Boolean fields, and
 * refreshToggles redraws every row from those fields only. Changes reach the server through
 * pushSwitchToServer, which applies or reverts local state according to the reply, or through
 * uploadSwitch, which only logs the reply. The NewMsgNofifyActivity_ subclass binds the views and
 * moves the RPC methods off the UI thread.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.launcher.guide.CollectPaymentGuider;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.notify.NotifyBellService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.pushcore.biz.service.impl.rpc.UserSwitchService;
import com.alipay.pushcore.biz.service.impl.rpc.model.EntryStringInt32;
import com.alipay.pushcore.biz.service.impl.rpc.model.MapStringInt32;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchGetReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchGetRes;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchSetReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.UserSwitchSetRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewMsgNofifyActivity extends SocialBaseActivity {


    protected APRadioTableView businessNotifyTable;
    protected APRadioTableView socialNotifyTable;
    protected APTextView showDetailHintText;
    protected APRadioTableView showDetailTable;

    NotifyBellService notifyBellService;
    protected APRadioTableView soundTable;
    protected APRadioTableView vibrateTable;
    protected APRadioTableView feedsNotifyTable;
    protected APRadioTableView voicePlayTable;
    protected APTextView voicePlayNoticeText;

    /**
     * Boxed flags that stay null until initSwitches assigns them from the bell service or from
     * preferences.
     */
    Boolean privacyOpen;
    Boolean dynamicOpen;
    Boolean businessNotifyOpen;
    Boolean socialNotifyOpen;
    Boolean soundOpen;
    Boolean vibrationOpen;
    Boolean voicePlayOpen;

    private UserSwitchService userSwitchService;
    String currentUserId;

    /**
     * Copies each map entry into an EntryStringInt32 list for the RPC model. The order follows the
     * map's iteration, which does not matter here because callers pass a single-entry map.
     */
    private static MapStringInt32 toMapStringInt32(Map<String, Integer> mapIn){
        MapStringInt32 rst = new MapStringInt32();
        List<EntryStringInt32> resultEntryList = new ArrayList<EntryStringInt32>();
        Set<Map.Entry<String, Integer>> entries = mapIn.entrySet();
        for(Map.Entry<String, Integer> entry:entries){
            EntryStringInt32 tmp = new EntryStringInt32();
            tmp.key = entry.getKey();
            tmp.value = entry.getValue();
            resultEntryList.add(tmp);
        }
        rst.entries = resultEntryList;
        return rst;
    }

    /**
     * Every table field is dereferenced below, so this must not run before onViewChanged has
     * assigned the views.
     */
    protected final void initSwitches() {

        LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity", "new NewMsgNofifyActivity afterViews");

        AccountService accountService = (AccountService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
        currentUserId = accountService == null ? null : accountService.getCurrentLoginUserId();


        notifyBellService = (NotifyBellService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(NotifyBellService.class.getName());

        // Shows the bell service's stored states right away, before the server switches arrive.
        if(notifyBellService!=null){
            businessNotifyTable.showToggleButton(notifyBellService.isBusinessNotifyOpen());
            socialNotifyTable.showToggleButton(notifyBellService.isSocialNotifyOpen());
            soundTable.showToggleButton(notifyBellService.isOpenSound());
            vibrateTable.showToggleButton(notifyBellService.isOpenVibration());
            voicePlayTable.showToggleButton(notifyBellService.isVoicePlayNotifyOpen());
        }

        RpcService rpcService = (RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        userSwitchService = rpcService.getRpcProxy(UserSwitchService.class);

        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String showVoiceGuide = configService == null ? null : configService.getConfig("showVoiceGuide");
        // The notice appears when remote config says "yes" or when the guider flags the user. A
        // null config service counts as not "yes".
        if ("yes".equals(showVoiceGuide) || CollectPaymentGuider.isProblemUserByProcessIssue(this)) {
            LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity", "Show text notice");

            String text = "仍收不到语音提醒？点击查看";
            SpannableString spannableString = new SpannableString(text);
            // The 13-character text is split into two spans: the first nine characters are drawn
            // gray, and indices 9 to 13 carry the link.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chat_msg_gray)), 0, 9,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            String url = "appscheme://platformapi/startapp?appId=YOUR_APP_ID&url=https%3a%2f%2frender.example%2fp%2fs%2fvoice-push%2findex%3fissue%3dprocess%26source%3dnotification_setting";
            spannableString.setSpan(new URLSpan(url), 9, text.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            voicePlayNoticeText.setMovementMethod(LinkMovementMethod.getInstance());
            voicePlayNoticeText.setText(spannableString);
            voicePlayNoticeText.setVisibility(View.VISIBLE);

        } else {
            LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity", "isProblemUserByProcessIssue = false");
        }

        // Listeners hold this activity. BusinessNotifySwitchListener and VoicePlaySwitchListener,
        // for example, write the new state into its fields before acting.
        businessNotifyTable.setOnSwitchListener(new BusinessNotifySwitchListener(this));
        voicePlayTable.showToggleButton(notifyBellService.isVoicePlayNotifyOpen());
        voicePlayTable.setOnSwitchListener(new VoicePlaySwitchListener(this));
        socialNotifyTable.setOnSwitchListener(new SocialNotifySwitchListener(this));
        showDetailTable.setOnSwitchListener(new NotifyOptionSwitchListener(this));
        soundTable.setOnSwitchListener(new SoundSwitchListener(this));
        vibrateTable.setOnSwitchListener(new VibrationSwitchListener(this));
        feedsNotifyTable.setOnSwitchListener(new PushSwitchListener(this));

        //初始化开关状态
        if(notifyBellService!=null){
            businessNotifyOpen = notifyBellService.isBusinessNotifyOpen();
            socialNotifyOpen = notifyBellService.isSocialNotifyOpen();
            soundOpen = notifyBellService.isOpenSound();
            vibrationOpen = notifyBellService.isOpenVibration();
            voicePlayOpen = notifyBellService.isVoicePlayNotifyOpen();
        }

        // Privacy and dynamic states come from local preferences, which read as true when never
        // set.
        try {
            privacyOpen = PushSettingsManager.getInstance().getSetting(Constants.privacyKey);
            dynamicOpen = PushSettingsManager.getInstance().getSetting(Constants.dynamicKey);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NewMsgNofifyActivity", e);
        }


        // The dialog is dismissed in loadSwitches' finally block. In the NewMsgNofifyActivity_
        // subclass, loadSwitches runs on a background thread and refreshToggles is posted to the
        // UI thread, so this refresh draws the local states before the server copy arrives.
        showProgressDialog(null);
        loadSwitches();
        refreshToggles();
    }


    /**
     * Stores a confirmed switch value: PRIVACY and DYNAMIC are persisted to preferences, VOICEPLAY
     * to the bell service, and each also updates its field. Any other key, such as PUSH, is
     * ignored.
     */
    void applySwitch(String keyStr, boolean checked) {
        if (Constants.privacyKey.equals(keyStr)) {
            PushSettingsManager.getInstance().putSetting(keyStr, checked);
            privacyOpen = checked;
        }
        else if (Constants.voicePlayKey.equals(keyStr)) {
            notifyBellService.setVoicePlayNotifyOpen(checked);
            voicePlayOpen = checked;
        } else if (Constants.dynamicKey.equals(keyStr)) {
            PushSettingsManager.getInstance().putSetting(keyStr, checked);
            dynamicOpen = checked;
        }
    }

    /**
     * Sets only the field for the same three keys, without persisting anything. It is used to roll
     * back a change after a failed update.
     */
    void updateSwitchState(String keyStr, boolean checked) {
        if (Constants.privacyKey.equals(keyStr)) {
            privacyOpen = checked;
        } else if (Constants.voicePlayKey.equals(keyStr)) {
            voicePlayOpen = checked;
        } else if (Constants.dynamicKey.equals(keyStr)) {
            dynamicOpen = checked;
        }
    }

    /**
     * Sends one switch to the server and syncs local state from the reply. Listeners set the field
     * to the new value first. On success, applySwitch persists it; on failure, the opposite value
     * is restored and the server's errorTips is shown, or the request_fail text when there is no
     * reply. For example, turning voice play on sends {VOICEPLAY: 1}; if success is false,
     * voicePlayOpen becomes false and the toggle redraws as off.
     */
    protected void pushSwitchToServer(String keyStr, Boolean checked) {
        try {
            {
                UserSwitchSetReq req = new UserSwitchSetReq();
                Map<String, Integer> switchConfig = new HashMap<String, Integer>();
                switchConfig.put(keyStr, checked ? 1 : 0);
                req.switchConfig = toMapStringInt32(switchConfig);

                UserSwitchSetRes resp = userSwitchService.updateUserSwitch(req);
                if (resp != null && resp.success) {
                    applySwitch(keyStr, checked);
                } else {
                    updateSwitchState(keyStr, !checked);
                    String warnStr = resp != null ? resp.errorTips : getString(R.string.request_fail);
                    toast(warnStr, Toast.LENGTH_SHORT);
                }
            }
            refreshToggles();

        } catch (RpcException e) {
            // An RPC failure also rolls back and redraws, then rethrows so the caller still sees
            // the exception.
            updateSwitchState(keyStr, !checked);
            refreshToggles();
            throw e;
        }
    }

    /**
     * Fetches all server switches and applies each entry through applySwitch, so only the keys
     * that method handles change local state. A failed or empty reply leaves the values loaded in
     * initSwitches.
     */
    protected void loadSwitches() {
        try {
            {
                UserSwitchGetReq req = new UserSwitchGetReq();
                UserSwitchGetRes resp = userSwitchService.queryUserSwitch(req);
                if (resp != null && resp.success && resp.switchConfig != null) {
                    if (resp.switchConfig.entries != null) {
                        for (EntryStringInt32 e : resp.switchConfig.entries) {
                            String key = e.key;
                            Integer value = e.value;
                            // Only the value 1 means on; 0 or any other number maps to false.
                            boolean valueBol = (value == 1);
                            LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity","key = " + key + "value = " +value);
                            applySwitch(key, valueBol);
                        }
                    } else {
                        LoggerFactory.getTraceLogger().warn("NewMsgNofifyActivity", "resp.switchConfig.entries is null");
                    }
                } else {
                    LoggerFactory.getTraceLogger().warn("NewMsgNofifyActivity", "queryUserSwitch fail");
                }
            }
            refreshToggles();
        } catch (Exception e) {
            // Any exception is only logged, so a failed fetch leaves the screen showing its local
            // states.
            LoggerFactory.getTraceLogger().error("NewMsgNofifyActivity", e);
        } finally {
            // Runs on every path, so the dialog shown in initSwitches always closes.
            dismissProgressDialog();
        }
    }

    /**
     * Sends one switch like pushSwitchToServer but does not touch local state or redraw. The
     * result is only logged, and an RpcException is logged rather than rethrown. The shown callers
     * set the bell service state before calling this.
     */
    protected void uploadSwitch(String item, Boolean state) {
        try {
            {
                UserSwitchSetReq req = new UserSwitchSetReq();
                Map<String, Integer> switchConfig = new HashMap<String, Integer>();
                switchConfig.put(item, state ? 1 : 0);
                req.switchConfig = toMapStringInt32(switchConfig);

                UserSwitchSetRes resp = userSwitchService.updateUserSwitch(req);
                if (resp != null && resp.success) {
                    LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity", "upload success" + " item = " + item + " value = " + state);
                } else {
                    LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity", "upload fail" + " item = " + item + " value = " + state);
                }
            }
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error("NewMsgNofifyActivity", e);
        }
    }

    /**
     * Redraws every row from the Boolean fields and applies dependent visibility. The detail row
     * shows only while social notifications are on, and the hint only when privacy and social are
     * both on. The sound and vibration rows show when either business or social is on. For
     * example, business false and social true keeps sound and vibration visible, and with privacy
     * false the hint is hidden.
     */
    protected void refreshToggles() {
        businessNotifyTable.showToggleButton(businessNotifyOpen);
        socialNotifyTable.showToggleButton(socialNotifyOpen);
        showDetailTable.showToggleButton(privacyOpen); // 是否显示消息详情
        soundTable.showToggleButton(soundOpen);
        vibrateTable.showToggleButton(vibrationOpen);
        feedsNotifyTable.showToggleButton(dynamicOpen);
        voicePlayTable.showToggleButton(voicePlayOpen);

        if (socialNotifyOpen) {
            showDetailTable.setVisibility(View.VISIBLE);
        } else {
            showDetailTable.setVisibility(View.GONE);
        }

        if (privacyOpen && socialNotifyOpen) {
            showDetailHintText.setVisibility(View.VISIBLE);
        } else {
            showDetailHintText.setVisibility(View.GONE);
        }

        if (businessNotifyOpen || socialNotifyOpen) {
            soundTable.setVisibility(View.VISIBLE);
            vibrateTable.setVisibility(View.VISIBLE);
        } else {
            soundTable.setVisibility(View.GONE);
            vibrateTable.setVisibility(View.GONE);
        }
    }
}
