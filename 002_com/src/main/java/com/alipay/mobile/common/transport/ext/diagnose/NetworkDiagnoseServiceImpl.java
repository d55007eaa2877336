package com.alipay.mobile.common.transport.ext.diagnose;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the diagnosis on its own thread in three steps: is there a network, does the gateway's
 * host resolve, does the gateway answer over HTTP. The first failing step ends the run with its
 * result code; a cancelled run reports nothing more.
 */
public class NetworkDiagnoseServiceImpl implements NetworkDiagnoseService {
    private static final String TAG = "NetworkDiagnose";

    public static final int RESULT_NO_NETWORK = 1;
    public static final int RESULT_DNS_FAIL = 2;
    public static final int RESULT_CONNECT_FAIL = 3;
    public static final int RESULT_SUCCESS = 4;

    private static final int TIMEOUT = 15000;

    private final List<NetworkDiagnoseListener> listeners = new CopyOnWriteArrayList<NetworkDiagnoseListener>();
    private volatile boolean canceled;
    private Thread worker;

    private Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    @Override
    public boolean isCanDiagnose() {
        return getContext() != null;
    }

    @Override
    public synchronized void startDiagnose() {
        canceled = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                diagnose();
            }
        }, TAG);
        worker.start();
    }

    @Override
    public synchronized void cancel() {
        canceled = true;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    @Override
    public void addDiagnoseListener(NetworkDiagnoseListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeDiagnoseListener(NetworkDiagnoseListener listener) {
        listeners.remove(listener);
    }

    private void diagnose() {
        Context context = getContext();
        notifyProgress("Checking the network connection", 10, 0);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            finish("No network connection", RESULT_NO_NETWORK);
            return;
        }
        String gwUrl = ReadSettingServerUrl.getInstance().getGWFURL(context);
        String host;
        try {
            host = new URL(gwUrl).getHost();
            notifyProgress("Resolving " + host, 40, 0);
            InetAddress.getAllByName(host);
        } catch (IOException e) {
            LogCatUtil.warn(TAG, e);
            finish("The gateway's address does not resolve", RESULT_DNS_FAIL);
            return;
        }
        if (canceled) {
            return;
        }
        notifyProgress("Connecting to " + host, 70, 0);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(gwUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            LogCatUtil.info(TAG, "gateway answered " + connection.getResponseCode());
        } catch (IOException e) {
            LogCatUtil.warn(TAG, e);
            finish("The gateway does not answer", RESULT_CONNECT_FAIL);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        finish("The network works", RESULT_SUCCESS);
    }

    private void finish(String info, int result) {
        notifyProgress(info, 100, result);
    }

    private void notifyProgress(String info, int progress, int result) {
        if (canceled) {
            return;
        }
        for (NetworkDiagnoseListener listener : listeners) {
            listener.updateProgress(info, progress, result);
        }
    }
}
