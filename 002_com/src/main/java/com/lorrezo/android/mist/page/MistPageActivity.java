/*
 * Activity that hosts a script-driven page. onCreate reads the page name from the intent, starts
 * MistPageSystem loading, and waits for its listener callback. That callback either sets the
 * script's view or closes the page with a toast. Lifecycle events are passed on to MistPageSystem,
 * which relays them to the script once it is loaded.
 */
package com.lorrezo.android.mist.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.lorrezo.android.mist.util.KbdLog;

/**
 * 用Mist实现Activity页面的基类.
 */
public class MistPageActivity extends BaseFragmentActivity implements MistPageSystem.OnDownloadScriptListener {
    // Intent 中页面名称的参数key
    public static final String PAGE_NAME = "pageName";

    private String pageName;

    protected MistPageSystem mistPageSystem;

    public MistPageActivity() {
        super();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mistPageSystem != null) {
            mistPageSystem.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // validate must run before loadPageScript so that pageName is set. The system is built
        // here, on the main thread, so its Handler delivers results back to this thread.
        super.onCreate(savedInstanceState);
        KbdLog.d("mist page activity onCreate");
        showProgressDialog("");
        validate();

        mistPageSystem = new MistPageSystem(this, this);
        mistPageSystem.loadPageScript(pageName);
    }

    @Override
    public void downloadFail() {
        KbdLog.d("mist page activity downloadFail");
        toast("网络异常，请稍后重试", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void downloadSuccess(AbstractMistPageScript pageScript) {
        // The script has already been given the intent and provider before this call, so
        // inflateView can use them.
        View v = pageScript.inflateView(this);
        this.setContentView(v);
        this.dismissProgressDialog();
        KbdLog.d("mist page activity downloadSuccess");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mistPageSystem.onDestroy clears the listener, so download results that arrive after this
        // point are dropped.
        if (mistPageSystem != null) {
            mistPageSystem.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mistPageSystem != null) {
            mistPageSystem.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化 this.pageName，参数缺失时提示并关闭页面
     */
    private void validate() {
        KbdLog.d("mist page activity validate");
        // A missing intent or an empty pageName extra shows a toast and finishes, leaving pageName
        // null.
        Intent i = getIntent();
        if (i == null || TextUtils.isEmpty(i.getStringExtra(MistPageActivity.PAGE_NAME))) {
            toast("参数错误，请稍后重试", Toast.LENGTH_SHORT);
            finish();
        } else {
            this.pageName = i.getStringExtra(MistPageActivity.PAGE_NAME);
            KbdLog.d("mist page activity validate pageName=" + pageName);
        }
    }
}
