/*
 * Shows a single-choice publish panel over a transparent screen. onCreate merges the launch extras
 * with loaded configuration, keeping each non-empty extra for text, thumbnail and capture and
 * filling empty ones from config. It copies a configured placeholder into the bundle, looks up the
 * publish service, and builds the menu items and their cancel and dismiss listeners. onResume then
 * opens the dialog.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.utils.SingleChoiceManager;

import java.util.List;

public class PublishedTransparentActivity extends BaseActivity {

    private SingleChoiceContextMenu mPublishChoices;

    private ConfigHelper mConfigHelper;

    /** 面板选择列表 **/
    private List mPanelItems;

    SocialSdkTimelinePublishService mPublishService;

    /**
     * Launch extras, or a fresh empty bundle when the intent carries none; onCreate adds the
     * configured placeholder to it.
     */
    Bundle mBundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transparent_published_layout);
        Intent intent = getIntent();
        String text = null;
        String pic = null;
        String video = null;

        if (intent != null) {
            mBundle = intent.getExtras();
            if (mBundle != null) {
                text = mBundle.getString("text");
                pic = mBundle.getString("thumb");
                video = mBundle.getString("cap");
            } else {
                mBundle = new Bundle();
            }
        }

        mConfigHelper = new ConfigHelper();
        mConfigHelper.loadConfig();
        // Config is consulted when either the security action sheet or the general config has
        // entries; otherwise the extras stand as read, even if empty.
        if (!mConfigHelper.securityActionSheet.isEmpty() || !mConfigHelper.isConfigEmpty()) {
            if (TextUtils.isEmpty(text)) {
                text = mConfigHelper.getConfigValue("text");
            }
            if (TextUtils.isEmpty(pic)) {
                pic = mConfigHelper.getConfigValue("pic");
            }
            if (TextUtils.isEmpty(video)) {
                video = mConfigHelper.getConfigValue("video");
            }
            String placeHolder = mConfigHelper.getConfigValue("publish_view_placeholder");
            if (!TextUtils.isEmpty(placeHolder)) {
                mBundle.putString("placeholder", placeHolder);
            }
        }

        // Resolved by the interface's class name through the micro-application context.
        mPublishService = (SocialSdkTimelinePublishService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkTimelinePublishService.class.getName());

        mPublishChoices = new SingleChoiceContextMenu(this);
        // Items are built once here from the merged values, so onResume reuses the same list every
        // time.
        mPanelItems = SingleChoiceManager.createMenuItems(this, text, pic, video);
        mPublishChoices.setOnCancelListener(new FinishOnCancelListener(this));
        mPublishChoices.setOnDismissListener(new FinishOnDismissListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run many times; the isShowing check keeps a second dialog from opening over
        // the first, and a finishing activity shows nothing.
        if (!isFinishing() && !mPublishChoices.isShowing()) {
            try {
                mPublishChoices.showDialog(null, mPanelItems, new PublishedJumpSelectListener(this));
            } catch (Exception e) {
                // A failure while showing is logged and swallowed, so the activity stays open
                // without a panel.
                SocialLogger.error("tm", e);
            }
        }
    }
}
