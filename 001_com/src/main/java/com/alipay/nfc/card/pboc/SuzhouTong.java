/*
 * Reads one kind of ISO 7816 transit card: selects an application by a fixed name, sends one fixed
 * raw command, then reads a binary file, the balance and the log records, and fills a new card
 * from them.
 */
package com.alipay.nfc.card.pboc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.nfc.tech.Iso7816;

import java.util.ArrayList;

public class SuzhouTong extends PbocCard {
	private final static byte[] DFI_ADF01 = { 0x53, 0x55, 0x58, 0x49, 0x4E, 0x2E,
			0x44, 0x44, 0x46, 0x30, 0x31 };

	/**
	 * Private, so instances come only from load, after the select and the command both succeed.
	 */
	private SuzhouTong(final Iso7816.Tag tag) {
		super(tag);
		name = "苏州市民卡";
		card_type = "TRANS_CARD";
		busi_type = "苏州市民卡";
		busi_id = "suzhou";
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	final static SuzhouTong load(final Iso7816.Tag tag) {
		final Iso7816.Response select = tag.selectByName(DFI_ADF01);
		if (!select.isOkey())
			return null;

		final Iso7816.Response rpo = new Iso7816.Response(
				tag.transceive(new byte[] { (byte) 0x00, (byte) 0x20,
						(byte) 0x00, (byte) 0x00, (byte) 0x03, (byte) 0x12,
						(byte) 0x34, (byte) 0x56 }));
		// Either failure returns null rather than throwing, so callers must check for null.
		if (!rpo.isOkey())
			return null;

		final Iso7816.Response info = tag.readBinary(0x15);
		final Iso7816.Response balance = tag.getBalance(false);
		final ArrayList logRecords = readLog(tag, 0x18);

		final SuzhouTong card = new SuzhouTong(tag);
		card.parseBalance(balance);
		card.parseInfo(info, 0, false);
		card.parseLog(logRecords);
		return card;
	}
}
