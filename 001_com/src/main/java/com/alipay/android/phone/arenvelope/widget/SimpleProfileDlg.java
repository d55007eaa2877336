package com.alipay.android.phone.arenvelope.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * Small profile card of a gift's user. It shows the locally known account at once, then refreshes
 * it by RPC; friends can be messaged and others added as friends from the card.
 */
public class SimpleProfileDlg extends Dialog {
    final Activity ctx;
    final String userId;
    final String loginId;
    final SocialSdkContactService contactService;
    final TaskScheduleService scheduleService;
    ContactAccount accountInfo;
    View loadingBar;
    View errorPanel;
    private ImageView avatarView;
    private ImageView genderView;
    private TextView nicknameView;
    private TextView lbsView;
    private View panelBottom;
    private View addContainer;

    public SimpleProfileDlg(Activity ctx, String userId, String loginId) {
        super(ctx, R.style.NoTitleDialogTheme);
        this.ctx = ctx;
        this.userId = userId;
        this.loginId = loginId;
        this.contactService = ServiceFactory.getSystemService(SocialSdkContactService.class);
        this.scheduleService = ServiceFactory.getSystemService(TaskScheduleService.class);
        init();
    }

    private void init() {
        setContentView(R.layout.simple_profile_dlg);
        setCanceledOnTouchOutside(true);
        this.loadingBar = findViewById(R.id.profile_loading);
        this.errorPanel = findViewById(R.id.profile_error);
        this.avatarView = (ImageView) findViewById(R.id.profile_avatar);
        this.genderView = (ImageView) findViewById(R.id.profile_gender);
        this.nicknameView = (TextView) findViewById(R.id.profile_nickname);
        this.lbsView = (TextView) findViewById(R.id.profile_lbs);
        this.panelBottom = findViewById(R.id.profile_panel_bottom);
        this.addContainer = findViewById(R.id.profile_add_container);
        findViewById(R.id.profile_btn_close).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.profile_msg_container).setOnClickListener(new AskClueClickListener(this));
        this.addContainer.setOnClickListener(new AddFriendClickListener(this));
        this.panelBottom.setVisibility(View.GONE);
        this.loadingBar.setVisibility(View.VISIBLE);
        this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new QueryLocalInfoRunnable(this));
        queryRemoteInfo();
    }

    final void queryRemoteInfo() {
        this.errorPanel.setVisibility(View.GONE);
        this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new QueryRemoteInfoRunnable(this));
    }

    /**
     * Draws accountInfo: avatar, name, gender and area; the add button only for a non-friend.
     */
    final void refreshUi() {
        if (this.accountInfo == null) {
            return;
        }
        ImageTools.loadImage(this.accountInfo.headImageUrl, this.avatarView, this.ctx.getResources().getDrawable(R.drawable.default_avatar));
        this.nicknameView.setText(TextUtils.isEmpty(this.accountInfo.displayName) ? this.accountInfo.nickName : this.accountInfo.displayName);
        if (TextUtils.equals("m", this.accountInfo.gender)) {
            this.genderView.setImageResource(R.drawable.profile_gender_male);
            this.genderView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("f", this.accountInfo.gender)) {
            this.genderView.setImageResource(R.drawable.profile_gender_female);
            this.genderView.setVisibility(View.VISIBLE);
        } else {
            this.genderView.setVisibility(View.GONE);
        }
        this.lbsView.setText(this.accountInfo.area);
        this.lbsView.setVisibility(TextUtils.isEmpty(this.accountInfo.area) ? View.GONE : View.VISIBLE);
        this.addContainer.setVisibility(this.accountInfo.isMyFriend() ? View.GONE : View.VISIBLE);
        this.panelBottom.setVisibility(View.VISIBLE);
        this.errorPanel.setVisibility(View.GONE);
    }

    final void onRemoteError(int errorCode, String message) {
        this.ctx.runOnUiThread(new ShowErrorRunnable(this, message));
    }

    final void onAddFriendEnd(final String message) {
        this.ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArToast.show(SimpleProfileDlg.this.ctx, message, 0);
            }
        });
    }
}
