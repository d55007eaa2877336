package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.RegionAdapter;
import com.ali.user.mobile.register.RegionChoice.RegionCallback;
import com.ali.user.mobile.register.RegionInfo;
import com.ali.user.mobile.ui.widget.AUBladeView;
import com.alipay.mobile.commonui.widget.APBladeView;
import com.alipay.mobile.commonui.widget.APPinnedHeaderListView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国家区域选择页: the regions RegionChoice fetched, grouped by letter, with a letter index at the
 * side that jumps to a group. Picking a row tells the region callback, sets it as the result
 * ("region") and closes the page. The
 * views are bound by the generated subclass, which calls init() once they are.
 */
public class AliUserRegisterChoiceRegionActivity extends BaseActivity {
    private static final String TAG = "AliUserRegisterChoiceRegionActivity";

    /**
     * Set by RegionChoice just before it starts this page; the intent cannot carry it.
     */
    private static RegionCallback sRegionCallback;

    protected APTitleBar mRegisterTitle;
    protected AUBladeView mLetterView;
    protected APPinnedHeaderListView mListView;

    private ArrayList<RegionInfo> mRegionList;
    private HashMap<String, Integer> mLetterIndexes;

    /**
     * The page belongs to registration, so it carries registration's app id.
     */
    @Override
    protected void setAppId() {
        mAppId = "20000009";
    }

    public static void setRegionCallback(RegionCallback callback) {
        sRegionCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegionList = getIntent().getParcelableArrayListExtra("region");
        mLetterIndexes = (HashMap<String, Integer>) getIntent().getSerializableExtra("letter");
        if (mRegionList == null) {
            mRegionList = new ArrayList<RegionInfo>();
        }
        if (mLetterIndexes == null) {
            mLetterIndexes = new HashMap<String, Integer>();
        }
    }

    protected void init() {
        mListView.setAdapter(new RegionAdapter(this, mRegionList));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof RegionInfo) {
                    AliUserLog.d(TAG, "region selected: " + ((RegionInfo) item).mRegionNumber);
                    if (sRegionCallback != null) {
                        sRegionCallback.onSelect((RegionInfo) item);
                    }
                    // The registration page opens this one for a result and reads "region".
                    Intent data = new Intent();
                    data.putExtra("region", (RegionInfo) item);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        mLetterView.setOnItemClickListener(new APBladeView.OnItemClickListener() {
            @Override
            public void onItemClick(String letter) {
                Integer index = mLetterIndexes.get(letter);
                if (index != null) {
                    mListView.setSelection(index.intValue());
                }
            }

            @Override
            public void onClickUp() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sRegionCallback = null;
    }
}
