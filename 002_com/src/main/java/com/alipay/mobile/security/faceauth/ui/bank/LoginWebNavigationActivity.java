/*
 * Web navigation screen variant that, when detection should start, records event 3024 and opens
 * the face login activity instead of the default detect page, passing the app description as JSON.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;

public class LoginWebNavigationActivity extends WebNavigationActivity {

    @Override
    protected void gotoDetectPage(AntDetectParameter antDetectParameter) {
        mRecordService.write(3024);
        Context context = getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(context, "com.alipay.mobile.security.faceauth.ui.uniform.FaceLoginActivity");
        // NEW_TASK is needed because the start goes through the application context. finish() then
        // removes this navigation screen from the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.alipay.mobile.security.bio.action.intent.app", JSON.toJSONString(mBioAppDescription));
        context.startActivity(intent);
        finish();
    }
}
