/*
 * Shows one survey as a centred, dialog-sized window that hosts an H5 page. onCreate reads a
 * serialized QuestionInfo from the "surveyInfo" intent extra and sets the layout. initSurvey then
 * asks the H5 service to build a page for the survey URL. The page arrives asynchronously and is
 * added to survey_container. The close icon, the window size and a "qtnshow" behaviour log are set
 * up only if initSurvey returns true. The close icon and the back key both just finish the
 * activity.
 */
package com.alipay.mobile.rapidsurvey.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.rapidsurvey.QuestionInfo;

public class RapidSurveyDetailActivity extends BaseActivity {
    private static final String TAG = "RapidSurveyDetailActivity";
    /**
     * This stays null when the extra is absent; initSurvey then returns false and the activity
     * finishes.
     */
    private QuestionInfo mQuestionInfo = null;
    private AUIconView mIvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A failed cast or a deserialization error is caught below and closes the activity
            // before any layout is set.
            mQuestionInfo = (QuestionInfo) getIntent().getSerializableExtra("surveyInfo");
        } catch (Throwable err) {
            LoggerFactory.getTraceLogger().warn(TAG, "解析调查问卷数据异常", err);
            finish();
            return;
        }
        // The layout must be set before initIcon and the page callback look views up by id.
        setContentView(R.layout.survey_detail);
        // 创建服务h5container.service中的createPageAsync()，在回到中拿到H5Page添加到ViewContainer中
        if (!initSurvey()) {
            finish();
        } else {
            initIcon();
            initSize();
            logBehavor("UC-QTN-180101-06", "qtnshow", mQuestionInfo.questionId);
        }
    }

    private boolean initSurvey() {
        if (mQuestionInfo == null) {
            return false;
        }

        Bundle extraData = new Bundle();
        // The survey URL reaches the H5 container as the "url" param of the bundle.
        extraData.putString("url", mQuestionInfo.url);

        H5Bundle h5Bundle  = new H5Bundle();
        h5Bundle.setParams(extraData);

        LoggerFactory.getTraceLogger().debug(TAG, "开始创建h5page");
        H5Service h5Service = (H5Service)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        h5Service.createPageAsync(this, h5Bundle, new H5PageReadyListener(){
            @Override
            public void getH5Page(H5Page page) {
                LoggerFactory.getTraceLogger().debug(TAG, "问卷h5Page创建成功");
                // The page is built asynchronously, so the activity may already be closing by the
                // time it arrives; in that case the page is not attached.
                if (!isFinishing()){
                    LinearLayout h5Container = (LinearLayout) findViewById(R.id.survey_container);
                    //动态添加h5Page.getContentView()对应的View
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    h5Container.addView(page.getContentView(), params);
                }
            }
        });

        // True only means the page was requested; the view is added later, in the callback.
        return true;
    }

    private void initIcon() {
        mIvClose = (AUIconView) findViewById(R.id.iv_cancel);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
    * 设置弹框大小
    *
    * */
    private void initSize() {
        Window win = getWindow();
        int width = DeviceInfo.getInstance().getScreenWidth();
        int height = DeviceInfo.getInstance().getScreenHeight();
        // The window is the screen size minus two fixed insets. For example, if dp_56 is 168 px
        // and dp_138 is 414 px, a 1080x1920 screen gives a 912x1506 window.
        width = width - getResources().getDimensionPixelOffset(R.dimen.dp_56);
        height = height - getResources().getDimensionPixelOffset(R.dimen.dp_138);
        win.setLayout(width, height);
        win.setGravity(Gravity.CENTER);
    }

    /**
     * Sends one behaviour event under "AccountSecurity"; the only parameter onCreate passes is the
     * question id.
     */
    private void logBehavor(String case_id, String seed, String param) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(1);
        behavor.setUserCaseID(case_id);
        behavor.setSeedID(seed);
        behavor.setParam1(param);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and always finishes the activity; it never reaches the base class
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
