/*
 * Handles ISO-DEP payment cards over ISO 7816 APDUs. preLoad connects to the card and selects the
 * payment system directory. It reads record 1 of SFI 1, and if an application id is found there
 * and can be selected, that id becomes the app id. Card details from PbocCard, when present, go
 * into the extras and the returned type. The tag is closed at the end, so later calls through
 * transceive reconnect on demand. read, readRecord and selectByName build APDUs and send them
 * through transceive.
 */
package com.alipay.mobile.nfc.adapter;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.Util;
import com.alipay.mobile.nfc.exception.NFCException;
import com.alipay.mobile.nfc.info.NfcType;
import com.alipay.nfc.card.pboc.PbocCard;
import com.alipay.nfc.model.CardInfo;
import com.alipay.nfc.tech.Iso7816;

import java.nio.ByteBuffer;

public class NFCPbocAdapter implements NFCAdapter {
	private Iso7816.Tag isoTag;
	/**
	 * The name of the EMV payment system environment directory, "1PAY.SYS.DDF01", as ASCII bytes.
	 */
	public final static byte[] selectFileName = { '1', 'P', 'A', 'Y', '.',
			'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1' };
	public final static byte[] defaultHeader = new byte[] { (byte)0x10, 0x01 };

	public NFCPbocAdapter() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void close() throws NFCException {
		try {
			this.isoTag.close();
		} catch (Exception e) {
			throw new NFCException("exception when close tag");
		} 
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void connect() throws NFCException {
		try {
			this.isoTag.connect();
		} catch (Exception e) {
			throw new NFCException("exception when connect tag");
		} 
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public boolean isConnected() {
		return this.isoTag.isConnected();
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public NfcType preLoad(Bundle extras) {
		Tag tag = extras.getParcelable("android.nfc.extra.TAG");
		IsoDep isodep = IsoDep.get(tag );
		if (isodep == null) {
			throw new NFCException("not IsoDep tag");
		}		
		// Stored in the field so that later read, readRecord and selectByName calls can reach the
		// same card.
		this.isoTag = new Iso7816.Tag(isodep);
		if (!this.isoTag.isConnected()) {
			this.isoTag.connect();
		}
		try {
			NfcType rt = new NfcType();	
			rt.setFilterId("card");
			rt.setTechId("IsoDep");		
			// get card style
			this.isoTag.selectByName(selectFileName);
			Iso7816.Response r = this.isoTag.readRecord(1, 1);
			if (r.isOkey()) {
				// Tag 0x4F is the ISO 7816 application identifier. It is used only when the card
				// also accepts it in a select command.
				byte[] aid = r.getBytes((byte) 0x4F);
				if (aid != null && this.isoTag.selectByName(aid).isOkey()) {
					rt.setAppId(Util.bytesToString(aid));				  	
				}
			}
			PbocCard card = PbocCard.load(isodep);
			if(card!=null){
				CardInfo cardInfo =  card.convertCardInfo();
				extras.putSerializable("cardinfo", cardInfo);
				// When card details load, the card type code replaces the default filter id
				// "card".
				rt.setFilterId(cardInfo.getCard_type().getCode());
				rt.setBizId(cardInfo.getBusi_id());	
			}

			extras.putString("nfc_type", rt.toString());
			rt.toString(); 
			return rt;
		} finally {
			this.isoTag.close();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Bundle read(byte... aid) {
		Bundle rt = new Bundle();
		// The select response is stored in the Bundle under the Response class's full name.
		Iso7816.Response response = this.selectByName(aid);
		rt.putSerializable(Iso7816.Response.class.getName(), response);
		return rt;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public boolean write(byte... bytes) {
		return false;
	}
	
	public Iso7816.Response readRecord(int sfi, int num) {
		// READ RECORD: P1 is the record number, and P2 puts the SFI in the top five bits with 4
		// meaning P1 is a record number. For example, sfi 1 and num 1 give 00 B2 01 0C 00.
		byte[] cmd = new byte[] { 0x00, (byte) 0xB2, (byte) num, // record
				(byte) ((sfi << 3) | 4), 0x00 };
		return new Iso7816.Response(this.transceive(cmd));
	}
	
	public  Iso7816.Response selectByName(byte... name){
		// Five header bytes, the name and one trailing Le byte make name.length + 6. The 14-byte
		// directory name gives a 20-byte command with Lc 0x0E. Names over 255 bytes would have
		// their length byte truncated.
		ByteBuffer sb = ByteBuffer.allocate(name.length + 6);
		sb.put((byte) 0x00).put((byte) 0xA4).put((byte) 0x04)
				.put((byte) 0x00).put((byte) (name.length)).put(name)
				.put((byte) 0x00);
		return  new Iso7816.Response(this.transceive(sb.array()));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] transceive(byte[] cmd) {
		// Returns null until preLoad has set the tag, and reconnects if preLoad closed it.
		if (this.isoTag == null) {
			return null;
		}
		if (!this.isoTag.isConnected()) {
			this.isoTag.connect();
		}
		return this.isoTag.transceive(cmd);
	}

}
