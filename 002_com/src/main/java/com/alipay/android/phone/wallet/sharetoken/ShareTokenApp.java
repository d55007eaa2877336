/*
 * Micro application that runs a token check on content handed to it at launch. onCreate or
 * onRestart stores the launch bundle. onStart then reads the bundle's share content and finds
 * ShareTokenService. When content is present, it sets extra_token_decode_noclearclip in the bundle
 * and passes the bundle to checkToken. onStop drops both values.
 */
package com.alipay.android.phone.wallet.sharetoken;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * 本Mirco App，主要用于初始化口令 检测服务
 *
 */
public class ShareTokenApp extends ActivityApplication {

    private ShareTokenService shareTokenService;
    private String            shareContent;
    private Bundle            extras;

    @Override
    public String getEntryClassName() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onCreate(android.
     * os.Bundle)
     */
    @Override
    protected void onCreate(Bundle bundle) {
        extras = bundle;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onDestroy(android
     * .os.Bundle)
     */
    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override 
    protected void onStart() {     
        if(extras != null){
            shareContent = extras.getString("extra_share_content");
        }
        // The service is looked up once and reused on later starts; if the lookup returns null, it
        // is tried again on the next onStart.
        if (shareTokenService == null) {
            shareTokenService = (ShareTokenService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ShareTokenService.class.getName());
        }   
        // A non-empty shareContent implies extras was non-null, so the bundle can be written to;
        // null is passed as checkToken's first argument.
        if (shareTokenService != null && !TextUtils.isEmpty(shareContent)) {
            extras.putBoolean("extra_token_decode_noclearclip", true);
            shareTokenService.checkToken(null, extras);
        }
    }        

    @Override
    protected void onStop() {
        extras = null;
        shareContent = null;
    }  
    
    /*
     * (非 Javadoc) <p>Title: onRestart</p>.
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onRestart(android
     * .os.Bundle)
     */
    @Override
    protected void onRestart(Bundle bundle) {
        extras = bundle;
        // Clears the previous content first, so a restart whose bundle lacks the key does not
        // check old content again.
        shareContent = null;
        onStart();
    }
}
