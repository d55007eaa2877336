/*
 * Keeps a registry of tag processors keyed by four-part "filter#tech#app#biz" strings, plus a
 * package-to-certificate white list, both in concurrent maps shared through a lazily created
 * singleton. loadBizProcessor(Bundle) first resolves an NfcType through an NFC adapter, picked by
 * whether the extras hold NDEF messages. It then collects every key whose four parts each equal
 * the type's part (ignoring case) or are "*". Finally it sorts them with NfcType ordering and
 * returns the first processor.
 */
package com.alipay.mobile.nfc.biz.processor;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.adapter.NFCAdapterManager;
import com.alipay.mobile.nfc.info.NfcType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCBizProcessorManager {

    /**
     * a double-array structure is used.
     */
    private final String[][] bizProcessorEntity = {};

    /**
     * bestMatched processor can be come out of the multi-values.
     */
    private final Map<String, NFCBizProcessor> nfcProcessorMap;
    /**
     * Maps package name to certificate string; nothing in this class reads it apart from handing
     * it out through getWhiteList.
     */
    private final Map<String, String> whiteListMap;
    private static String TAG = "NFC/BizProcessorManager";
    private static NFCBizProcessorManager sInstance;

    /**
     * Keys reach the map only through registerBizProcessor, which rejects unparsable ones, so
     * parse never yields null here and compareTo has a receiver.
     */
    private final Comparator<Map.Entry<String, NFCBizProcessor>> bizProcComparator = new Comparator<Map.Entry<String, NFCBizProcessor>>() {
        @Override
        public int compare(Map.Entry<String, NFCBizProcessor> proc1,
                           Map.Entry<String, NFCBizProcessor> proc2) {
            NfcType nfcType1 = parse(proc1.getKey());
            NfcType nfcType2 = parse(proc2.getKey());

            return nfcType1.compareTo(nfcType2);
        }
    };

    private NFCBizProcessorManager() {
        nfcProcessorMap = new ConcurrentHashMap<String, NFCBizProcessor>();
        whiteListMap = new ConcurrentHashMap<String, String>();
        registerBizProcessorStatic();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Every call takes the class lock, so concurrent first calls still build a single instance.
     */
    public static NFCBizProcessorManager getInstance() {
        synchronized (NFCBizProcessorManager.class) {
            if (sInstance == null) {
                sInstance = new NFCBizProcessorManager();
            }

            return sInstance;
        }
    }

    /**
     * Returns null for a null or empty string or any part count other than four; split drops
     * trailing empty parts, so "card#IsoDep##" gives two parts and null, while
     * "card#IsoDep#*#beijing" gives a full NfcType.
     */
    final NfcType parse(String bizType) {
        NfcType nfcType = null;
        if (!TextUtils.isEmpty(bizType)) {
            String[] entries = bizType.split("#");
            if (entries.length == 4) {
                nfcType = new NfcType(entries[0], entries[1], entries[2], entries[3]);
            }
        }
        return nfcType;
    }

    private NfcType parseNfcType(Bundle config) {
        Parcelable[] ndefMessages = config.getParcelableArray(NfcAdapter.EXTRA_NDEF_MESSAGES);
        String adapterName;
        // tags carrying NDEF messages go to the NDEF adapter, all others to the PBOC adapter
        if (ndefMessages == null || ndefMessages.length == 0) {
            adapterName = "PBOC";
        } else {
            adapterName = "NDEF";
        }

        // Any exception thrown here, including from a null config, becomes a null type in
        // loadNfcType.
        return NFCAdapterManager.getInstance().getAdapter(adapterName).preLoad(config);
    }

    private void registerBizProcessorStatic() {
        for (String[] bizProcInfo : bizProcessorEntity) {
            String bizType = bizProcInfo[0];
            String procName = bizProcInfo[1];

            try {
                Class procClass = Class.forName(procName);
                // An instance whose key fails validation throws inside registerBizProcessor and is
                // skipped by the catch like a class that cannot be loaded.
                registerBizProcessor(bizType, (NFCBizProcessor) procClass.newInstance());

            } catch (Exception e) {
                // processors that cannot be created are skipped
            }
        }
    }

    /**
     * A null type yields an empty list; for type card#IsoDep#A0#beijing, keys "card#*#*#*" and
     * "*#IsoDep#*#beijing" match but "card#IsoDep#*#wuhan" does not.
     */
    public List<Map.Entry<String, NFCBizProcessor>> getBaseBusinessProcessor(NfcType nfcType) {
        List<Map.Entry<String, NFCBizProcessor>> bizProcessors = new ArrayList<Map.Entry<String, NFCBizProcessor>>();

        if (null != nfcType) {
            for (Map.Entry<String, NFCBizProcessor> processorEntry : nfcProcessorMap.entrySet()) {
                String[] entries = processorEntry.getKey().split("#");

                if (entries.length == 4) {
                    String filterId = entries[0];

                    if (filterId.equals("*") || filterId.equalsIgnoreCase(nfcType.getFilterId())) {
                        String techId = entries[1];

                        if (techId.equals("*") || techId.equalsIgnoreCase(nfcType.getTechId())) {
                            String appId = entries[2];

                            if (appId.equals("*") || appId.equalsIgnoreCase(nfcType.getAppId())) {
                                String bizId = entries[3];

                                if (bizId.equals("*") || bizId.equalsIgnoreCase(nfcType.getBizId())) {
                                    bizProcessors.add(processorEntry);
                                }
                            }
                        }
                    }
                }
            }
        }

        return bizProcessors;
    }

    /**
     * Returns the live map, so callers' changes alter the registry itself.
     */
    public Map<String, String> getWhiteList() {
        return whiteListMap;
    }

    /**
     * Resolves the NFC type from the given extras and loads the best matched processor.
     */
    public NFCBizProcessor loadBizProcessor(Bundle config) {
        NFCBizProcessor nfcBizProcessor = null;
        // A type that cannot be resolved comes back null, which matches nothing, so the result is
        // then null.
        NfcType nfcType = loadNfcType(config);

        nfcBizProcessor = loadBizProcessor(nfcType);

        return nfcBizProcessor;
    }

    public NFCBizProcessor loadBizProcessor(NfcType nfcType) {
        List<Map.Entry<String, NFCBizProcessor>> bizProcessors = getBaseBusinessProcessor(nfcType);

        if (null != bizProcessors && bizProcessors.size() != 0) {
            // Ordering follows the first differing part only: "card#*#*#*" sorts before
            // "*#IsoDep#*#beijing" because compare("card", "*") returns -1, even though the second
            // key has more concrete parts.
            Collections.sort(bizProcessors, bizProcComparator);
            // use the best matched one.
            return bizProcessors.get(0).getValue();
        }

        return null;
    }

    public NfcType loadNfcType(Bundle config) {

        try {
            return parseNfcType(config);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A valid key replaces any processor already stored under the same string; ConcurrentHashMap
     * refuses a null processor.
     */
    public void registerBizProcessor(String bizType, NFCBizProcessor processor) {
        if (null == parse(bizType)) {
            throw new RuntimeException("invalid biz type value!");
        }

        nfcProcessorMap.put(bizType, processor);
    }

    public void registerWhiteList(String packageName, String certStr) {
        // Null or empty inputs are ignored silently; a repeat package name replaces its
        // certificate.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(certStr)) {
            whiteListMap.put(packageName, certStr);
        }
    }

    public void unregisterBizProcessor(String bizType) {
        // Removing an absent key does nothing.
        nfcProcessorMap.remove(bizType);
    }

    public void unregisterWhiteList(String packageName) {
        whiteListMap.remove(packageName);
    }
}
