/*
 * Shared regular-expression sources and word lists kept as static constants for text matching:
 * character classes, e-mail, dotted IPv4 and private-network address patterns, plus URL scheme
 * prefixes and domain suffixes.
 */
package com.ali.money.shield.mssdk.common.bean;

import java.util.ArrayList;
import java.util.List;

public class PatData {
    /**
     * A character class, so it matches exactly one character from the listed ranges; add a
     * quantifier where a run of characters is wanted.
     */
    public static final String PUNCTUATION = "[\u3400-\u4db5\u4e00-\u9fa5\u9fa6-\u9fbb\uf900-\ufa2d\ufa30-\ufa6a\ufa70-\ufad9\uff00-\uffef\u2e80-\u2eff\u3000-\u303f\u31c0-\u31ef\u2f00-\u2fdf\u2ff0-\u2fff\u3100-\u312f\u31a0-\u31bf\u3040-\u309f\u30a0-\u30ff\u31f0-\u31ff\uac00-\ud7af\u1100-\u11ff\u3130-\u318f\u4dc0-\u4dff\ua000-\ua48f\ua490-\ua4cf\u2800-\u28ff\u3200-\u32ff\u3300-\u33ff\u2700-\u27bf\u2600-\u26ff\ufe10-\ufe1f\ufe30-\ufe4f]";
    public static final String CHINESE_PAT = "[\u4e00-\u9fa5]";
    public static final String EMAIL_PAT = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    public static final String GOOLE_PAT = "http://(\\d{1,3}\\.){3}\\d{1,3}/generate_204";
    public static final String SPACE = " ";
    /**
     * Each octet is limited to 0–255 by the alternatives 25x, 2[0-4]x, 1xx and an optional 1–9
     * followed by one digit; 7 and 10 qualify, 256 does not.
     */
    public static final String IP = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
    /**
     * Anchored, so the whole string must match; the entries cover 10.x.x.x, 172.16 to 172.31, and
     * 192.168.x.x, with the remaining octets checked only for length.
     */
    public static final String[] LAN_PAT = {"^10(\\.\\d{1,3}){3}$", "^172\\.(1[6-9]|2\\d|3[01])(\\.\\d{1,3}){2}$", "^192\\.168(\\.\\d{1,3}){2}$"};
    /**
     * A raw, mutable ArrayList filled by an instance initializer; since it is static and shared,
     * an add or remove affects every user.
     */
    public static final List PROTOCAL_HEADERS = new ArrayList() {
        {
            add("http://");
            add("https://");
            add("ftp://");
            add("mailto://");
            add("ldap");
            add("file://");
            add("news");
            add("gopher");
        }
    };
    /**
     * Includes the two-label suffix gov.cn beside gov and cn.
     */
    public static final List TLDS = new ArrayList() {
        {
            add("com");
            add("net");
            add("cn");
            add("org");
            add("wang");
            add("xyz");
            add("xin");
            add("ren");
            add("club");
            add("top");
            add("click");
            add("link");
            add("help");
            add("gift");
            add("pics");
            add("photo");
            add("news");
            add("video");
            add("win");
            add("party");
            add("date");
            add("trade");
            add("science");
            add("online");
            add("tech");
            add("site");
            add("website");
            add("space");
            add("press");
            add("rocks");
            add("band");
            add("engineer");
            add("market");
            add("pub");
            add("social");
            add("software");
            add("lawyer");
            add("wiki");
            add("design");
            add("gov.cn");
            add("biz");
            add("info");
            add("name");
            add("cc");
            add("so");
            add("pw");
            add("gs");
            add("me");
            add("im");
            add("lt");
            add("gd");
            add("gl");
            add("ee");
            add("mp");
            add("co");
            add("ly");
            add("in");
            add("ch");
            add("hk");
            add("tw");
            add("gov");
            add("gg");
            add("re");
            add("bb");
            add("si");
            add("gy");
            add("kr");
            add("hn");
            add("us");
        }
    };
}
