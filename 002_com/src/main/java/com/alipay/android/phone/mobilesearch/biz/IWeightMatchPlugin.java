package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;
import java.util.List;

/**
 * 字段加权回调方法
 */
public interface IWeightMatchPlugin {

    /**
     * Implicitly public static final. It is evaluated once, when the interface is first
     * initialized.
     */
    Class sInjector = createInjector();

    // always String.class; keeps a reference to ClassVerifier for class verification
    static Class createInjector() {
        Class c;
        // Boolean.TRUE is always true, so c is never ClassVerifier.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * @param table 表名
     * @param keyword 检索词
     * @param newSource
     * @param keys
     */
    void match(String table, String keyword, List<String> newSource, List<SortModel> keys);

    /**
     * 此处实现排序的规则
     */
    Comparator<SortModel> getComparator();
}
