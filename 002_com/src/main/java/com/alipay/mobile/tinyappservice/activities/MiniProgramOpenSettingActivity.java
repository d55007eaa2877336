package com.alipay.mobile.tinyappservice.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.tinyapp.biz.R;
import com.alipay.mobile.tinyappservice.LoginUserUtil;
import com.alipay.mobile.tinyappservice.tinypermission.MiniProgramSettingServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The settings of one mini program (intent extras appId, appName and authToken) for the signed-in
 * user: one switch a setting, each change written at once, and a link to the authorization's
 * details. Loading and writing run on one worker thread; the views change on the UI thread.
 */
public class MiniProgramOpenSettingActivity extends BaseActivity {
    private static final String TAG = "MiniProgramOpenSettingActivity";

    String appId;
    String appName;
    String userId;
    String authToken;

    APGenericProgressDialog progressDialog;
    ListView settingListView;
    View tipLayout;
    TextView tipTextView;
    View noInfoLayout;
    TextView noInfoTextView;
    /** The link to the authorization's details. */
    View bottomView;

    /** The setting keys in the list's order; set on the UI thread once loaded. */
    List<String> settingList;
    boolean settingsLoaded;
    /** Set when the details were opened: the settings load again when the screen comes back. */
    private volatile boolean needReload;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        appId = extras == null ? null : extras.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            H5Log.e(TAG, "[onCreate] appId is empty, finish.");
            finish();
            return;
        }
        appName = extras.getString("appName", appId);
        authToken = extras.getString("authToken");
        userId = LoginUserUtil.getUserId();
        setContentView(R.layout.activity_mini_program_open_setting);
        settingListView = (ListView) findViewById(R.id.setting_list);
        tipLayout = findViewById(R.id.tip_layout);
        tipTextView = (TextView) findViewById(R.id.tip_text);
        noInfoLayout = findViewById(R.id.no_info_layout);
        noInfoTextView = (TextView) findViewById(R.id.no_info_text);
        bottomView = findViewById(R.id.auth_detail);
        settingListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                worker.execute(new UpdateSettingRunnable(MiniProgramOpenSettingActivity.this,
                        settingList.get(position), settingListView.isItemChecked(position)));
            }
        });
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                worker.execute(new AuthDetailRunnable(MiniProgramOpenSettingActivity.this));
            }
        });
        worker.execute(new ActionRunnable(this, (byte) 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            worker.execute(new ActionRunnable(this, (byte) 0));
        }
    }

    @Override
    protected void onDestroy() {
        worker.shutdown();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs on the worker: reads the settings and posts the views that show them, the empty text,
     * or, when no one is signed in or the read fails, the text that says so.
     */
    void loadSettings() {
        if (TextUtils.isEmpty(userId)) {
            runOnUiThread(new CannotUseInfoRunnable(this, appName));
            return;
        }
        runOnUiThread(new ShowProgressRunnable(this));
        Map<String, Boolean> settings = null;
        try {
            settings = MiniProgramSettingServiceFactory.getSettingServiceService().getSettings(userId, appId);
        } catch (Throwable th) {
            H5Log.e(TAG, "[loadSettings] Exception: " + th.toString(), th);
        }
        if (settings != null) {
            final List<String> keys = new ArrayList<String>(settings.keySet());
            final List<Boolean> values = new ArrayList<Boolean>(settings.values());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    settingList = keys;
                    settingsLoaded = true;
                    noInfoLayout.setVisibility(View.GONE);
                    settingListView.setAdapter(new ArrayAdapter<String>(MiniProgramOpenSettingActivity.this,
                            android.R.layout.simple_list_item_multiple_choice, keys));
                    for (int i = 0; i < values.size(); i++) {
                        settingListView.setItemChecked(i, values.get(i));
                    }
                }
            });
        }
        runOnUiThread(new DismissProgressRunnable(this));
        runOnUiThread(new HideLoadingRunnable(this));
        if (settings == null) {
            runOnUiThread(new ShowTextRunnable(this, getString(R.string.load_setting_failed)));
        } else if (!settings.isEmpty()) {
            runOnUiThread(new ShowSettingViewsRunnable(this));
        }
    }

    /** The mini program has no setting: says it uses none of the user's information. */
    void onSettingListEmpty() {
        runOnUiThread(new NoInfoUsageRunnable(this, appName));
    }

    String getTipText() {
        return getString(R.string.open_setting_tip, appName);
    }

    /** After the details opened: the settings may change there. */
    static void markNeedReload(MiniProgramOpenSettingActivity activity) {
        activity.needReload = true;
    }
}
