/*
 * Fetches a carrier access code over HTTP. getCarrierAccessCode builds a signed request whose
 * parameters are encrypted with a per-instance random key, then POSTs it. A result-0 JSON reply is
 * decrypted into the access code; otherwise the code follows redirect URLs. Redirects come either
 * from a 302 Location header or from a list of URLs inside an encrypted result-30002 reply, and
 * both pass through handleRedirect, which sends a GET via doGet only to an allow-listed host;
 * doGet may call handleRedirect again on another 302. asyncGetAccessCodeTimeout runs the whole
 * lookup on a one-thread executor and gives up after taskTimeout milliseconds, while the singleton
 * keeps the secret and timeouts set through its setters.
 */
package com.ali.user.mobile.register.carrier;

import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.register.carrier.utils.EncryptUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class CarrierServiceImpl implements CarrierService {
    /**
     * Lazily created singleton, guarded by the class lock in getInstance.
     */
    private static CarrierService instance;
    /**
     * HMAC key for the request signature; null until setCarrierAppSecret is called.
     */
    private String appSecret;
    /**
     * Timeouts in milliseconds; all three stay zero until setTimeOut replaces them with given or
     * default values.
     */
    private int connectTimeout;
    private int readTimeout;
    private int taskTimeout;
    /**
     * Task run by asyncGetAccessCodeTimeout; any Throwable from the lookup is logged and turned
     * into a null result, so the future completes normally instead of failing.
     */
    Callable<String> callable = new Callable<String>() {
        @Override
        public String call() {
            try {
                return getCarrierAccessCode();
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().debug("CarrierServiceImpl", "acquire exception");
                return null;
            }
        }
    };
    /**
     * A 16-character key made once per instance: it is RSA-wrapped into paramKey, encrypts
     * paramStr, and decrypts the reply data, so a reply can only be read with the same instance's
     * key.
     */
    private String randomKey = EncryptUtils.getRandomStr(16);

    private CarrierServiceImpl() {
    }

    /**
     * URL-encodes a value as UTF-8; on failure it logs and returns an empty string, so the query
     * is still built, just with that parameter empty.
     */
    private static String encodeParam(String currentvalue) {
        String encodevalue = "";
        try {
            return URLEncoder.encode(currentvalue, "utf-8");
        } catch (Throwable e) {
            AliUserLog.e("CarrierServiceImpl", "getEncodevalue error;currentvalue = " + currentvalue, e);
            return encodevalue;
        }
    }

    /**
     * Reads the whole body line by line and joins the lines without separators, so newlines are
     * dropped; any read error gives null, which callers treat like an empty body.
     */
    private static String readResponseBody(URLConnection connection) {
        String line = null;
        try {
            StringBuilder rsBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                rsBuilder.append(line);
            }
            reader.close();
            return rsBuilder.toString();
        } catch (Throwable e) {
            AliUserLog.w("CarrierServiceImpl", "getReponseData error", e);
            return null;
        }
    }

    /**
     * Follows one redirect URL: only a URL whose host matches the allow list is fetched with
     * doGet, while an empty or rejected URL yields null and logs behavior events. A fetched URL
     * that answers 302 comes back here, so a chain is followed until a rejected host, an error or
     * a non-302 reply.
     */
    private String handleRedirect(String res) {
        AliUserLog.d("CarrierServiceImpl", "processRedirectUrl res:" + res);
        if (!TextUtils.isEmpty(res)) {
            // only follow redirect urls from the white list
            if (isWhiteListedHost(res, "www.cmpassport.com", "", "")) {
                try {
                    return doGet(res);
                } catch (Exception e) {
                    AliUserLog.e("CarrierServiceImpl", e);
                    return null;
                }
            }
            AliUserLog.d("CarrierServiceImpl", "isInRedirectUrlWhiteList flase:" + res);
            LogAgent.logBehaviorEvent("", "zccarriernotinwhitelist", null, null, null, null);
        }
        Map<String, String> logTrack = new HashMap();
        logTrack.put("reason", "302 url empty");
        LogAgent.logBehaviorEvent("", "zccarriertaskresult", null, null, null, logTrack);
        return null;
    }

    /**
     * Parses the URL and compares its host case-insensitively with each non-empty entry; a
     * malformed URL or empty host never matches. For example host Example.com matches entry
     * example.com, but sub.example.com does not.
     */
    private static boolean isWhiteListedHost(String url, String... hosts) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            return false;
        }
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String allowed : hosts) {
            if (!TextUtils.isEmpty(allowed) && allowed.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a GET and maps the reply: a 200 whose JSON result is 0 has its data decrypted into the
     * access code, a 302 hands the Location header to handleRedirect, and any other status or
     * error leaves null.
     */
    private String doGet(String url) {
        String accessCode = null;
        AliUserLog.d("CarrierServiceImpl", "doGet:" + url);
        try {
            HttpURLConnection connection = openConnection2(url);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.connect();
            int resultCode = connection.getResponseCode();
            if (200 == resultCode) {
                AliUserLog.d("CarrierServiceImpl", "doGet-200");
                String res = readResponseBody(connection);
                AliUserLog.d("CarrierServiceImpl", "processRedirectRes res:" + res);
                if (!TextUtils.isEmpty(res)) {
                    JSONObject jsonObject = JSON.parseObject(res);
                    // A missing result field makes getInteger return null and the unboxing throw,
                    // which the Throwable catch turns into a null result.
                    if (jsonObject.getInteger("result").intValue() == 0) {
                        accessCode = decryptAccessCode(jsonObject.getString("data"));
                    }
                }
            } else if (302 == resultCode) {
                AliUserLog.d("CarrierServiceImpl", "doGet-302");
                // Recursion point: the redirected request is checked against the allow list again
                // before it is fetched.
                accessCode = handleRedirect(connection.getHeaderField("location"));
            }
        } catch (ProtocolException e) {
            AliUserLog.w("CarrierServiceImpl", "doGet ProtocolException ", e);
        } catch (IOException e2) {
            AliUserLog.w("CarrierServiceImpl", "doGet IOException ", e2);
        } catch (Throwable e3) {
            AliUserLog.w("CarrierServiceImpl", e3);
        }
        return accessCode;
    }

    /**
     * Automatic redirects are turned off so 302 replies reach the callers, which follow only
     * allow-listed hosts; the timeouts come from setTimeOut, and zero means no limit for
     * HttpURLConnection.
     */
    private HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(this.readTimeout);
        connection.setConnectTimeout(this.connectTimeout);
        connection.setRequestProperty("accept", "*/*");
        connection.setRequestProperty("connection", "Keep-Alive");
        connection.setRequestProperty("Charset", "UTF-8");
        connection.addRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2.8) Firefox/3.6.8");
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    /**
     * Takes decrypted redirect JSON that holds a urls array and tries each URL in order, returning
     * the first non-empty access code. Empty input gives an empty string, while no success or a
     * parse error gives null.
     */
    private String processRedirectData(String data) {
        String str = "CarrierServiceImpl";
        String str2 = "processRedirectUrlData：";
        String str3 = null;
        try {
            AliUserLog.d(str, str2 + data);
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            JSONArray urls = JSON.parseObject(data).getJSONArray("urls");
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                String response = handleRedirect(urls.getString(i));
                if (!TextUtils.isEmpty(response)) {
                    return response;
                }
            }
        } catch (Throwable th) {
          AliUserLog.d("CarrierServiceImpl", "processRedirectData error");
        }
        return str3;
    }

    /**
     * Decrypts the data with randomKey and reads accessCode from the resulting JSON; empty input
     * or a null parse result gives null, and the log masks the code.
     */
    private String decryptAccessCode(String encryptedCode) {
        String accessCode = null;
        if (!TextUtils.isEmpty(encryptedCode)) {
            JSONObject codeJSON = JSON.parseObject(EncryptUtils.decryptByAes(encryptedCode, this.randomKey));
            if (codeJSON != null) {
                accessCode = codeJSON.getString("accessCode");
            }
        }
        AliUserLog.d("CarrierServiceImpl", "getDecryptCode code:" + (accessCode != null ? "***" : null));
        return accessCode;
    }

    /**
     * Synchronizing on the class makes concurrent first calls share one instance.
     */
    public static CarrierService getInstance() {
        CarrierService carrierService;
        synchronized (CarrierServiceImpl.class) {
            if (instance == null) {
                instance = new CarrierServiceImpl();
            }
            carrierService = instance;
        }
        return carrierService;
    }

    /**
     * Each call makes a new single-thread executor to run the callable, and get waits up to
     * taskTimeout ms. On timeout, interruption or failure, the task is cancelled with
     * interruption, a timeout event is logged and null is returned; the executor is shut down on
     * both paths.
     */
    public String asyncGetAccessCodeTimeout() {
        FutureTask futureTask = new FutureTask(this.callable);
        ExecutorService service = Executors.newSingleThreadExecutor();
        service.execute(futureTask);
        String str = "CarrierServiceImpl";
        LoggerFactory.getTraceLogger().debug(str, "getResultTimeout executed");
        String accessCode = null;
        try {
            accessCode = (String) futureTask.get((long) this.taskTimeout, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            try {
                futureTask.cancel(true);
                LoggerFactory.getTraceLogger().warn(str, th);
                LogAgent.logBehaviorEvent("", "zccarriertasktimeout", null, null, null, null);
            } finally {
                service.shutdown();
            }
            return null;
        }
        service.shutdown();
        return accessCode;
    }

    /**
     * Signs paramKey, paramStr and version with HMAC-SHA1 using appSecret and sends every field as
     * a query parameter of a POST. It then acts on the status: 200 parses the JSON body, 302
     * follows Location, and any other status is logged.
     */
    public String getCarrierAccessCode() {
        String accessCode = null;
        AliUserLog.d("CarrierServiceImpl", "getCarrierAccessCode begin");
        HttpURLConnection connection = null;
        try {
            CarrierRequestInfo requestInfo = new CarrierRequestInfo();
            requestInfo.clientId = "";
            requestInfo.clientType = "30100";
            requestInfo.format = "json";
            requestInfo.version = "";
            requestInfo.paramKey = EncryptUtils.encryptByRsa(this.randomKey, "");
            // The current timestamp makes paramStr differ between calls even with the same key.
            requestInfo.paramStr = EncryptUtils.encryptByAes("timestamp=" + System.currentTimeMillis() + "&bussinessType=qh", this.randomKey);
            requestInfo.sign = EncryptUtils.getHmacSHA1("" + requestInfo.paramKey + requestInfo.paramStr + requestInfo.version, this.appSecret);
            String stringBuilder = "clientId=YOUR_CLIENT_ID|clientType=30100|format=json|version=v1.5|paramKey=" + requestInfo.paramKey + "|paramStr = " + requestInfo.paramStr + "|sign=" + requestInfo.sign;
            AliUserLog.d("CarrierServiceImpl", stringBuilder);
            StringBuilder urlBuilder = new StringBuilder();
            // Every value goes through encodeParam before being joined into the query string.
            urlBuilder.append("http://open.e.189.cn/openapi/networkauth/preGetMobile.do" + "?clientId=" + encodeParam(requestInfo.clientId) + "&clientType=" + encodeParam(requestInfo.clientType) + "&format=" + encodeParam(requestInfo.format) + "&version=" + encodeParam(requestInfo.version) + "&paramKey=" + encodeParam(requestInfo.paramKey) + "&paramStr=" + encodeParam(requestInfo.paramStr) + "&sign=" + encodeParam(requestInfo.sign));
            connection = openConnection2(urlBuilder.toString());
            connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                String accessCode2;
                connection.setDoInput(true);
                connection.setUseCaches(false);
                // getResponseCode connects and sends the request implicitly; no body is written,
                // so all the data travels in the URL.
                int resultCode = connection.getResponseCode();
                Map<String, String> logTrack;
                if (200 == resultCode) {
                    AliUserLog.d("CarrierServiceImpl", "getCarrierAccessCode 200");
                    String res = readResponseBody(connection);
                    AliUserLog.d("CarrierServiceImpl", "processNormalRes res:" + res);
                    logTrack = new HashMap();
                    if (TextUtils.isEmpty(res)) {
                        logTrack.put("reason", "response is empty");
                        LogAgent.logBehaviorEvent("", "zccarriertaskresult", null, null, null, logTrack);
                    } else {
                        JSONObject jsonObject = JSON.parseObject(res);
                        // Result 0 means the data is the encrypted access code, 30002 means it
                        // decrypts to redirect JSON for processRedirectData, and any other value
                        // logs the whole response and gives null.
                        if (jsonObject.getInteger("result").intValue() == 0) {
                            accessCode2 = decryptAccessCode(jsonObject.getString("data"));
                        } else if (30002 == jsonObject.getInteger("result").intValue()) {
                            // the data holds the redirect urls to follow
                            String encryptedCode = jsonObject.getString("data");
                            String redirectData = null;
                            if (!TextUtils.isEmpty(encryptedCode)) {
                                redirectData = EncryptUtils.decryptByAes(encryptedCode, this.randomKey);
                            }
                            accessCode2 = processRedirectData(redirectData);

                        } else {
                            logTrack.put("reason", "response=" + res);
                            LogAgent.logBehaviorEvent("", "zccarriertaskresult", null, null, null, logTrack);
                            accessCode2 = null;
                        }
                        accessCode = accessCode2;
                    }
                } else if (302 == resultCode) {
                    AliUserLog.d("CarrierServiceImpl", "getCarrierAccessCode 302");
                    accessCode = handleRedirect(connection.getHeaderField("location"));
                } else {
                    logTrack = new HashMap();
                    logTrack.put("reason", "resultCode=" + resultCode);
                    LogAgent.logBehaviorEvent("", "zccarriertaskresult", null, null, null, logTrack);
                    AliUserLog.d("CarrierServiceImpl", "getCarrierAccessCode resultCode = " + resultCode);
                }
        } catch (ProtocolException e) {
            AliUserLog.w("CarrierServiceImpl", "getCarrierAccessCode ProtocolException ", e);
        } catch (IOException e) {
            AliUserLog.w("CarrierServiceImpl", "getCarrierAccessCode IOException ", e);
        } catch (Throwable e) {
            AliUserLog.w("CarrierServiceImpl", "getCarrierAccessCode Throwable ", e);
        } finally {
            // The disconnect runs on every outcome, including exceptions, and the final log masks
            // the code.
            if (connection != null) {
                connection.disconnect();
            }
            AliUserLog.d("CarrierServiceImpl", "accesscode = " + (accessCode != null ? "***" : null));
        }
        return accessCode;
    }

    public void setCarrierAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Non-positive arguments fall back to defaults of 8000 ms for the task and 3000 ms for connect
     * and read. Example: setTimeOut(0, 5000, -1) gives task 8000, connect 5000, read 3000.
     */
    public void setTimeOut(int taskTimeOut, int connTimeOut, int readTimeOut) {
        int i = 8000;
        this.connectTimeout = connTimeOut > 0 ? connTimeOut : 3000;
        this.readTimeout = readTimeOut > 0 ? readTimeOut : 3000;
        if (taskTimeOut > 0) {
            i = taskTimeOut;
        }
        this.taskTimeout = i;
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(this.taskTimeout);
        objArr[1] = Integer.valueOf(this.connectTimeout);
        objArr[2] = Integer.valueOf(this.readTimeout);
        AliUserLog.d("CarrierServiceImpl", String.format("setTimeOut, mTaskTimeOut:%s, mConnTimeOut:%s, mReadTimeOut:%s", objArr));
    }
}
