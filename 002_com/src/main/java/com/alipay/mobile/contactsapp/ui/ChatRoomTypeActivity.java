/*
 * Lists the kinds of group chat a user can create and starts the chosen one. Row 0 is the combined
 * chat room; later rows map to entries of apps, which are filled from the local groupHome stage
 * through the stage tasks. A click must pass a real-name gate. It then either sets up the combined
 * room or reads the app's groupHome extra to open the room directly or after a server pre-check.
 * The activity observes AppManageService so that groupStage changes refresh the list, and it reads
 * a config switch into dataType for the combined room.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.ChatRoomTypeAdapter;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcontactsdk.contact.model.AppExtra;
import com.alipay.mobileprod.biz.group.rpc.MobileGroupService;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChatRoomTypeActivity extends BaseActivity implements OnItemClickListener, Observer {

    protected APListView groupTypeList;

    private AppManageService appManageService;

    /**
     * Raw list shared with ChatRoomTypeAdapter and the stage tasks; list row p corresponds to
     * apps.get(p - 1).
     */
    final List   apps = new ArrayList<>();
    ChatRoomTypeAdapter adapter;

    private String dataType;

    /**
     * Must run after groupTypeList is bound, since it sets the click listener on it; registering
     * as observer before refreshGroupStage means notifications after the refresh reach update().
     */
    protected final void initData() {
        adapter = new ChatRoomTypeAdapter(apps, ChatRoomTypeActivity.this);

        this.groupTypeList.setOnItemClickListener(this);

        appManageService = AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName());
        appManageService.addObserver(this);
        refreshGroupStage();

        String config = "";
        try {
            config = SocialConfigManager.getInstance().getString("SOCIAL_ONLYFRIEND_GROUP", "");
            // An empty switch or "1" gives onlyFriend, any other value such as "0" gives an empty
            // dataType; a failure reading the config also falls back to onlyFriend.
            if (!TextUtils.isEmpty(config) && !TextUtils.equals("1", config)) {
                this.dataType = "";
            } else {
                this.dataType = "onlyFriend";
            }
        } catch (Exception e) {
            dataType = "onlyFriend";
            LoggerFactory.getTraceLogger().warn("SocialSdk_PersonalBase", e);
        }
    }

    protected void preCheckCreateGroup(App app, AppExtra extra) {
        showProgressDialog(null);
        try {
            RpcService service = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            BaseRespVO vo = service.getRpcProxy(MobileGroupService.class).createGroupPreCheck(extra.bizType);
            dismissProgressDialog();
            // Status 100 or 101 opens the room; any other status shows the response memo as a
            // toast, and a null response only closes the dialog. An RpcException closes the dialog
            // and is rethrown.
            if (vo != null && (vo.getResultStatus() == 100 || vo.getResultStatus() == 101)) {
                openChatRoom(app, extra);
            } else if (vo != null) {
                toast(vo.memo, Toast.LENGTH_SHORT);
            }
        } catch (RpcException e) {
            dismissProgressDialog();
            throw e;
        }
    }

    protected void refreshGroupStage() {
        Stage stage = appManageService.getStageFromLocal("groupHome");
        runOnUiThread(new StageAppsAdapterTask(ChatRoomTypeActivity.this, stage));
        // Asks for a refresh of the groupStage parent, the same code update() filters for.
        appManageService.updateParentStages(new String[] { "groupStage" });
    }

    protected void openChatRoom(final App app, final AppExtra extra) {
        // Copies the app id and the AppExtra fields into a Bundle, with scheme built by
        // extra.toScheme() and mainType turned into an int, and hands it to the contact service.
        final Bundle params = new Bundle();
        final SocialSdkContactService socialContactService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());

        params.putString("target_app_id", app.getAppId());
        params.putString("biz_type", extra.bizType);
        params.putInt("extra_handle_type", Integer.valueOf(extra.mainType));
        params.putString("actionType", extra.actionType);
        params.putString("actionId", extra.actionId);
        params.putString("mode", extra.mode);
        params.putString("scheme", extra.toScheme());
        socialContactService.setUpNewChatRoom(params, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initData.
        appManageService.removeObserver(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        String closeSwitch = SocialConfigManager.getInstance().getString("hide_group_realname_check", "");
        // Creation goes ahead if the user is certified or the hide_group_realname_check switch is
        // "Y"; otherwise an alert offers to complete real-name checks via CertifyClickListener, or
        // to cancel.
        if (!(TextUtils.equals("Y", userInfo.getIsCertified()) || TextUtils.equals("Y", closeSwitch))) {
            String message = getString(R.string.create_group_unrealname);
            String leftText = getString(R.string.make_up_realname);
            CertifyClickListener clickListener = new CertifyClickListener(ChatRoomTypeActivity.this);
            String rightText = getString(com.alipay.mobile.socialcontactsdk.R.string.cancel);
            alert(null, message, leftText, clickListener, rightText, null);
        } else if (position == 0) {
            final Bundle params = new Bundle();
            params.putString("dataType", dataType);
            final SocialSdkContactService socialContactService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            socialContactService.setupChatRoomFromCombined(params, new NoOpActionCallback(this));
        } else {
            // Row 0 is the combined entry, so row 2 reads apps.get(1).
            final App app = (App) apps.get(position - 1);
            AppExtra extra = null;
            if (null != app) {
                extra = JSON.parseObject(app.getExtraRaw("groupHome"), AppExtra.class);
            }
            // If extra is null nothing happens; preCheck false opens the room directly, true asks
            // the server first.
            if (extra != null && !extra.preCheck) {
                openChatRoom(app, extra);
            } else if (extra != null) {
                preCheckCreateGroup(app, extra);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only MemoryAppsChangeNotify notices whose parent stage is groupStage reload the
        // groupHome stage; the list is updated on the UI thread.
        if (data != null && data instanceof MemoryAppsChangeNotify) {
            if (TextUtils.equals(((MemoryAppsChangeNotify) data).getParentStageCode(), "groupStage")) {
                LoggerFactory.getTraceLogger().info("SocialSdk_chat", "特色群展台收到更新通知");
                final Stage stage = appManageService.getStageFromLocal("groupHome");
                runOnUiThread(new StageAppsRefreshTask(ChatRoomTypeActivity.this, stage));
            }
        }
    }

}
