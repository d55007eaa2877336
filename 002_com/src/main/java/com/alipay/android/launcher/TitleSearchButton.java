/*
 * A title-bar search entry that shows a hint button and a voice button. A tap on the button or on
 * this view uses getCurrentTab(). Tab 1 sends a fixed scheme URI to SchemeService. Any other tab
 * starts app "20001003" with a Bundle of tab source, queryWord, queryHint and extras, logs two
 * click behaviours, and sends feedback to AdvertisementService. setHomeSearchButtonText supplies
 * the hint, word and extras, and setBucketId supplies bucketId and bizId and logs an open-page
 * event. The voice view starts app "20000835" with only the tab source.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.launcher.core.TitleBarItemView;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.Iterator;
import java.util.Map;

public class TitleSearchButton extends TitleBarItemView {

    /**
     * Keys and values placed in the launch Bundle by goTargetApp and startVoiceSearch.
     */
    public static final String ACTIONSRC = "actionSrc";
    public static final String ACTIONSRC_HOMETAB = "homeTab";
    public static final String ACTIONSRC_FRIENDTAB = "friendTab";
    public static final String ACTIONSRC_FUNDTAB = "fundTab";

    public static final String ACTIONHOT_WORD = "queryWord";
    public static final String ACTIONHOT_HINT = "queryHint";

    public static final String LOG_TAG = "TitleSearchButton";
    /**
     * These default to "", so logs and bundles get empty strings until the setters run. extras may
     * stay null, and putExtras then adds nothing.
     */
    public String queryHint = "";
    public String queryWord = "";
    String bucketId = "";
    String bizId = "";
    private Map extras;

    /**
     * The inner class reads the outer fields when each log call runs, so it always logs the latest
     * hint and ids.
     */
    LogAgentSearch logAgent = new LogAgentSearch();

    public APButton image;
    public LinearLayout voiceView;

    /**
     * Shared by the image button and by this view itself, which is set in the constructor. The id
     * checks only log which of the two was tapped.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        public void onClick(View v) {

            if (v.getId() == R.id.search_button) {
                LogCatLog.d("searchButton", "search_button");
            } else if (v.getId() == R.id.search_container) {
                LogCatLog.d("searchButton", "search_container");
            }
            // Tab index 1 takes only the scheme route and skips the launch, the click logs and the
            // advertisement feedback.
            if(getCurrentTab()==1){

                    // The service lookup and process call sit in one try, so any Exception they
                    // throw is logged.
                    try {
                        ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).
                                process(Uri.parse("alipays://platformapi/startApp?appId=20000238&target=searchHome&showSwitch=YES"));
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error(LOG_TAG,e);
                    }
            }else {
                // The tab is read again here. goTargetApp fills the bundle only for indexes 0, 2
                // and 3.
                goTargetApp("20001003",getCurrentTab());

                logAgent.UC_SS_20161014_02();

                logAgent.searchClickSpm();

                AdvertisementService service = (AdvertisementService)(AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(AdvertisementService.class.getName()));
                // Reports a "CLICK" for "searchbar_homepage" with the bizId last set by
                // setBucketId.
                service.userFeedback("searchbar_homepage", bizId, "CLICK");


            }
        }
    };

    private class LogAgentSearch {

        /**
         * Maps 0 to "hometab", 2 to "friendtab" and 3 to "fundtab". Any other index, such as 1,
         * gives "".
         */
        private String tabResource(int tabIndex) {
            String res = "";
            switch (tabIndex) {
                case 0:
                    res = "hometab";
                    break;
                case 2:
                    res = "friendtab";
                    break;
                case 3:
                    res = "fundtab";
                    break;
                default:
                    break;
            }
            return res;
        }

        /**
         * Every log method catches Throwable, so a logging failure never stops the click handling
         * around it.
         */
        public void searchClickSpm() {
            try {
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("ALIPAYHOME");
                behavor.setSeedID("a14.b62.c1248.d1978");
                behavor.addExtParam("ucId", "UC-SS-20161014-02");
                behavor.addExtParam("actionId", "clicked");
                behavor.addExtParam("hotword", "hotword_t_click");
                behavor.addExtParam("queryHint", queryHint);
                behavor.addExtParam("bucketId", bucketId);
                behavor.addExtParam("bizId", bizId);
                behavor.addExtParam("lat", "");
                behavor.addExtParam("lon", "");
                behavor.addExtParam("resource", tabResource(getCurrentTab()));
                LoggerFactory.getBehavorLogger().click(behavor);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }

        /**
         * The open-page event, called from setBucketId.
         */
        public void UC_SS_20161014_01() {
            try {
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-SS-20161014-01");
                behavor.setAppID("20001003");
                behavor.setSeedID("search");
                behavor.setTrackId("openPage");
                behavor.setParam1("hotword_t");
                behavor.setParam2(queryHint);
                behavor.setParam3("");
                behavor.addExtParam("bucketId", bucketId);
                behavor.addExtParam("bizId", bizId);
                behavor.addExtParam("lat", "");
                behavor.addExtParam("lon", "");
                behavor.addExtParam("resource", tabResource(getCurrentTab()));
                LoggerFactory.getBehavorLogger().openPage(behavor);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }

        /**
         * The click counterpart of UC_SS_20161014_01. It differs in its trackId, its param1 and in
         * using click() instead of openPage().
         */
        public void UC_SS_20161014_02() {
            try {
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-SS-20161014-02");
                behavor.setAppID("20001003");
                behavor.setSeedID("search");
                behavor.setTrackId("clicked");
                behavor.setParam1("hotword_t_click");
                behavor.setParam2(queryHint);
                behavor.setParam3("");
                behavor.addExtParam("bucketId", bucketId);
                behavor.addExtParam("bizId", bizId);
                behavor.addExtParam("lat", "");
                behavor.addExtParam("lon", "");
                behavor.addExtParam("resource", tabResource(getCurrentTab()));
                LoggerFactory.getBehavorLogger().click(behavor);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    /**
     * Copies each map entry into the bundle as a string. Keys and values are cast to String, so
     * any other type throws ClassCastException.
     */
    private static void putExtras(Bundle bundle, Map extras) {
        if (extras != null && !extras.isEmpty()) {
            for (Iterator iterator = extras.keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                bundle.putString(key, (String) extras.get(key));
            }
        }
    }

    public APButton getSearchButton() {
        return image;
    }

    /**
     * For tabs 0, 2 and 3 the bundle gets the matching source, queryWord, queryHint and extras.
     * Any other index launches with an empty bundle. A failed launch with AppLoadException is
     * logged.
     */
    public void goTargetApp(String appId, int tabIndex) {
        Bundle params = new Bundle();
        if (tabIndex == 0) {
            params.putString(ACTIONSRC, ACTIONSRC_HOMETAB);
            params.putString(ACTIONHOT_WORD, queryWord);
            params.putString(ACTIONHOT_HINT, queryHint);
            putExtras(params, this.extras);
        } else if (tabIndex == 2) {
            params.putString(ACTIONSRC, ACTIONSRC_FRIENDTAB);
            params.putString(ACTIONHOT_WORD, queryWord);
            params.putString(ACTIONHOT_HINT, queryHint);
            putExtras(params, this.extras);

        } else if (tabIndex == 3) {
            params.putString(ACTIONSRC, ACTIONSRC_FUNDTAB);
            params.putString(ACTIONHOT_WORD, queryWord);
            params.putString(ACTIONHOT_HINT, queryHint);
            putExtras(params, this.extras);
        }

        try {
            AlipayApplication.getInstance().getMicroApplicationContext().
                startApp(null, appId, params);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error(LOG_TAG,e);
        }
    }

    /**
     * null ids become "" before the open-page event is logged. That event carries whatever
     * queryHint was set last.
     */
    public void setBucketId(String bucktId, String bizId) {
        this.bucketId = (bucktId != null ? bucktId : "");
        this.bizId = (bizId != null ? bizId : "");
        //添加log
        logAgent.UC_SS_20161014_01();

    }


    /**
     * Inflates the layout, finds the button and voice view, and wires the click listeners and the
     * accessibility delegate.
     */
    public TitleSearchButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.title_search_button, this, true);
        image = (APButton) findViewById(R.id.search_button);
        voiceView = (LinearLayout)findViewById(R.id.search_voice);
        voiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceSearch(getCurrentTab());
            }
        });
        image.setOnClickListener(clickListener);
        ViewCompat.setAccessibilityDelegate(image, new AccessibilityDelegateCompat(){

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info != null){
                    // When the text differs from the contacts_search string, the description is
                    // that string followed by the text; otherwise it is the string alone, so it is
                    // never read twice. Example: text "coffee" gives contacts_search + "coffee".
                    if(!TextUtils.equals(image.getText(), context.getString(R.string.contacts_search))) {
                        info.setContentDescription(context.getString(R.string.contacts_search) + image.getText());
                    } else {
                        info.setContentDescription(context.getString(R.string.contacts_search));
                    }
                }

            }
        });

        setOnClickListener(clickListener);
    }


    /**
     * Stores the raw values, so queryHint may be null or empty even though the button then shows
     * the default contacts_search text.
     */
    public void setHomeSearchButtonText(String text, String queryText, Map extras) {
       this. queryHint = text;
        this.queryWord = queryText;
        this. extras = extras;
        if (image != null) {
            if (!TextUtils.isEmpty(text)) {
                image.setText(text);
            } else {
                image.setText(getResources().getString(R.string.contacts_search));
            }
        }
    }
    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setVoiceViewVisible(int visible){
        voiceView.setVisibility(visible);
    }

    /**
     * Puts only the tab source in the bundle, with no query word. The behaviour is logged before
     * the launch, and a logging failure does not stop the launch.
     */
    public void startVoiceSearch(int tabIndex){
        Bundle params = new Bundle();
        if (tabIndex == 0) {
            params.putString(ACTIONSRC, ACTIONSRC_HOMETAB);

        } else if (tabIndex == 2) {
            params.putString(ACTIONSRC, ACTIONSRC_FRIENDTAB);
        } else if (tabIndex == 3) {
            params.putString(ACTIONSRC, ACTIONSRC_FUNDTAB);
        }
        try {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("ALIPAYHOME");
            behavor.setSeedID("a14.b62.c1248.d11794");
            LoggerFactory.getBehavorLogger().click(behavor);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        try {
            AlipayApplication.getInstance().getMicroApplicationContext().
                startApp(null, "20000835", params);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error(LOG_TAG,e);
        }
    }
}
