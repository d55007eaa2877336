/*
 * Keeps a process-wide registry of NFCBizProcessor instances keyed by "filter#tech#app#biz"
 * pattern strings. It also keeps a white list that maps an app id to a string of allowed entries,
 * and TagProcessor reads it. loadNfcType turns a tag bundle into an NfcType.
 * getBaseBusinessProcessor collects every registered entry whose four fields equal the type's
 * fields, ignoring case, or are "*". loadBizProcessor sorts those entries by NfcType ordering, so
 * the most specific pattern wins. Both maps are ConcurrentHashMaps, so registration and lookup
 * need no extra locking.
 */
package com.alipay.mobile.nfc.biz.processor;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.mobile.nfc.adapter.NFCAdapterManager;
import com.alipay.mobile.nfc.info.NfcType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NFCBizProcessorManager{

	private static String TAG = "NFC/BizProcessorManager";
	private static NFCBizProcessorManager sInstance;
	/**
	 * Keys are always pattern strings that parse into four fields, because registerBizProcessor
	 * rejects any other key.
	 */
	private final Map nfcProcessorMap;
	private final Map whiteListMap;
	/**
	 * Orders map entries by their parsed keys. Every stored key parses, so parse never yields null
	 * here.
	 */
	private final Comparator bizProcComparator;
	private final String[][] bizProcessorEntity = new String[][]{
	};

	private NFCBizProcessorManager() {
		bizProcComparator = new Comparator<Map.Entry>() {
			@Override
			public int compare(Map.Entry lhs, Map.Entry rhs) {
				return parse((String)lhs.getKey()).compareTo(parse((String)rhs.getKey()));
			}
		};
		nfcProcessorMap = new ConcurrentHashMap<String, NFCBizProcessor>();
		whiteListMap = new ConcurrentHashMap<String, String>();
		registerBizProcessorStatic();
	}

	/**
	 * Builds the instance lazily under the class lock, so concurrent first calls still create one
	 * instance and run the static registration once.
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
	 * Returns null for a null or empty string or a field count other than four. For example,
	 * "card#IsoDep#*#*" gives NfcType(card, IsoDep, *, *). String.split drops trailing empty
	 * fields, so "a#b#c#" has three fields and gives null.
	 */
	final NfcType parse(String type) {
		NfcType ret = null;
		if (!TextUtils.isEmpty(type)) {
			String fields[] = type.split("#");
			if (fields.length == 4) {
				ret = new NfcType(fields[0], fields[1], fields[2], fields[3]);
			}
		}
		return ret;
	}

	private NfcType parseNfcType(Bundle msg) {
		// A bundle without NDEF messages goes to the "PBOC" adapter; one with at least one message
		// goes to the "NDEF" adapter.
		Parcelable[] messages = msg.getParcelableArray(NfcAdapter.EXTRA_NDEF_MESSAGES);
		NfcType nfcType;
		if (messages == null || messages.length == 0) {
			nfcType = NFCAdapterManager.getInstance().getAdapter("PBOC").preLoad(msg);
		} else {
			nfcType = NFCAdapterManager.getInstance().getAdapter("NDEF").preLoad(msg);
		}
		return nfcType;
	}

	/**
	 * Each row is {pattern, class name} and needs a public no-arg constructor. Any failure,
	 * including an invalid pattern, skips that row silently.
	 */
	private void registerBizProcessorStatic() {
		for (String[] entName : bizProcessorEntity) {
			String nfcType = entName[0];
			String className = entName[1];
			try {
				Class procClass = Class.forName(className);
				NFCBizProcessor procInst = (NFCBizProcessor) procClass.newInstance();
				this.registerBizProcessor(nfcType, procInst);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * A null type gives an empty list. The list holds Map.Entry objects, not processors, so the
	 * caller can sort them by key.
	 */
	public List getBaseBusinessProcessor(NfcType nfcType) {
		List procList = new ArrayList();
		if (null != nfcType) {
			for (Map.Entry processorEntry : (Set<Map.Entry<String, NFCBizProcessor>>) this.nfcProcessorMap.entrySet()) {
				new StringBuilder("processorEntry: ").append((String) processorEntry.getKey());
				String[] fields = ((String) processorEntry.getKey()).split("#");
				if (fields.length == 4) {
					String registedFilter = fields[0];
					new StringBuilder("registered filter:").append(registedFilter).append(", matching filter:").append(nfcType.getFilterId());
					// A "*" in the registered field matches anything; otherwise the field must
					// equal the input field, ignoring case. The same rule applies to all four
					// fields.
					if (!registedFilter.equals("*") && !registedFilter.equalsIgnoreCase(nfcType.getFilterId())) {
						continue;
					}
					String registedTech = fields[1];
					new StringBuilder("registered tech:").append(registedTech).append(", matching tech:").append(nfcType.getTechId());
					if (!registedTech.equals("*") && !registedTech.equalsIgnoreCase(nfcType.getTechId())) {
						continue;
					}
					String registedAID = fields[2];
					new StringBuilder("registered AID:").append(registedAID).append(", matching AID:").append(nfcType.getAppId());
					if (!registedAID.equals("*") && !registedAID.equalsIgnoreCase(nfcType.getAppId())) {
						continue;
					}
					String registedBizType = fields[3];
					new StringBuilder("registered biz:").append(registedBizType).append(", matching biz:").append(nfcType.getBizId());
					if (!registedBizType.equals("*") && !registedBizType.equalsIgnoreCase(nfcType.getBizId())) {
						continue;
					}
					procList.add(processorEntry);
					new StringBuilder("got a proc: ").append(processorEntry.getValue());
				}
			}
		}
		return procList;
	}

	/**
	 * Returns the live map, so later register and unregister calls are visible to any holder.
	 */
	public Map getWhiteList(){
		return this.whiteListMap;
	}
	
	public NFCBizProcessor loadBizProcessor(Bundle tag) {
		NfcType nfcType = loadNfcType(tag);
		return loadBizProcessor(nfcType);
	}
	
	/**
	 * Example: the patterns "card#*#*#*" and "card#IsoDep#*#*" both match card/IsoDep/x/y. The
	 * comparison is decided at the tech field, where "*" sorts after "IsoDep", so the IsoDep
	 * processor is returned. Returns null when nothing matches or nfcType is null.
	 */
	public NFCBizProcessor loadBizProcessor(NfcType nfcType) {
		NFCBizProcessor baseBizProc = null;
		List procList = this.getBaseBusinessProcessor(nfcType);
		if ((procList != null) && (procList.size() != 0)) {
			Collections.sort(procList, bizProcComparator);
			baseBizProc = (NFCBizProcessor)((Map.Entry) procList.get(0)).getValue();
		}
		return baseBizProc;
	}

	/**
	 * Any exception from the adapter lookup or preLoad is swallowed and gives null.
	 */
	public NfcType loadNfcType(Bundle msg) {
		NfcType nfcType = null;
		try {
			nfcType = parseNfcType(msg);
		} catch (Exception ex) {
		}
		return nfcType;
	}

	/**
	 * A valid pattern that is already registered replaces the earlier processor. A null processor
	 * is rejected by ConcurrentHashMap.
	 */
	public void registerBizProcessor(String nfcType, NFCBizProcessor processor) {
		NfcType nType = this.parse(nfcType);
		if(nType == null){
			throw new RuntimeException("invalid biz type value!");
		}
		this.nfcProcessorMap.put(nfcType, processor);
	}
	
	/**
	 * A null or empty id or content is ignored without error; a repeated appId overwrites the
	 * earlier content.
	 */
	public void registerWhiteList(String appId, String actContent){
		if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(actContent)){
			this.whiteListMap.put(appId, actContent);
		}
	}

	/**
	 * nfcType must not be null, since ConcurrentHashMap rejects null keys.
	 */
	public void unregisterBizProcessor(String nfcType) {
		this.nfcProcessorMap.remove(nfcType);
	}

	public void unregisterWhiteList(String appId) {
		this.whiteListMap.remove(appId);
	}
}
