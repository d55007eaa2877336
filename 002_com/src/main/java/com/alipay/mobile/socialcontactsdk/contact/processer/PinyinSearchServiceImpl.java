/*
 * Looks up pinyin through the shared ZiResource instance, whose lifetime is counted under the
 * class lock: a load raises the count and creates the instance, and a release lowers it.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.personalbase.search.ZiResource;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

public class PinyinSearchServiceImpl extends PinyinSearchService {
    private static int loadCount = 0;

    public PinyinSearchServiceImpl() {
    }

    public String[] getPinyinStringArray(char ch) {
        return ZiResource.getInstance().getZiStringArray(ch);
    }

    public void loadPinyinLib() {
        synchronized (PinyinSearchServiceImpl.class) {
            ++loadCount;
            ZiResource.getInstance();
        }
    }

    public void releasePinyinLib() {
        synchronized (PinyinSearchServiceImpl.class) {
            --loadCount;
            // Only the release that brings the count back to zero clears the instance; after two
            // loads, the first release leaves it loaded.
            if (loadCount != 0) {
                return;
            }
            ZiResource.clearInstance();
        }
    }
}
