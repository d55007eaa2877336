/*
 * Handles NDEF tags. preLoad must run first: it binds the Ndef handle from the intent extras,
 * copies the first record's payload and classifies the tag. A Beam marker in the payload gives a
 * Beam type. Otherwise the payload is parsed as a url, and its query pairs are added to the same
 * extras Bundle. write later reuses the stored payload and the bound handle; connect, close and
 * isConnected all need that handle to be set.
 */
package com.alipay.mobile.nfc.adapter;

import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.exception.NFCException;
import com.alipay.mobile.nfc.info.NfcType;

import java.io.IOException;

/**
 * Adapter for NDEF tags.
 */
class NFCNdefTagAdapter implements NFCAdapter {
	private Ndef ndef;
	private byte[] payload;

	// Takes the app id and the query parameters that follow "alipayaction/" in the url
	private static NfcType parseUrl(String url, Bundle params){
		try{
			// Example: for content "x/alipayaction/app1/page?a=1&b=2", arr[1] is
			// "app1/page?a=1&b=2", appId is "app1" and the query is "a=1&b=2".
			String[] arr = url.split("alipayaction/");
			String appId = arr[1].substring(0,arr[1].indexOf("/"));
			String query = Uri.parse(arr[1]).getQuery();
			if(query !=null){
				String[] palamStr = query.split("&");
				for(String tmp: palamStr){
					String[] kv = tmp.split("=");
					// A repeated key overwrites the earlier value. A pair with no '=' fails on
					// kv[1], and that failure is turned into the exception below.
					params.putString(kv[0], kv[1]);
				}
			}
			return new NfcType("Tag","Ndef","*",appId);
		}catch(Exception e){
			throw new NFCException("invalid url format") ;
		}
	}

	private static boolean isNdefSupported(){
		// The android.nfc.tech.Ndef class exists from API level 10.
		return Build.VERSION.SDK_INT >= 10;
	}

	NFCNdefTagAdapter() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void close()  {
		try {
			this.ndef.close();
		} catch (IOException e) {
           throw new  NFCException("exception when close tag");
		} 
	}

	@Override
	public void connect()  {
		try {
			this.ndef.connect();
		} catch (IOException e) {
	           throw new  NFCException("exception when connect tag");
		} 
		
	}

	@Override
	public boolean isConnected() {
		return this.ndef.isConnected();
	}

	@Override
	public NfcType preLoad(Bundle extras) {

		if(!isNdefSupported()){
			throw new NFCException("do not support NFC on sdk version " + 	Build.VERSION.SDK_INT);
		}		
		Tag tag = extras.getParcelable("android.nfc.extra.TAG");
		// Ndef.get returns null when the tag does not support NDEF, and that case is reported as
		// an NFCException.
		this.ndef = Ndef.get(tag);
		if (this.ndef == null) {
			throw new NFCException("this tag not support Ndef ?!") ;
		}
		Parcelable[] rawMsgs = extras.getParcelableArray("android.nfc.extra.NDEF_MESSAGES");	
		if(rawMsgs==null || rawMsgs.length ==0){
			throw new NFCException("can not get ndef message");
		}
		// Only the first record of the first message is examined; any further records are ignored.
		NdefRecord[] allRecords = ((NdefMessage) rawMsgs[0]).getRecords();
		if(allRecords == null || allRecords.length ==0 ){
			throw new NFCException("invalid ndef message");
		}
		NdefRecord record = allRecords[0];
		byte[] payload = record.getPayload();
		if(payload == null || payload.length <= 1){
			throw new NFCException("invalid ndef message");
		}
		// The payload is kept as a copy so that write can put it back on the tag as the first
		// record.
		this.payload = new byte[payload.length];
		System.arraycopy(payload, 0, this.payload, 0, payload.length);
		
		// The bytes are decoded with the platform default charset before the marker and url
		// checks.
		String content = new String(payload);
		if(content.contains("alipays-beam")){
			return new NfcType("Beam");
		}else{
			return parseUrl(content,extras);
		}
	}

	@Override
	public Bundle read(byte... aid) {
		Bundle rt = new Bundle();
		return rt;
	}

	@Override
	public byte[] transceive(byte[] cmd) {

		return null;
	}

	@Override
	public boolean write(byte... bytes) {
		boolean rt=false;
		if(!isNdefSupported() || ndef == null){
			return rt;
		}
		// The tag is rewritten as two records: the payload saved by preLoad as a URI record, and
		// the caller's bytes as a text record.
		NdefRecord uriRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN,NdefRecord.RTD_URI, new byte[0], this.payload);
		NdefRecord ctxRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN,NdefRecord.RTD_TEXT, new byte[0], bytes);
		NdefMessage m = new NdefMessage(new NdefRecord[]{ uriRecord,ctxRecord});
		try {
			if (!ndef.isConnected()) {
				ndef.connect();
			}
			ndef.writeNdefMessage(m);
			ndef.close();
			rt = true;
		} catch (Exception e) {
			try {
				ndef.close();
			} catch (IOException ignored) {
			}
		
		}		
		return  rt;
	}

}
