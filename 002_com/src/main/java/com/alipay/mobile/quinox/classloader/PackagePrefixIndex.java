package com.alipay.mobile.quinox.classloader;

import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Maps each exported package prefix to its bundles, and finds the bundles whose prefixes start a
 * class name.
 */
public final class PackagePrefixIndex {
    private HashMap bundlesByPrefix;
    private ArrayList sortedPrefixes;
    private static Comparator prefixComparator = new StringComparator();

    /**
     * 构造方法
     * @param bundleManager Bundle管理器
     * @param bundleNames Bundle名字集合
     */
    public PackagePrefixIndex(BundleManager bundleManager, Set bundleNames) {
        // 局部变量
        List<String> packageNames; // 包名列表
        List list2;

        // With no names both fields stay null, and every lookup returns null.
        if (bundleNames == null || bundleNames.isEmpty()) {
            return;
        }

        this.bundlesByPrefix = new HashMap();
        Iterator<String> iterator = bundleNames.iterator();
        while (iterator.hasNext()) {
            Bundle bundle = bundleManager.getBundleByName(iterator.next());
            if (bundle == null // 如果没找到
                || (packageNames = bundle.getExportPackages()) == null // bundle包名列表，如果为空
                || packageNames.isEmpty()) { // bundle包名列表，如果为空
                continue;
            }

            for (String packageName : packageNames) {
                // The trailing dot stops "com.a" from matching "com.ab.X". The key "com.a."
                // matches com.a and its subpackages only.
                packageName = packageName + ".";
                if ((list2 = (List) this.bundlesByPrefix.get(packageName)) == null) {
                    list2 = new ArrayList();
                    this.bundlesByPrefix.put(packageName, list2);
                }
                // A bundle is added once per exported package, and several bundles may share a
                // prefix.
                list2.add(bundle);
            }
        }

        sortedPrefixes = new ArrayList(this.bundlesByPrefix.keySet());
        // The binary search below depends on this order.
        Collections.sort(sortedPrefixes, prefixComparator); // 按照字母顺序排序
    }

    /**
     * 根据类名找到相关的包
     */
    public final ArrayList findBundlesByClassName(String className) {
        // 局部变量
        int low = 0;
        if (sortedPrefixes != null && !sortedPrefixes.isEmpty()) {
            int index = 0;
            boolean found = false;
            int high = sortedPrefixes.size();

            while (true) {
                if (!(low < high)) {// 如果，低标 不较 高标 小
                    break;
                }

                // Stops at the first prefix hit, which is not always the longest one. The two
                // scans below collect neighbours.
                index = (low + high) / 2; // 二分法
                if (className.compareTo((String)sortedPrefixes.get(index)) < 0) { // 如果，名较 现有的 前缀 小
                    high = index;
                } else if (className.startsWith((String)sortedPrefixes.get(index)) == true){ // 如果，其名起于 现有的 前缀
                        found = true; // 对应包
                    break;
                } else {
                    low = index + 1;
                }
            }

            if (!found) {
                // A shorter matching prefix may lie below the point where the search ended.
                for (int i = low - 1; i >= 0; i--) {
                    if (className.startsWith((String)sortedPrefixes.get(i))) {
                        index = i;
                        found = true;
                        break;
                    }
                }
            }

            if (found) {
                ArrayList<Bundle> result = new ArrayList<Bundle>();
                result.addAll((Collection)bundlesByPrefix.get(sortedPrefixes.get(index))); // 加到结果列表中
                low = index + 1;

                int size = sortedPrefixes.size();
                // Scans every longer prefix, since non-matching siblings may lie between matches.
                // For "com.a.b.C" with ["com.a.", "com.a.b."], both bundle lists are added.
                for (int i = low; i < size; i++) {
                    String string = (String)sortedPrefixes.get(i);
                    if (className.startsWith(string) == false) { // 如果，无此类前缀
                        continue;
                    }
                    result.addAll((Collection)bundlesByPrefix.get(string)); // 加新结果
                }

                // Scans every shorter prefix, since non-matching siblings may lie between matches.
                // A bundle exporting nested packages can appear twice in the result.
                for (int i = index - 1; i >= 0; i--) { // 向前移一位
                    String string = (String)sortedPrefixes.get(i);
                    if (className.startsWith(string) == false) { // 如果，无此类的前缀
                        continue;
                    }
                    result.addAll((Collection)bundlesByPrefix.get(string)); // 加新结果
                }

                return result;
            }
        }

        // Returns null, not an empty list, when no prefix matches.
        return null;
    }
}
