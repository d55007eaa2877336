package com.alipay.nfc.tech;

import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * ISO 7816-4 commands sent to a card over an IsoDep tag, and the card's responses.
 */
public class Iso7816 {

    /**
     * A card response: the data followed by the two status bytes SW1 SW2. A null or too short
     * answer (no answer from the card) is never okay.
     */
    public static class Response implements Serializable {
        private static final long serialVersionUID = 1L;
        private final byte[] data;

        public Response(byte[] bytes) {
            this.data = (bytes == null || bytes.length < 2) ? new byte[]{(byte) 0x6F, 0x00} : bytes;
        }

        /**
         * True when the status is 90 00.
         */
        public boolean isOkey() {
            return this.data[this.data.length - 2] == (byte) 0x90 && this.data[this.data.length - 1] == 0x00;
        }

        /**
         * The data bytes without the status word.
         */
        public byte[] getBytes() {
            byte[] ret = new byte[this.data.length - 2];
            System.arraycopy(this.data, 0, ret, 0, ret.length);
            return ret;
        }

        /**
         * The value of the first BER-TLV element with this one-byte tag, searched inside
         * constructed elements too; null if it is not there.
         */
        public byte[] getBytes(byte tag) {
            return findTlv(this.data, 0, this.data.length - 2, tag);
        }

        private static byte[] findTlv(byte[] buf, int start, int end, byte tag) {
            int pos = start;
            while (pos < end) {
                int tagStart = pos;
                byte first = buf[pos++];
                if (first == 0x00 || first == (byte) 0xFF) {
                    continue;
                }
                if ((first & 0x1F) == 0x1F) {
                    // Two or more tag bytes: later bytes carry on while bit 8 is set.
                    while (pos < end && (buf[pos++] & 0x80) != 0) {
                    }
                }
                int tagLength = pos - tagStart;
                if (pos >= end) {
                    return null;
                }
                int len = buf[pos++] & 0xFF;
                if (len == 0x81) {
                    if (pos >= end) {
                        return null;
                    }
                    len = buf[pos++] & 0xFF;
                } else if (len == 0x82) {
                    if (pos + 1 >= end) {
                        return null;
                    }
                    len = ((buf[pos] & 0xFF) << 8) | (buf[pos + 1] & 0xFF);
                    pos += 2;
                }
                if (pos + len > end) {
                    return null;
                }
                if (tagLength == 1 && buf[tagStart] == tag) {
                    byte[] value = new byte[len];
                    System.arraycopy(buf, pos, value, 0, len);
                    return value;
                }
                if ((first & 0x20) != 0) {
                    byte[] inner = findTlv(buf, pos, pos + len, tag);
                    if (inner != null) {
                        return inner;
                    }
                }
                pos += len;
            }
            return null;
        }
    }

    /**
     * An IsoDep tag that takes APDU commands. I/O failures do not throw: transceive then returns
     * null, which makes a Response that is not okay.
     */
    public static class Tag {
        private final IsoDep nfcTag;

        public Tag(IsoDep tag) {
            this.nfcTag = tag;
        }

        public boolean isConnected() {
            return this.nfcTag.isConnected();
        }

        public void connect() {
            try {
                this.nfcTag.connect();
            } catch (IOException e) {
                throw new IllegalStateException("connect tag failed", e);
            }
        }

        public void close() {
            try {
                this.nfcTag.close();
            } catch (IOException e) {
                throw new IllegalStateException("close tag failed", e);
            }
        }

        public byte[] transceive(byte[] cmd) {
            try {
                return this.nfcTag.transceive(cmd);
            } catch (IOException e) {
                return null;
            }
        }

        // SELECT by name: 00 A4 04 00 Lc name Le
        public Response selectByName(byte... name) {
            ByteBuffer buff = ByteBuffer.allocate(name.length + 6);
            buff.put((byte) 0x00).put((byte) 0xA4).put((byte) 0x04).put((byte) 0x00)
                    .put((byte) name.length).put(name).put((byte) 0x00);
            return new Response(transceive(buff.array()));
        }

        // READ RECORD: 00 B2 record (sfi << 3) | 4 Le
        public Response readRecord(int sfi, int index) {
            byte[] cmd = {0x00, (byte) 0xB2, (byte) index, (byte) ((sfi << 3) | 0x04), 0x00};
            return new Response(transceive(cmd));
        }

        // READ BINARY by short file id: 00 B0 (0x80 | sfi) 00 Le
        public Response readBinary(int sfi) {
            byte[] cmd = {0x00, (byte) 0xB0, (byte) (0x80 | (sfi & 0x1F)), 0x00, 0x00};
            return new Response(transceive(cmd));
        }

        // GET BALANCE: 80 5C 00 P2 04, P2 02 for the electronic purse, 01 for the deposit
        public Response getBalance(boolean isEP) {
            byte[] cmd = {(byte) 0x80, 0x5C, 0x00, (byte) (isEP ? 0x02 : 0x01), 0x04};
            return new Response(transceive(cmd));
        }
    }
}
