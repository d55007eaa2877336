/*
 * Handles each fingerprint authentication result and, on success, registers the fingerprint with a
 * server. On success it updates the dialog tip and posts the authenticator data together with
 * fast-pay security data as JSON. On failure it shows a red tip, then either restarts
 * authentication or calls scheduleRetry on the activity. The callback reads and changes state held
 * by the host activity: its dialog, retry counter, timer and authenticator.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.graphics.Color;

import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.security.mobile.api.AuthenticatorApi;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 指纹登记回调
 */
final class FingerRegisterCallback implements AuthenticatorCallback {
    
    final ActivityHolder host;
    
    FingerRegisterCallback(ActivityHolder activityHolder) {
        host = activityHolder;
    }

    @Override
    public final void callback(AuthenticatorResponse response) {
        // 100 is success. 103 uses the retry counter. 101, 102 and any unlisted code show the code
        // in a red tip; for example, result 101 shows 指纹校验失败[101], followed by
        // scheduleRetry(1000).
        switch (response.getResult()) {
            case 100:
                AlipayWalletUtil.logStub(769, 0L, "DESC:CLIENT_SUCCESS", "");
                host.activity.dialog.showTips("指纹校验成功，提交中...", Color.BLACK);
                // postFingerRegisterInfo performs the whole network request synchronously, on the
                // thread that delivers this callback.
                postFingerRegisterInfo(response.getData());
                break;
            case 101:
            case 102:
                host.activity.dialog.showTips("指纹校验失败[" + response.getResult() + "]", Color.RED);
                host.activity.scheduleRetry(1000);
                break;
            case 103:
                // While retries remain, authentication restarts at once and the counter then drops
                // by one. For example, with retryCount 2, the first two 103 results restart and
                // the third takes the else branch.
                if (host.activity.retryCount != 0) {
                    host.activity.dialog.showTips("指纹校验失败，请重试...", Color.RED);
                    host.activity.startAuthentication();
                    host.activity.retryCount--;
                } else {
                    // With no retries left, the timer is removed and the authenticator cancelled
                    // before the "too frequent" tip is shown. The null check skips the cancel when
                    // no authenticator exists.
                    host.activity.removeTimer();
                    if (host.activity.authenticator != null) {
                        host.activity.authenticator.cancel();
                    }
                    host.activity.dialog.showTips("指纹校验太频繁，请稍后再试", Color.BLACK);
                    host.activity.scheduleRetry(1000);
                }
                break;
            default:
                host.activity.dialog.showTips("指纹校验失败[" + response.getResult() + "]", Color.RED);
                host.activity.scheduleRetry(1000);
                break;
        }
    }
    
    /**
     * Sends one POST whose JSON body holds sec_data and ifaf_message, then reads the whole
     * response into one string. In both outcomes it posts a message and calls scheduleRetry(2000).
     * Any exception is only logged, so in that case no message is posted and nothing is scheduled.
     */
    private void postFingerRegisterInfo(String fingerprintData) {
        String urlString = "https://api.example/mic/common/fingerprintRegister.json";
        FingerAuthRecommendActivity activity = host.activity;
        HttpURLConnection urlConnection = null;
        BufferedWriter writer = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestMethod("POST");
            urlConnection.connect();

            OutputStream out = urlConnection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));

            // The fast-pay data is parsed as a JSON object into a map, the uid is added, and the
            // map is serialised back. sec_data is therefore a JSON string nested inside the outer
            // body.
            String sec_data = AuthenticatorApi.getFastPayAuthData(activity.context, activity.userId);
            Gson gson = new Gson();
            Map oldData = gson.fromJson(sec_data, (new HashMap()).getClass());
            oldData.put("uid", activity.userId);
            sec_data = gson.toJson(oldData);

            // LinkedHashMap keeps sec_data ahead of ifaf_message in the serialised body.
            Map requestData = new LinkedHashMap();
            requestData.put("sec_data", sec_data);
            requestData.put("ifaf_message", fingerprintData);
            String json = gson.toJson(requestData);

            // The request body must be fully written and closed before the response stream is
            // opened below.
            writer.write(json);
            writer.close();
            out.close();

            // 接受数据
            StringBuilder result = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            // Success is a substring test: any response text containing true counts as success.
            if (result.toString().contains("true")) {
                AlipayWalletUtil.logStub(769, 0L, "DESC:SERVICE_SUCCESS", "");
                activity.postMessage("指纹开通成功");
                activity.scheduleRetry(2000);
            } else {
                activity.postMessage("系统正忙，稍后再试");
                activity.scheduleRetry(2000);
            }
            reader.close();
        } catch (UnsupportedEncodingException e) {
            AuthenticatorLOG.fpInfo(activity.tag + e.toString());
        } catch (Exception e) {
            AuthenticatorLOG.fpInfo(activity.tag + e.toString());
        } finally {
            // Closing the streams here also covers the exception paths, and the connection is
            // disconnected in every case.
            IOUtil.closeStream(writer);
            IOUtil.closeStream(reader);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
    
}
