/*
 * Finds link-like tokens in message text and classifies their hosts. A static block fills two sets
 * once: full host names and accepted last host labels. extractUrls scans a message with urlPattern
 * and passes each match through toHttpUrl so java.net.URL can read its host. It keeps matches
 * whose host ends in an accepted label. isShortUrl compares a URL's host label by label against
 * the host set, while isShortUrlCandidate applies only the label test; both sets are only read
 * after class initialization.
 */
package com.alibaba.wlc.sms.url;

import com.alibaba.wlc.common.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    private static String TAG = UrlUtils.class.getSimpleName();
    /**
     * Full host names that isShortUrl tests against, filled once by the static block; entries
     * repeated in the source array collapse to one in the set.
     */
    private static HashSet<String> shortUrlHosts = null;
    /**
     * Accepted last host labels, all lowercase, read by hasKnownSuffix and filled once by the
     * static block.
     */
    private static HashSet<String> suffixes = null;
    /**
     * Neither '!' nor whitespace is in the character class, so a match ends before them; every
     * match is at least three characters long.
     */
    private static Pattern urlPattern = Pattern.compile("[a-zA-Z0-9][\\w\\.\\-/:?%=+#&\\*@]+[a-zA-Z0-9]"); // starts and ends with a letter or digit, no whitespace

    // top-level suffixes accepted as URL hosts
    private final static String POSFIX_COM = "com";
    private final static String POSFIX_NET = "net";
    private final static String POSFIX_CN = "cn";
    private final static String POSFIX_ORG = "org";
    private final static String POSFIX_WANG = "wang";
    private final static String POSFIX_XYZ = "xyz";
    private final static String POSFIX_XIN = "xin";
    private final static String POSFIX_REN = "ren";
    private final static String POSFIX_CLUB = "club";
    private final static String POSFIX_TOP = "top";
    private final static String POSFIX_CLICK = "click";
    private final static String POSFIX_LINK = "link";
    private final static String POSFIX_HELP = "help";
    private final static String POSFIX_GIFT = "gift";
    private final static String POSFIX_PICS = "pics";
    private final static String POSFIX_PHOTO = "photo";
    private final static String POSFIX_NEWS = "news";
    private final static String POSFIX_VIDEO = "video";
    private final static String POSFIX_WIN = "win";
    private final static String POSFIX_PARTY = "party";
    private final static String POSFIX_DATE = "date";
    private final static String POSFIX_TRADE = "trade";
    private final static String POSFIX_SCIENCE = "science";
    private final static String POSFIX_ONLINE = "online";
    private final static String POSFIX_TECH = "tech";
    private final static String POSFIX_SITE = "site";
    private final static String POSFIX_WEBSITE = "website";
    private final static String POSFIX_SPACE = "space";
    private final static String POSFIX_PRESS = "press";
    private final static String POSFIX_ROCKS = "rocks";
    private final static String POSFIX_BAND = "band";
    private final static String POSFIX_ENGINEER = "engineer";
    private final static String POSFIX_MARKET = "market";
    private final static String POSFIX_PUB = "pub";
    private final static String POSFIX_SOCIAL = "social";
    private final static String POSFIX_SOFTWARE = "software";
    private final static String POSFIX_LAWYER = "lawyer";
    private final static String POSFIX_WIKI = "wiki";
    private final static String POSFIX_DESIGN = "design";
    private final static String POSFIX_GOV_CN = "gov.cn";
    private final static String POSFIX_BIZ = "biz";
    private final static String POSFIX_INFO = "info";
    private final static String POSFIX_NAME = "name";
    private final static String POSFIX_CC = "cc";
    private final static String POSFIX_SO = "so";
    private final static String POSFIX_PW = "pw";
    private final static String POSFIX_GS = "gs";
    private final static String POSFIX_ME = "me";
    private final static String POSFIX_IM = "im";
    private final static String POSFIX_LT = "lt";
    private final static String POSFIX_GD = "gd";
    private final static String POSFIX_GL = "gl";
    private final static String POSFIX_EE = "ee";
    private final static String POSFIX_MP = "mp";
    private final static String POSFIX_CO = "co";
    private final static String POSFIX_LY = "ly";
    private final static String POSFIX_IN = "in";
    private final static String POSFIX_CH = "ch";
    private final static String POSFIX_HK = "hk";
    private final static String POSFIX_TW = "tw";
    private final static String POSFIX_GOV = "gov";
    private final static String POSFIX_GG = "gg";
    private final static String POSFIX_RE = "re";
    private final static String POSFIX_BB = "bb";
    private final static String POSFIX_SI = "si";
    private final static String POSFIX_GY = "gy";
    private final static String POSFIX_KR = "kr";
    private final static String POSFIX_HN = "hn";
    private final static String POSFIX_US = "us";
    private final static String POSFIX_PE = "pe";
    private static final String POSFIX_CF = "cf";
    private static final String POSFIX_DO = "do";

    static {
        final String[] shortUrls = {
                "dwz.cn","t.im","qq2.in","okcn.cn","is.gd","mcaf.ee","suo.im","139url.cn","985.so", "guo.kr", "x61.ch", "6du.in", "bit.ly", "x.co",
                "163.gs","qqurl.com","dwz.hk","wwgo.cc","tao.bb","aad.tw","rurl.cn","1url.cn","uuz.cc","sln.so","url.gy","l4.si","xgo.cc",
                "955.cc","ur1.in","jjj.ee","osso.so","url-s.cn","ygr.me","dyy.me","666.re","6url.cn","0.gg","t7j8.net","pwma.cn","uvu.cc",
                "i8e.net","wred.cn","urlj.cn","ytt.me","xor.tw","51pp.cc","jtee.cn","ourl.cn","9of.cn","ur1.cc", "50r.cn", "pre.im", "sina.lt",
                "goo.gl","t.cn","url6.cn","j.mp","url.cn","61.re","qq.cn.hn","tb.cn.hn","jd.cn.hn", "gh0.cn", "tako.im", "yj.gs", "26c.cc",
                "kxdwz.com","5url.cn","yaohe.net","qr.net", "yyk.cc", "wcourl.com", "rrd.me", "appmfl.com", "xiqi.us" , "s0.hk",
                "net95.org","ppt.cc","urlqq.com","goto.online-100.com","wwa.3dwise.com","alturl.com","fty.me", "bitly.com",
                "3.cc","al8.in","shorturl.com","302.net","wwa.61enjoy.com","wwa.bratten.org","u2u.me","banhou.com","v3l.cn","dwz.5a.hk",
                "7vd.com","auv.me","188.pe","wwa.club16.org","url.sample-shortener.example","tr.im","bit.do","jump.im","wwa.exchinfo.net","8wz.in",
                "k3v.cn","wwa.exchinfo.net", "6wa.org","url.ov98.com","6wa.org","y58.cn","d.kuobuy.com",
        };

        final String[] shortUrlSuffixes = {
                POSFIX_COM, POSFIX_NET, POSFIX_CN, POSFIX_ORG, POSFIX_WANG, POSFIX_XYZ, POSFIX_XIN, POSFIX_REN, POSFIX_CLUB, POSFIX_TOP,
                POSFIX_CLICK, POSFIX_LINK, POSFIX_HELP, POSFIX_GIFT, POSFIX_PICS, POSFIX_PHOTO, POSFIX_NEWS, POSFIX_VIDEO, POSFIX_WIN, POSFIX_PARTY,
                POSFIX_DATE, POSFIX_TRADE, POSFIX_SCIENCE, POSFIX_ONLINE, POSFIX_TECH, POSFIX_SITE, POSFIX_WEBSITE, POSFIX_SPACE, POSFIX_PRESS, POSFIX_ROCKS,
                POSFIX_BAND, POSFIX_ENGINEER, POSFIX_MARKET, POSFIX_PUB, POSFIX_SOCIAL, POSFIX_SOFTWARE, POSFIX_LAWYER, POSFIX_WIKI, POSFIX_DESIGN, POSFIX_GOV_CN,
                POSFIX_BIZ, POSFIX_INFO, POSFIX_NAME, POSFIX_CC, POSFIX_SO, POSFIX_PW, POSFIX_GS, POSFIX_ME, POSFIX_IM, POSFIX_LT,
                POSFIX_GD, POSFIX_GL, POSFIX_EE, POSFIX_MP, POSFIX_CO, POSFIX_LY, POSFIX_IN, POSFIX_CH, POSFIX_HK, POSFIX_TW,
                POSFIX_GOV, POSFIX_GG, POSFIX_RE, POSFIX_BB, POSFIX_SI, POSFIX_GY, POSFIX_KR, POSFIX_HN, POSFIX_US, POSFIX_PE,
                POSFIX_CF, POSFIX_DO,
        };

        shortUrlHosts = new HashSet<String>(Arrays.asList(shortUrls));
        suffixes = new HashSet<String>(Arrays.asList(shortUrlSuffixes));
        // only reports short url hosts whose suffix is missing from the list
        for(String host : shortUrlHosts) {
            // For example "qq.cn.hn" splits into [qq, cn, hn], so its suffix is "hn".
            String[] parts = host.split("\\.");
            String suffix = parts[parts.length - 1];
            if(!suffixes.contains(suffix)) {
                Logger.info(TAG, "add new suffix "+suffix+ " from short url host");
            }
        }
    }

    /**
     * Returns the kept matches as Strings in the order they appear in message, which must be
     * non-null. Example: "see t.cn/abc now" yields the matches "see", "t.cn/abc" and "now". "see"
     * and "now" have one-label hosts and fail hasKnownSuffix, while "t.cn/abc" has host t.cn with
     * suffix cn, so the result is [t.cn/abc].
     */
    public static List extractUrls(String message){
        List smsList = new ArrayList();
        // Space-joined record of kept urls; the duplicate test is a substring search, so a match
        // contained in one already kept is skipped too.
        String hosts = "";
        message = message.replaceAll("http://@", "");
        Matcher matcher = urlPattern.matcher(message);
        while (matcher.find ()) {
            String url = matcher.group();
            // exclude;
            if (url.contains("@"))// which maybe email 't.im@'
                continue;
            if (url.contains("*"))// which maybe email '2343!@!@#$!@#$!2*'
                continue;

            // make sure url is at head part...
            int pos = url.indexOf("http");
            if(pos>0){
                url = url.substring(pos);
            }
            // Only this copy is percent-decoded to read the host; the stored url keeps its
            // original encoding, and if decoding throws, the raw text is used.
            String tmpUrl = url;
            try {
                tmpUrl = URLDecoder.decode(tmpUrl, "UTF-8");
            }catch (Exception e){
            }

            try{
                // toHttpUrl adds a scheme so java.net.URL can parse bare forms like "t.cn/abc"; a
                // parse failure skips this match.
                URL myUrl = new URL(toHttpUrl(tmpUrl));
                String host = myUrl.getHost();
                // Since the pattern excludes '!', it can appear in the host only through a decoded
                // %21; the cut is made on the raw url, not the decoded copy.
                if (host.contains("!")) { // keep only the part after '!'
                    url = url.substring(url.indexOf("!") + 1);
                }
                if (host != null && hasKnownSuffix(host) && !hosts.contains(url)){
                    hosts += " "+url;
                    smsList.add(url);
                }
            }catch (MalformedURLException e) {
            }
        }
        return smsList;
    }

    public static boolean isShortUrl(String url){
        if (TextUtils2.isNotEmpty(url)){
            try {
                URL myUrl = new URL(toHttpUrl(url));
                String host = myUrl.getHost();
                for(String shortHost : shortUrlHosts){
                    if(host.toLowerCase().endsWith(shortHost)){
                        String[] lhs = host.split("\\.");
                        String[] rhs = shortHost.split("\\.");
                        String subUrl = lhs[lhs.length-rhs.length];
                        // the matched part must start on a whole label of the host
                        if (subUrl.equalsIgnoreCase(rhs[0])){
                            return true;
                        }
                    }
                }
            } catch (MalformedURLException e) {
                Logger.error(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * Applies only the suffix test to the whole string, so it expects a bare host: "t.cn" passes,
     * while "t.cn/abc" ends in the segment "cn/abc" and fails.
     */
    public static boolean isShortUrlCandidate(String url) {
        if(TextUtils2.isEmpty(url))
            return false;
        return hasKnownSuffix(url);
    }


    /**
     * Tests only the text after the last dot, lowercased, so "Example.COM" passes and a name with
     * no dot, such as "localhost", fails.
     */
    private static boolean hasKnownSuffix(String url) {
        String hostname = url;
        String[] nameParts = hostname.split("\\.");
        if(nameParts.length>1){
            return suffixes.contains(nameParts[nameParts.length-1].toLowerCase());
        }
        return false;
    }

    private static String toHttpUrl(String url) {
        String newUrl = null;
        if (url != null) { // add http://head
            url = url.trim();
            if(url.length() >= 3) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    newUrl = url;
                } else if (url.startsWith("http:/")) {
                    newUrl = url.replaceFirst("http:/", "http://");
                } else if (url.startsWith("https:/")) {
                    newUrl = url.replaceFirst("https:/", "https://");
                } else if (url.startsWith("http:")) {
                    newUrl = url.replaceFirst("http:", "http://");
                } else if (url.startsWith("https:")) {
                    newUrl = url.replaceFirst("https:", "http://");
                } else if (url.startsWith("//")) {// '//t.cn/XXYY'
                    newUrl = "http:"+url;
                } else if (url.startsWith("://")) {
                    newUrl = "http"+url;
                } else if (url.charAt(0) == ':') {
                    newUrl = "http://"+url.substring(1);
                } else if (!url.toLowerCase().startsWith("http")) {
                    // for strict url, such as 'alipay.com', 't.im', 't.im/abcd'...
                    newUrl = "http://" + url;
                }else {
                    newUrl = url;
                }
            }
        }
        return newUrl;
    }
}
