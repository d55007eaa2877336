package com.ali.user.mobile.login.rds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ali.user.mobile.log.AliUserLog;
import com.alipay.rdssecuritysdk.v2.face.RDSClient;
import com.alipay.rdssecuritysdk.v2.model.TaobaoNodeModel;
import com.alipay.rdssecuritysdk.v2.model.UaNodeModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records what the user does on one login or register page (the page, clicks on its controls,
 * focus changes and typing in its inputs, touches on its container) into the risk data SDK's user
 * action model, and hands the record out as the page's risk data (RdsInfo names the pages and
 * controls). Events before initPage are counted but not recorded.
 */
public class RDSWraper {
    private static final String TAG = "RDSWraper";

    private final String mPageName;
    private final UaNodeModel mUaNode;

    public RDSWraper(Context context, String pageName) {
        this.mPageName = pageName;
        this.mUaNode = new UaNodeModel(context);
    }

    /**
     * The page is shown; pageParam is what it shows at once (such as the account already filled
     * in).
     */
    public void initPage(Context context, String pageParam, String pageName) {
        mUaNode.onPage(pageName, pageParam);
    }

    public void onControlClick(String controlName) {
        mUaNode.onControlClick(mPageName, controlName);
    }

    /**
     * Keeps the view's own focus listener and calls it after recording.
     */
    public void initFocusChange(View view, final String controlName) {
        if (view == null) {
            return;
        }
        final View.OnFocusChangeListener previous = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mUaNode.onFocusChange(mPageName, controlName, hasFocus);
                if (previous != null) {
                    previous.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    /**
     * Each change records the length typed, not the text itself.
     */
    public void initTextChange(EditText editText, final String controlName) {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mUaNode.onKeyDown(mPageName, controlName, String.valueOf(s == null ? 0 : s.length()));
            }
        });
    }

    /**
     * Records where a finger goes down on the view; the touch itself goes on to the view.
     */
    public void initScreenTouch(View view, final String controlName) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mUaNode.onTouchScreen(mPageName, controlName, event.getX(), event.getY());
                }
                return false;
            }
        });
    }

    /**
     * The page's record (ua) with the device token of the security SDK (wua, absent when it gives
     * none), as JSON text; the page ends with it.
     */
    public String getRdsData(Context context, String account) {
        mUaNode.onPageEnd();
        JSONObject json = new JSONObject();
        try {
            json.put("ua", mUaNode.buildJsonNode());
            String wua = RDSClient.getMiniWuaData(context);
            if (wua != null) {
                json.put("wua", wua);
            }
        } catch (JSONException e) {
            AliUserLog.w(TAG, e);
        }
        return json.toString();
    }

    /**
     * The environment data of the device for a login through the Taobao account, as JSON text.
     */
    public static String getSafeData(Context context) {
        return new TaobaoNodeModel(context).buildJsonNode().toString();
    }
}
