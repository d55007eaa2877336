/*
 * Host prefixes and CDN name fragments kept as string constants, with a plain and a secure variant
 * of each host and a separate daily-environment host pair.
 */
package com.belrovia.wealth.uiwidget.constant;

public class Constants {
    
    //network constant
    public static final String DJANGO_HOST = "http://dl.django";
    public static final String DJANGO_HOST_HTTPS = "https://dl.django";
    public static final String TFS_HOST = "http://tfs";
    public static final String TFS_HOST_HTTPS = "https://tfs";
    /**
     * These two are bare fragments with no scheme, unlike the host entries.
     */
    public static final String ALi_CND = "alicdn";
    public static final String TAOBAO_CDN = "taobaocdn";
    public static final String DJANGO_DAILY_HOST = "http://dl-daily.django";
    public static final String DJANGO_DAILY_HOST_HTTPS = "https://dl-daily.django";
}
