package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

public abstract class PinyinSearchService extends ExternalService {

    /**
     * get the pinyin string array of a char
     * 
     * @param c
     *            the char
     * @return all the pinyin string of the char
     */
    public abstract String[] getPinyinStringArray(char c);

    /**
     * 加载pinyin词库
     */
    public abstract void loadPinyinLib();

    /**
     * 释放pinyin词库
     */
    public abstract void releasePinyinLib();

    /**
     * onCreate only logs; it never calls loadPinyinLib, so the library is loaded separately.
     */
    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "PinyinSearchService onCreate");
    }

    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "PinyinSearchService onDestroy");
    }
}
