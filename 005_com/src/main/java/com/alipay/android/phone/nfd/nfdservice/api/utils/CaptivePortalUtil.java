/*
 * Decides whether the current network sits behind a captive portal by sending an HTTP GET to a
 * fixed probe URL with redirect following turned off, then reading the answer. isCaptivePortal()
 * builds the URL from getWalledGardenIp() and times the check. Its one-argument overload retries
 * up to three times and classifies the status and body. getCaptiveRspCode() makes a single request
 * and returns only the status code. Both request paths run the same inlined traffic-monitoring
 * step, which uses the static join-point parts built in the static initializer and can refuse a
 * call before it is sent.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

import android.net.http.AndroidHttpClient;
import android.text.TextUtils;

import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.ClientMonitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.InetAddress;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CaptivePortalUtil {
    /**
     * Browser-style value sent as the User-Agent header by isCaptivePortal(String); that header
     * uses the same literal.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 4.4.4; Nexus 5 Build/KTU84P) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36";
    /**
     * Marker searched for line by line in a 200 response body; finding it means the probe reached
     * the expected server, so the network is not treated as a portal.
     */
    public static final String WIFI_SUCCESS_TAG = "AlipayWifiSuccess";
    private static final boolean DBG = false;
    private static final String DEFAULT_WALLED_GARDEN_HOST_NAME = "walledgarden.example";
    private static final String DEFAULT_WALLED_GARDEN_IP = "203.0.113.10";
    private static final String DEFAULT_WALLED_GARDEN_PATH = "/go/chn/common/network-status.php";
    private static final String TAG = "nfdservice.CaptivePortalUtil";
    /**
     * Matches the 10000 ms connect and read timeouts that both request methods set as literals.
     */
    public static final int WALLED_GARDEN_SOCKET_TIMEOUT_MS = 10000;
    public static InetAddress CURRENT_WALLED_GARDEN_ADDRESS = null;
    /**
     * Set once in the static initializer and passed to Factory.makeJP on every attempt in
     * isCaptivePortal(String).
     */
    private static final JoinPoint.StaticPart PORTAL_CHECK_EXECUTE_PART;
    private static final JoinPoint.StaticPart RSP_CODE_EXECUTE_PART;

    public CaptivePortalUtil() {
    }

    public static String getWalledGardenIp() {
        return "walledgarden.example" + "/go/chn/common/network-status.php";
    }

    /**
     * Measures wall-clock time around the check and logs the URL and the elapsed milliseconds in a
     * finally block, so the log line is written whether the check returns or throws.
     */
    public static boolean isCaptivePortal() {
        long startTime = System.currentTimeMillis();
        String url = "http://" + getWalledGardenIp();
        try {
            return isCaptivePortal(url);
        } finally {
            LoggerFactory.getTraceLogger().debug("nfdservice.CaptivePortalUtil", "mUrl=[" + url + "] cost=[" + (System.currentTimeMillis() - startTime) + "]");
        }
    }

    /**
     * Returns true for a 302, for a 200 whose body lacks WIFI_SUCCESS_TAG, or after the third
     * failed attempt; returns false for any other status, for a body containing the tag, for a
     * "connection refused" error, or when interrupted while waiting to retry.
     */
    public static boolean isCaptivePortal(String url) {
        int retryCount = 0;

        // The loop ends only through a return or the break on interrupt, because retryCount rises
        // only in the catch block, and that block returns true once the count reaches 3.
        while (retryCount < 3) {
            BufferedReader reader = null;
            AndroidHttpClient client = null;
            HttpGet get = null;

            try {
                // Each attempt gets a new client, and the finally block closes it even when the
                // try block returns early.
                client = AndroidHttpClient.newInstance("android");
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
                HttpConnectionParams.setSoTimeout(client.getParams(), 10000);
                get = new HttpGet(url);
                get.setHeader("User-Agent", "Mozilla/5.0 (Linux; Android 4.4.4; Nexus 5 Build/KTU84P) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36");
                HttpParams params = new BasicHttpParams();
                // Redirect following is off so that a 302 reaches the status check below instead
                // of being followed to its target.
                params.setParameter("http.protocol.handle-redirects", false);
                get.setParams(params);

                // Traffic monitoring around the HttpClient.execute() call
                JoinPoint point = Factory.makeJP(PORTAL_CHECK_EXECUTE_PART, null, client, get);
                Monitor.aspectOf();
                // With this=null, target=client and the single argument get, getArgs() yields
                // [get], so args[0] is the HttpGet and the args[1] branch is not taken here.
                Object[] args = point.getArgs();
                String requestUrl = "n/a";
                String host = null;
                long requestLength = -1L;
                if (args != null) {
                    HttpRequest request = null;
                    if (args.length > 0 && args[0] != null && args[0] instanceof HttpRequest) {
                        request = (HttpRequest) args[0];
                    } else if (args.length > 1 && args[1] != null && args[1] instanceof HttpRequest) {
                        request = (HttpRequest) args[1];
                    }

                    if (request != null) {
                        // This request sets no operationType or Host header, so requestUrl stays
                        // the bare URI and host stays null; because it is a GET, requestLength
                        // stays -1.
                        if (request.getRequestLine() != null) {
                            requestUrl = request.getRequestLine().getUri();
                            Header operationHeader = request.getFirstHeader("operationType");
                            if (operationHeader != null && operationHeader.getValue() != null) {
                                requestUrl = requestUrl + "#" + operationHeader.getValue();
                            }
                        }

                        Header hostHeader = request.getFirstHeader("Host");
                        if (hostHeader != null) {
                            host = hostHeader.getValue();
                        }

                        if (request instanceof HttpPost) {
                            HttpEntity requestEntity = ((HttpPost) request).getEntity();
                            if (requestEntity != null) {
                                requestLength = requestEntity.getContentLength();
                            }
                        }
                    } else {
                        LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
                    }
                }

                LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " + requestUrl + " at: " + point.getStaticPart().getSourceLocation());
                // A refusal throws InterruptedIOException before any network traffic; the catch
                // below treats it like any other failure, so three refusals in a row end in true.
                if (!ClientMonitor.getInstance().isTraficConsumeAccept(requestUrl)) {
                    throw new InterruptedIOException("trafic beyond limit");
                }

                Object result = client.execute(get);
                long responseLength = -1L;
                if (result != null) {
                    if (result instanceof HttpResponse) {
                        HttpEntity responseEntity = ((HttpResponse) result).getEntity();
                        if (responseEntity != null) {
                            responseLength = responseEntity.getContentLength();
                        }
                    } else {
                        LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + result.getClass().getName());
                    }
                }
                // Records the exchange; -1 means a length is unknown, and getContentLength() also
                // reports a negative value when the server sends no length.
                ClientMonitor.getInstance().noteTraficConsume(host, requestUrl, requestLength, responseLength);

                HttpResponse response = (HttpResponse) result;
                // A 302 counts as a portal because redirects are not followed; any other non-200
                // status, such as 404 or 500, counts as no portal.
                if (response.getStatusLine().getStatusCode() == 302) {
                    return true;
                }
                if (response.getStatusLine().getStatusCode() != 200) {
                    return false;
                }

                reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                String line;
                // Stops at the first line that contains the tag; a 200 body that never contains it
                // falls through to return true.
                while ((line = reader.readLine()) != null) {
                    if (line.contains("AlipayWifiSuccess")) {
                        LoggerFactory.getTraceLogger().debug("nfdservice.CaptivePortalUtil", "find WIFI_SUCCESS_TAG ===================");
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                // TextUtils.isEmpty guards against a null message; a message such as "Connection
                // refused" lowercases to a match and returns false at once, with no retry.
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().toLowerCase().contains("connection refused")) {
                    return false;
                }

                // Trace: failures on attempts one and two each sleep 500 ms and loop again; the
                // third failure returns true. The worst case is three attempts, each with up to 10
                // s to connect and 10 s to read, plus 1 s of sleeping.
                ++retryCount;
                if (retryCount >= 3) {
                    LoggerFactory.getTraceLogger().error("nfdservice.CaptivePortalUtil", "isCaptivePortal Exception, maybe portal", e);
                    return true;
                }

                LoggerFactory.getTraceLogger().debug("nfdservice.CaptivePortalUtil", "isCaptivePortal retry ,count = " + retryCount);

                try {
                    Thread.sleep(500L);
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag for the caller; the break then reaches the final
                    // return false after the finally block has released this attempt's resources.
                    Thread.currentThread().interrupt();
                    break;
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                        LoggerFactory.getTraceLogger().error("nfdservice.CaptivePortalUtil", "close rd exception", closeError);
                    }
                }

                // Aborting the request before closing the client releases the connection even when
                // the body was not fully read, as happens when the tag is found early.
                if (get != null) {
                    get.abort();
                }

                if (client != null) {
                    client.close();
                }
            }
        }

        return false;
    }

    static {
        // Builds both static parts once, at class load; they describe the same
        // AndroidHttpClient.execute(HttpUriRequest) signature and differ only in their last
        // argument.
        Factory factory = new Factory("CaptivePortalUtil.java", CaptivePortalUtil.class);
        PORTAL_CHECK_EXECUTE_PART = factory.makeSJP("method-call", factory.makeMethodSig("1", "execute", "android.net.http.AndroidHttpClient", "org.apache.http.client.methods.HttpUriRequest", "request", "java.io.IOException", "org.apache.http.HttpResponse"), 101);
        RSP_CODE_EXECUTE_PART = factory.makeSJP("method-call", factory.makeMethodSig("1", "execute", "android.net.http.AndroidHttpClient", "org.apache.http.client.methods.HttpUriRequest", "request", "java.io.IOException", "org.apache.http.HttpResponse"), 189);
    }

    /**
     * Makes a single attempt, with no retry and no User-Agent header. Because redirects are off, a
     * 302 is returned as 302. Any exception, including a traffic-limit refusal, yields -1.
     */
    public static int getCaptiveRspCode() {
        String walledGardenIp = getWalledGardenIp();
        String url = "http://" + walledGardenIp;
        AndroidHttpClient client = null;
        HttpGet get = null;

        try {
            client = AndroidHttpClient.newInstance("android");
            HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
            HttpConnectionParams.setSoTimeout(client.getParams(), 10000);
            get = new HttpGet(url);

            HttpParams params = new BasicHttpParams();
            params.setParameter("http.protocol.handle-redirects", false);
            get.setParams(params);

            // Traffic monitoring around the HttpClient.execute() call
            JoinPoint point = Factory.makeJP(RSP_CODE_EXECUTE_PART, null, client, get);
            Monitor.aspectOf();
            // As in isCaptivePortal(String), args is [get], so request is the HttpGet, host stays
            // null and requestLength stays -1.
            Object[] args = point.getArgs();
            String requestUrl = "n/a";
            String host = null;
            long requestLength = -1L;
            if (args != null) {
                HttpRequest request = null;
                if (args.length > 0 && args[0] != null && args[0] instanceof HttpRequest) {
                    request = (HttpRequest) args[0];
                } else if (args.length > 1 && args[1] != null && args[1] instanceof HttpRequest) {
                    request = (HttpRequest) args[1];
                }

                if (request != null) {
                    if (request.getRequestLine() != null) {
                        requestUrl = request.getRequestLine().getUri();
                        Header operationHeader = request.getFirstHeader("operationType");
                        if (operationHeader != null && operationHeader.getValue() != null) {
                            requestUrl = requestUrl + "#" + operationHeader.getValue();
                        }
                    }

                    Header hostHeader = request.getFirstHeader("Host");
                    if (hostHeader != null) {
                        host = hostHeader.getValue();
                    }

                    if (request instanceof HttpPost) {
                        HttpEntity requestEntity = ((HttpPost) request).getEntity();
                        if (requestEntity != null) {
                            requestLength = requestEntity.getContentLength();
                        }
                    }
                } else {
                    LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
                }
            }

            LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " + requestUrl + " at: " + point.getStaticPart().getSourceLocation());
            if (!ClientMonitor.getInstance().isTraficConsumeAccept(requestUrl)) {
                throw new InterruptedIOException("trafic beyond limit");
            }

            Object result = client.execute(get);
            long responseLength = -1L;
            if (result != null) {
                if (result instanceof HttpResponse) {
                    HttpEntity responseEntity = ((HttpResponse) result).getEntity();
                    if (responseEntity != null) {
                        responseLength = responseEntity.getContentLength();
                    }
                } else {
                    LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + result.getClass().getName());
                }
            }
            ClientMonitor.getInstance().noteTraficConsume(host, requestUrl, requestLength, responseLength);

            // The cast and getStatusLine() run inside the try block, so any exception they throw
            // also leads to the -1 result.
            return ((HttpResponse) result).getStatusLine().getStatusCode();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("nfdservice.CaptivePortalUtil", "getCaptiveRspCode Exception, maybe portal", e);
            return -1;
        } finally {
            // Runs after either return, so the connection is released and the client closed
            // whether the code or -1 is returned.
            if (get != null) {
                get.abort();
            }

            if (client != null) {
                client.close();
            }
        }
    }
}
