/*
 * Receives a launch intent carrying a URL-encoded code, decodes it as UTF-8 and, when the scan
 * type is an AR code, hands it to an ARCodeRouter under the scheme name apCode. All of this
 * happens once in onCreate, and the router is given this activity so it can reach the host
 * application.
 */
package com.alipay.mobile.scan.as.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.phone.scancode.route.CodeRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ARCodeRouteActivity extends BaseFragmentActivity {

    private static final String TAG = ARCodeRouteActivity.class.getSimpleName();

    private String codeContent;
    private String codeType;
    private String sourceId;
    private CodeRouter router;
    Map params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        router = new ARCodeRouter(this);

        // closeImmediately is static on CodeRouter, so this value is shared with every other
        // router in the process; it is set here before any routing happens.
        CodeRouter.closeImmediately = true;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                // 拿到codeContent
                String content = extra.getString("codeContent");

                if (!TextUtils.isEmpty(content) ) {
                    try {
                        // If decoding throws, codeContent stays null and the check below skips
                        // routing entirely.
                        codeContent = URLDecoder.decode(content,"UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Logger.e(TAG, e.getLocalizedMessage());
                    }
                    codeType = extra.getString("scanType", null);
                    sourceId = extra.getString("sourceId", null);
                }
            }
        }
        if (!TextUtils.isEmpty(codeContent)){
            params = new HashMap<String,String>();
            params.put("code",codeContent);
            params.put("codeType",codeType);
            // The match ignores case, so ARCODE also routes; any other or missing scanType leaves
            // the code unrouted.
            if("arcode".equalsIgnoreCase(codeType)){
                router.routeScheme("apCode",params,sourceId);
            }
        }
    }
}
