/*
 * Formats login accounts for display and builds page URLs. Phone numbers are sorted by region with
 * the same regular expressions in getCountryName, hideMobileNumber and the isX checks, and each
 * region has its own masking method. Mail addresses are masked before the '@'. hideAccount chooses
 * between the two kinds, and addAccountToUrl puts both the masked and the plain account into query
 * parameters. Every URL helper adds '?' when the URL has none yet and '&' otherwise, then ends
 * with the product version from AppInfo.
 */
package com.ali.user.mobile.utils;

import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.util.AccountUtils;

public class StringUtil {
    /**
     * For example, "page" with the account "13812345678" and any site other than "taobao" becomes
     * "page?loginIdHiddened=138****5678&loginId=13812345678&walletVersion=" followed by the
     * product version.
     */
    public static String addAccountToUrl(String url,String account, String loginSite){
        StringBuilder urlBuilder = new StringBuilder(url);
        if(url.indexOf('?') >= 0){
            urlBuilder.append("&loginIdHiddened=");
        }else{
            urlBuilder.append("?loginIdHiddened=");
        }
        urlBuilder.append(StringUtil.hideAccount(account,loginSite));
        
        urlBuilder.append("&loginId=");
        urlBuilder.append(account);
        
        urlBuilder.append("&walletVersion=");
        urlBuilder.append(AppInfo.getInstance().getProductVersion());
        return urlBuilder.toString();
    }
    
    /**
     * 隐藏手机号中间部分，保留前三位和后四位
     */
    public static String hidePhone(String phone){
        // For "8613812345678" the result is "861****5678", because the optional 86 prefix counts
        // toward the first three characters. Strings shorter than four characters make substring
        // throw.
        String begin = phone.substring(0, 3);
        String end = phone.substring(phone.length()-4,phone.length());
        return begin+"****"+end;
    }
    
    /**
     * 从右往左每隔count位插入一个空格用于展示
     * @param count:隔断位个数
     */
    public static String displayWithComma(String str,int count) {
		if (TextUtils.isEmpty(str)) {
			return "";
		} else {
			StringBuilder tmp = new StringBuilder(str).reverse();
			StringBuilder display = new StringBuilder();
			// j is the number of groups: the length divided by count, rounded up. The first j - 1
			// groups of the reversed text get a trailing space, and the last group, which may be
			// shorter, takes the rest. For "1234567" with count 3, the reversed text is "7654321",
			// j = 3, the groups give "765 432 1", and reversing back gives "1 234 567". A count of
			// 0 divides by zero.
			int j = str.length() % count == 0 ? str.length() / count
					: str.length() / count + 1;
			for (int i = 0; i < j - 1; i++) {
				int start = count * i;
				int end = start + count;
				display.append(tmp.subSequence(start, end))
						.append(" ");
			}
			for (int i = j - 1; i < j; i++) {
				int start = count * i;
				int end = str.length();
				display.append(tmp.subSequence(start, end));
			}
			return display.reverse().toString();
		}
	}
    
    public static String getCountryName(String phone){
        // The patterns are tried in this order: mainland (eleven digits starting with 1,
        // optionally after 86), then 852-, then 853-6 followed by seven digits, then 886-.
        // Anything that matches none of them is reported as overseas.
        if(phone.matches("^(86){0,1}1\\d{10}$")){
            return "中国大陆";
        }else if(phone.matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$")){
           return "香港";
        }else if(phone.matches("^(00){0,1}(853-){1}6\\d{7}$")){
            return "澳门";
        }else if(phone.matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$")){
            return "台湾";
        }else{
            return "海外";
        }
    }
    
    /**
     * 国家码为空或为中国大陆时只返回手机号，否则返回"国家码-手机号"（去掉'+'）
     */
    public static String getPhoneAccount(String countryCode, String phone){
        // Mainland codes are recognised by prefix, so "+86" and "86" give the bare number. "+852"
        // with "12345678" gives "852-12345678".
        if(TextUtils.isEmpty(countryCode) || countryCode.startsWith("+86") || countryCode.startsWith("86")){
            return phone;
        }
        return (countryCode + "-" + phone).replace("+", "");
    }
    
    public static boolean isPhone(String loginId){
        return AccountUtils.isPhone(loginId);
    }

    public static String hideHongkongOrMacou(String phone){
        StringBuilder buider = new StringBuilder(phone);
        int sub = phone.indexOf('-');
        if(sub > 0){
                // Keeps everything up to two characters past the '-', plus the last two
                // characters, and replaces the middle with exactly four stars whatever its length.
                // "00852-12345678" becomes "00852-12****78", and "853-61234567" becomes
                // "853-61****67".
                buider.replace(sub+3, phone.length()-2, "****");
        }else{
            buider.replace(2, phone.length()-2, "****");
        }
        return buider.toString();
    }

    public static String hideTaiwan(String phone){
        StringBuilder buider = new StringBuilder(phone);
        int sub = phone.indexOf('-');
        if(sub > 0){
            // Works like hideHongkongOrMacou but keeps the last three characters, so
            // "886-912345678" becomes "886-91****678".
            buider.replace(sub+3, phone.length()-3, "****");
        }else{
            buider.replace(2, phone.length()-3, "****");
        }
        return buider.toString();
    }

