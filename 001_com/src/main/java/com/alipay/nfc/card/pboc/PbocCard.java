package com.alipay.nfc.card.pboc;

import android.nfc.tech.IsoDep;

import com.alipay.nfc.Util;
import com.alipay.nfc.model.CardInfo;
import com.alipay.nfc.model.CardTypeEnum;
import com.alipay.nfc.model.LogInfo;
import com.alipay.nfc.tech.Iso7816;

import java.util.ArrayList;

/**
 * A PBOC e-purse card (a city transit card): its public info file, balance and last transaction
 * records, read over ISO 7816. Each kind of card is a subclass whose load selects its own
 * application and returns null when the card is not of that kind.
 */
public class PbocCard {
    /** At most this many transaction records are read. */
    protected final static int MAX_LOG = 10;

    protected String name;
    protected String card_type;
    protected String busi_type;
    protected String busi_id;

    protected String serl;
    protected String version;
    protected String date;
    protected String cash;
    protected String count;
    protected ArrayList<LogInfo> logs = new ArrayList<LogInfo>();

    protected PbocCard(final Iso7816.Tag tag) {
    }

    /**
     * Tries each known card on the tag; returns null when none of them answers or the tag fails.
     */
    public static PbocCard load(final IsoDep isodep) {
        final Iso7816.Tag tag = new Iso7816.Tag(isodep);
        try {
            if (!tag.isConnected()) {
                tag.connect();
            }
            return SuzhouTong.load(tag);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the records of the cyclic log file sfi, from record 1 on, until the card refuses one
     * or MAX_LOG are read. Each element is the data of one record without its status word.
     */
    protected static ArrayList readLog(final Iso7816.Tag tag, final int sfi) {
        final ArrayList<byte[]> ret = new ArrayList<byte[]>(MAX_LOG);
        for (int i = 1; i <= MAX_LOG; ++i) {
            final Iso7816.Response r = tag.readRecord(sfi, i);
            if (!r.isOkey()) {
                break;
            }
            ret.add(r.getBytes());
        }
        return ret;
    }

    /**
     * The balance is 4 bytes in fen, big-endian, two's complement.
     */
    protected void parseBalance(final Iso7816.Response data) {
        if (data == null || !data.isOkey()) {
            return;
        }
        final byte[] d = data.getBytes();
        if (d.length < 4) {
            return;
        }
        // Signed: an overdrawn purse reads as a negative amount.
        final int n = Util.toInt(d, 0, 4);
        this.cash = Util.toAmountString(n / 100.0f);
    }

    /**
     * The public info file (0x15): bytes 8 and 9 are the application type and version, 10-19 the
     * card number, 20-23 and 24-27 the start and end dates. dec drops that many leading digits
     * from the card number; reverse reads it from the last byte back.
     */
    protected void parseInfo(final Iso7816.Response data, final int dec, final boolean reverse) {
        if (data == null || !data.isOkey()) {
            return;
        }
        final byte[] d = data.getBytes();
        if (d.length < 28) {
            return;
        }
        final String num = reverse ? Util.toHexStringR(d, 10, 10) : Util.toHexString(d, 10, 10);
        this.serl = (dec > 0 && dec < num.length()) ? num.substring(dec) : num;
        this.version = String.valueOf(d[9] & 0xFF);
        this.date = String.format("%02X%02X.%02X.%02X - %02X%02X.%02X.%02X", d[20], d[21], d[22], d[23],
                d[24], d[25], d[26], d[27]);
    }

    /**
     * Each 23-byte record: 0-1 serial, 2-4 overdraft limit, 5-8 amount in fen, 9 type, 10-15
     * terminal, 16-19 date (yyyyMMdd) and 20-22 time (HHmmss), both BCD. Type 1 and 2 are loads,
     * the others are spends.
     */
    protected void parseLog(final ArrayList records) {
        for (Object o : records) {
            final byte[] v = (byte[]) o;
            if (v == null || v.length < 23) {
                continue;
            }
            final int amount = Util.toInt(v, 5, 4);
            if (amount <= 0) {
                continue;
            }
            final LogInfo log = new LogInfo();
            log.setCash(Util.toAmountString(amount / 100.0f));
            log.setCurrency("CNY");
            log.setOptype((v[9] == 1 || v[9] == 2) ? "+" : "-");
            log.setLocation(Util.toHexString(v, 10, 6));
            log.setDatetime(String.format("%02X%02X.%02X.%02X %02X:%02X:%02X", v[16], v[17], v[18], v[19], v[20],
                    v[21], v[22]));
            this.logs.add(log);
        }
        this.count = String.valueOf(this.logs.size());
    }

    public CardInfo convertCardInfo() {
        final CardInfo info = new CardInfo();
        info.setId(this.name);
        info.setBusi_id(this.busi_id);
        info.setBusi_type(this.busi_type);
        for (CardTypeEnum type : CardTypeEnum.values()) {
            if (type.getCode().equals(this.card_type)) {
                info.setCard_type(type);
            }
        }
        info.setClass_name(getClass().getName());
        info.setSerl(this.serl);
        info.setVersion(this.version);
        info.setDate(this.date);
        info.setCash(this.cash);
        info.setCount(this.count);
        for (LogInfo log : this.logs) {
            info.addLog(log);
        }
        return info;
    }
}
