/*
 * The screen for choosing the app language. onCreate maps each language flag to a display name,
 * builds LocaleInfo rows from the available flags, and hands them to a LanguageAdapter together
 * with the title bar's generic button, which a LanguageClickListener then handles. The adapter
 * enables that button only when the pick differs from the current language. In debuggable builds,
 * gaining window focus posts a TargetLanguageRunnable.
 */
package com.alipay.android.phone.businesscommon.language;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Window;

import com.alipay.android.phone.businesscommon.utils.LocaleSeedUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.locale.LocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguageSettingActivity extends BaseActivity {
    private APTitleBar titleBar;
    private APListView listView;
    private APButton button;
    LanguageAdapter adapter = null;
    ArrayList localeInfos;
    private int currentLanguage;
    private HashMap languageNames;
    Intent intent;
    public static final String TAG = LanguageSettingActivity.class.getSimpleName();

    // Records the current locale description under the language seed.
    static void recordLanguageSeed()
    {
        LocaleSeedUtils.recordBehavorClick("UC-language-150924", "language", LocaleHelper.getInstance().getAlipayLocaleDes());
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info. Any exception yields false.
     */
    private static boolean isDebuggable(Context ctx)
    {
        boolean debuggable = false;

        try
        {
            ApplicationInfo appinfo = ctx.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch (Exception e)
        {
            // ignore
        }

        return debuggable;
    }
    
    @Override
    public void finish() {
       
        super.finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch intent is kept for onWindowFocusChanged, which needs it to be non-null.
        intent = getIntent();
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.language_setting);
        titleBar = (APTitleBar)this.findViewById(R.id.title_bar);
        listView = (APListView)this.findViewById(R.id.language_list);
        button = titleBar.getGenericButton();

        languageNames = new HashMap();
        String[] languages = this.getResources().getStringArray(R.array.language_list);
        int length = languages.length;

        Object localObject = null;

        // Pairs string idx of language_list with entry idx of LocaleHelper.availableLanguage, so
        // both must list languages in the same order, and availableLanguage needs at least as many
        // entries as the string array.
        for(int idx=0; idx < length; idx++) {
            int langId = LocaleHelper.availableLanguage[idx];
            languageNames.put(langId, languages[idx]);
        }


        localeInfos = new ArrayList();
        ArrayList localeList = LocaleHelper.getInstance().getAvailableLocaleFlagList();
        int count = localeList.size();
        LocaleInfo locale = null;
        for(int idx = 0; idx < count; idx++) {
            locale = new LocaleInfo();
            locale.flag = (Integer)localeList.get(idx);
            // A flag with no entry in the name map gets a null name.
            locale.name = (String) languageNames.get(locale.flag);
            localeInfos.add(locale);
        }

        currentLanguage = LocaleHelper.getInstance().getCurrentLanguage();

        adapter = new LanguageAdapter(this, localeInfos, currentLanguage, button);
        listView.setAdapter(adapter);
        // The adapter starts with the current language selected, so the save button starts
        // disabled until another row is clicked.
        if(currentLanguage == adapter.selectedLanguage) {
            button.setEnabled(false);
        }

        titleBar.setGenericButtonListener(new LanguageClickListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When ActivityHelper.isBrought2Foreground() returns false, pausing also destroys the
        // owning activity application.
        if (!ActivityHelper.isBrought2Foreground()) {
            getActivityApplication().destroy(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            // Runs only in debuggable builds, on focus gain, with a launch intent. The runnable is
            // posted with a 1500 ms delay, so it may be posted again on each later focus gain. Any
            // Throwable is logged under TAG.
            if (isDebuggable(this) && hasFocus && intent!=null) {
                listView.postDelayed(new TargetLanguageRunnable(this), 1500);
            }	
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }


}