    public static String hideOversea(String phone){
        int subIndex = phone.indexOf('-');
        if(subIndex > 0 && subIndex < phone.length() - 1){
            String[] oversea = phone.split("-");
            if(oversea.length == 2){//最多有一个'-'
                // The digits after the '-' are split in thirds. The front part keeps length/3
                // rounded up, the back part keeps length/3 rounded down, and each digit in the
                // middle becomes a star. For "1-2025550123" the ten digits give 4 shown, 3 starred
                // and 3 shown: "1-2025***123".
                int lookCount = oversea[1].length()/3;
                int hidenStart = lookCount;
                if(oversea[1].length()%3 != 0){
                    ++hidenStart;
                }
                int hidenCount = oversea[1].length() - hidenStart - lookCount;
                StringBuilder builder = new StringBuilder(phone.length());
                builder.append(oversea[0]).append('-');
                builder.append(oversea[1].substring(0, hidenStart));
                for(int index = 0;index < hidenCount; ++index){
                    builder.append('*');
                }
                builder.append(oversea[1].substring(hidenCount + hidenStart));
                return builder.toString();
            }
        }
        // Input with no '-', with a '-' at either end, or with more than one '-' comes back
        // unchanged.
        return phone;
    }
    
    public static String hideMobileNumber(String phone){
        if(phone.matches("^(86){0,1}1\\d{10}$")){
            return hidePhone(phone);
        }else if(phone.matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$")){
           return hideHongkongOrMacou(phone);
        }else if(phone.matches("^(00){0,1}(853-){1}6\\d{7}$")){
            return hideHongkongOrMacou(phone);
        }else if(phone.matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$")){
            return hideTaiwan(phone);
        }else if(isOversea(phone)){
            return hideOversea(phone);
        }
        return phone;
    }
    
    public static String hideMail(String email){
        int atIndex = email.indexOf('@');
        String prefix = email.substring(0, atIndex);
        String suffix = email.substring(atIndex, email.length());
        if(prefix.length()>=3){
            return prefix.substring(0,3)+"***"+suffix;
        }else{
            return prefix+"***"+suffix;
        }
    }
    
    /**
     * 隐藏手机号、邮箱。其它的返回自身
     */
    public static String hideAccount(String account){
        if(!TextUtils.isEmpty(account)){
            if(account.contains("@")){
                return hideMail(account);
            }else{
                return hideMobileNumber(account);
            }
        }else{
            return "";
        }
    }
    
    public static String hideName(String name){
        int length = name.length();
        if(length > 1){
            // Drops only the first character. Names of zero or one character are returned as they
            // are.
            return name.substring(1, length);
        }else{
           return name; 
        }
    }
    
    public static String hideAccount(String account,String loginSite){
        if("taobao".equals(loginSite)){
            // For the "taobao" site, only mail addresses and all-digit accounts are masked, and
            // any other login name is shown in full. Every other site sends the account straight
            // to hideAccount(String).
            if(account.contains("@") || account.matches("\\d{1,}")){
                return hideAccount(account);
            }else{
                return account;
            }
        }else{
            return hideAccount(account);
        }
    }

    /**
     * 香港：可带00前缀、以852-开头的手机号
     */
    public static boolean isHongKong(String phone){
        return phone.matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$");
    }
    
    /**
     * 中国大陆：可带86前缀、以1开头的11位手机号
     */
    public static boolean isChina(String phone){
        return phone.matches("^(86){0,1}1\\d{10}$");
    }

    /**
     * 台湾：可带00前缀、以886-开头的手机号
     */
    public static boolean isTaiwan(String phone){
        return phone.matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$");
    }
    
    public static boolean isOversea(String phone){
        int subIndex = phone.indexOf('-');
        if(subIndex > 0 && subIndex < phone.length() - 1){
            String[] oversea = phone.split("-");
            // Only the first two parts split on '-' are checked, so "1-2-3" counts as overseas
            // here, while hideOversea leaves it unchanged.
            if(oversea[0].matches("\\d{1,}")
                && oversea[1].matches("\\d{1,}")){
                return true;
            }
        }
        return false;
    }
    
    public static boolean isMobile(String phone){
        return isChina(phone) || isHongKong(phone) || isTaiwan(phone) || isOversea(phone);
    }
    
    public static String addCallbackToUrl(String url){
        StringBuilder urlBuilder = new StringBuilder(url);
        if(url.indexOf('?') >= 0){
            urlBuilder.append("&callback=");
        }else{
            urlBuilder.append("?callback=");
        }
        // The callback value is a fixed bridge address. The next two methods append the caller's
        // text directly after it, adding no separator.
        urlBuilder.append("https://www.alipay.com/webviewbridge");
        urlBuilder.append("&walletVersion=");
        urlBuilder.append(AppInfo.getInstance().getProductVersion());
        return urlBuilder.toString();
    }
    
    public static String addCallbackToUrl(String url,String callback){
        StringBuilder urlBuilder = new StringBuilder(url);
        if(url.indexOf('?') >= 0){
            urlBuilder.append("&callback=");
        }else{
            urlBuilder.append("?callback=");
        }
        urlBuilder.append("https://www.alipay.com/webviewbridge");
        urlBuilder.append(callback);
        urlBuilder.append("&walletVersion=");
        urlBuilder.append(AppInfo.getInstance().getProductVersion());
        return urlBuilder.toString();
    }

    public static String addSecurityCallbackToUrl(String url,String callbackFunc){
        StringBuilder urlBuilder = new StringBuilder(url);
        if(url.indexOf('?') >= 0){
            urlBuilder.append("&callbackUrl=");
        }else{
            urlBuilder.append("?callbackUrl=");
        }
        urlBuilder.append("https://www.alipay.com/webviewbridge");
        urlBuilder.append(callbackFunc);
        urlBuilder.append("&walletVersion=");
        urlBuilder.append(AppInfo.getInstance().getProductVersion());
        return urlBuilder.toString();
    }
}
