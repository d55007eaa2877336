package com.alipay.mobile.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.NFCService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone's NFC for the wallet: the reader state, the wallet's own NFC entry (the NFCEntry
 * component, on unless disabled), foreground dispatch to the page in front, and IsoDep links to
 * tags, each kept under the key the page chose. A link error is thrown to the caller, which
 * reports failure.
 */
public class NFCServiceImpl extends NFCService {
    private static final String TAG = "NFCService";
    private static final String NFC_ENTRY = "com.alipay.mobile.nfc.ui.NFCEntry";

    private final Map<String, IsoDep> links = new HashMap<String, IsoDep>();

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        synchronized (links) {
            for (String key : links.keySet().toArray(new String[0])) {
                close(key);
            }
        }
    }

    @Override
    public boolean hasFeatureNfc(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    @Override
    public boolean isNfcEnable(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean isAlipayNfcEnable(Activity activity) {
        ComponentName entry = new ComponentName(activity, NFC_ENTRY);
        return activity.getPackageManager().getComponentEnabledSetting(entry)
                != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    @Override
    public void enableAlipayNfc(Activity activity) {
        ComponentName entry = new ComponentName(activity, NFC_ENTRY);
        activity.getPackageManager().setComponentEnabledSetting(entry,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void enableForegroundDispatch(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            return;
        }
        // Tags come back to the page itself, through onNewIntent.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    @Override
    public void disableForegroundDispatch(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /** Keeps an IsoDep link to the tag in extras (NfcAdapter.EXTRA_TAG) under key. */
    @Override
    public void preLoad(String key, Bundle extras) {
        Tag tag = extras == null ? null : (Tag) extras.getParcelable(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        if (isoDep == null) {
            throw new IllegalArgumentException("no IsoDep tag for " + key);
        }
        synchronized (links) {
            close(key);
            links.put(key, isoDep);
        }
    }

    @Override
    public void connect(String key) {
        IsoDep isoDep = link(key);
        try {
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
        } catch (IOException e) {
            throw new IllegalStateException("connect failed: " + key, e);
        }
    }

    @Override
    public boolean isConnected(String key) {
        IsoDep isoDep;
        synchronized (links) {
            isoDep = links.get(key);
        }
        return isoDep != null && isoDep.isConnected();
    }

    @Override
    public byte[] processCommandApdu(String key, byte[] command) {
        try {
            return link(key).transceive(command);
        } catch (IOException e) {
            throw new IllegalStateException("transceive failed: " + key, e);
        }
    }

    @Override
    public void close(String key) {
        IsoDep isoDep;
        synchronized (links) {
            isoDep = links.remove(key);
        }
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
    }

    private IsoDep link(String key) {
        IsoDep isoDep;
        synchronized (links) {
            isoDep = links.get(key);
        }
        if (isoDep == null) {
            throw new IllegalStateException("no tag for " + key);
        }
        return isoDep;
    }
}
