/*
 * Shows the share screen for one chat receiver. It reads the receiver type and id from the
 * launching intent, builds an O2oWidgetGroup for them and uses its view as content. The widget
 * group's logic data is loaded through a main-thread post after setup, and the group is destroyed
 * with the activity.
 */
package com.alipay.android.phone.discovery.o2ohome.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.discovery.o2ohome.util.IntentHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class ShareActivity extends BaseActivity {
    
    public static final String PERSONAL = "1";
    public static final String GROUP = "2";
    public static final String EXTRA_SHARE_PARAM_TYPE = "chatUserType";
    public static final String EXTRA_SHARE_PARAM_RID = "chatUserId";
    public static final String EXTRA_SHARE_GROUP_ID = "groupId";
    private Handler handler = new Handler(Looper.getMainLooper());
    protected String shareParamReceiverUserType;
    protected String shareParamReceiverId;
    O2oWidgetGroup o2oWidgetGroupShare;
    
    
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            shareParamReceiverUserType = IntentHelper.getStringExtra(intent, EXTRA_SHARE_PARAM_TYPE);
            // Type "1" reads the id from chatUserId and type "2" from groupId; any other type
            // leaves the receiver id null.
            if (shareParamReceiverUserType.equals(PERSONAL)) {
                shareParamReceiverId = IntentHelper.getStringExtra(intent, EXTRA_SHARE_PARAM_RID);
            } else if (shareParamReceiverUserType.equals(GROUP)){
                shareParamReceiverId = IntentHelper.getStringExtra(intent, EXTRA_SHARE_GROUP_ID);
            }
        }
        
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initData();
        // Built from the fields initData filled in, so initData must run first.
        o2oWidgetGroupShare = new O2oWidgetGroup(shareParamReceiverId,shareParamReceiverUserType);
        o2oWidgetGroupShare.setContext(this);
        o2oWidgetGroupShare.setContext(mApp.getMicroApplicationContext());
        setContentView(o2oWidgetGroupShare.getView());
        o2oWidgetGroupShare.initTitlebar();
        o2oWidgetGroupShare.initPullRefreshView();
        // Posted to the main looper, so initLogicData runs after onCreate returns, once the
        // content view, title bar and pull-refresh view are set up.
        handler.post(new Runnable() {
            
            @Override
            public void run() {
                o2oWidgetGroupShare.initLogicData();
            }
        });
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        if (handler != null) {
            handler = null;
            
        }
        // Releases the widget group's resources when the screen goes away.
        o2oWidgetGroupShare.destroy();
        
    }
}
