/*
 * Holds three fixed string keys for search, chat and service voice input.
 */
package com.alipay.mobile.framework.service.voice;

public class VoiceInputKey {
    public static final String SEARCH_KEY = "21812029";
    public static final String CHAT_KEY = "21812031";
    public static final String SERVICE_KEY = "21815040";
}
