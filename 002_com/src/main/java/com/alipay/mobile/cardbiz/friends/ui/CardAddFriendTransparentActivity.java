/*
 * A transparent activity that shows a confirm dialog for adding a friend, using the "tips" extra
 * or a default string as the message. Cancel finishes the activity, while the add button hands the
 * extras to AddFriendRunnable through AddFriendClickListener. Extras are read in onCreate, and the
 * dialog is shown in onResume.
 */
package com.alipay.mobile.cardbiz.friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.ui.SocialDialogHelper;

/**
 * 添加好友界面
 *
 */
public class CardAddFriendTransparentActivity extends BaseActivity {
    /**
     * This is package-visible so AddFriendRunnable can read it, and it stays null when there is no
     * intent.
     */
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transparent_card_addfriend_layout);
        final Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
            // Without extras the activity finishes here, and onResume then sees isFinishing and
            // skips the dialog.
            if (extras == null) {
                SocialLogger.error("friends", "添加好友参数错误");
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check also covers a null intent, where extras was never assigned.
        if (isFinishing() || extras == null) {
            SocialLogger.error("friends", "onResume isFinishing");
            return;
        }
        try {
            SocialDialogHelper helper = new SocialDialogHelper(this);
            String tips = extras.getString("tips");
            // A missing or empty tips value falls back to the addfriend_tips string resource.
            if (TextUtils.isEmpty(tips)) {
                tips = getResources().getString(R.string.addfriend_tips);
            }
            helper.alert(null, tips, getResources().getString(R.string.cancle), new FinishOnClickListener(this), getResources().getString(R.string.addfriend_tips_add),
                    new AddFriendClickListener(this), new AdvertReturnedTask(this), true, true);
        } catch (Exception e) {
            // Dialog errors are logged under "friends"; the activity is left open and not
            // finished.
            SocialLogger.error("friends", e);
        }
    }

}
