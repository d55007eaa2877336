/*
 * Holds one merged-resource entry: a package id, the name of the bundle holding the merged
 * resources, and a map from integer keys to package names. parse and serialize convert it to and
 * from text such as pkgId:127|mergeBundle:x|pkgNames:127@a,128@b, the form BundleResMerger stores.
 */
package com.alipay.mobile.quinox.bundle;

import android.util.SparseArray;

import com.alipay.mobile.quinox.log.Log;

public final class MergedResInfo {
    int pkgId;
    String mergeBundle;
    SparseArray<String> pkgNameMap;

    private MergedResInfo() {
        // -1 marks an id that has not been set; parse rejects an entry that still holds it.
        this.pkgId = -1;
        this.pkgNameMap = new SparseArray<>();
    }

    /**
     * The map passed in replaces the fresh one and is stored by reference.
     */
    public MergedResInfo(int pkgId, String mergeBundle, SparseArray<String> nameMap) {
        this.pkgId = -1;
        this.pkgNameMap = new SparseArray<>();
        this.pkgId = pkgId;
        this.mergeBundle = mergeBundle;
        this.pkgNameMap = nameMap;
    }

    public static MergedResInfo parse(String str) {
        // Trimming first keeps surrounding whitespace or a trailing newline out of the last value.
        String str2 = str.trim();
        MergedResInfo info = new MergedResInfo();
        // Fields are separated by | and each one is key:value. A field that does not split into
        // exactly two parts on the colon is logged and skipped, so a value containing a colon, or
        // an empty value, is dropped.
        String[] items = str2.split("\\|");
        for (String item : items) {
            String[] itemKeyValue = item.split(":");
            if (itemKeyValue.length == 2) {
                String key = itemKeyValue[0];
                char c = '\uffff';
                switch (key) {
                    case "mergeBundle":
                        c = 1;
                        break;
                    case "pkgId":
                        c = 0;
                        break;
                    case "pkgNames":
                        c = 2;
                        break;
                    default:
                        break;
                }
                switch (c) {
                    case 0:
                        info.pkgId = Integer.parseInt(itemKeyValue[1]);
                        break;
                    case 1:
                        info.mergeBundle = itemKeyValue[1];
                        break;
                    case 2:
                        // E.g. 127@a,128@b puts 127 to a and 128 to b. Any pair without exactly
                        // one @ throws, and a non-numeric key throws from parseInt; either way the
                        // whole entry fails.
                        String[] nameValues = itemKeyValue[1].split(",");
                        for (String nameStr : nameValues) {
                            String[] nameValue = nameStr.split("@");
                            if (nameValue.length != 2) {
                                throw new IllegalStateException("unknown format when parse mPkgNameMap, value:" + itemKeyValue[1] + " item:" + item);
                            }
                            int nameKey = Integer.parseInt(nameValue[0]);
                            String nameVal = nameValue[1];
                            info.pkgNameMap.put(nameKey, nameVal);
                        }
                        break;
                    default:
                        Log.w("BundleResMerge", "unknown key(" + key + ") when parse MergedResInfo item");
                        break;
                }
            } else {
                Log.w("BundleResMerge", "unknown format(" + item + ") when parse MergedResInfo item");
            }
        }
        // A missing pkgId or mergeBundle rejects the entry, but a missing pkgNames field just
        // leaves the map empty.
        if (info.pkgId == -1 || info.mergeBundle == null) {
            throw new IllegalStateException("MergeInfo parse failed!, src:" + str2 + ", parsed: pkgId " + info.pkgId + " mergeBundle " + info.mergeBundle + " mPkgNameMap" + info.pkgNameMap);
        }
        return info;
    }

    /**
     * Produces the text that parse reads, with names in ascending key order; the pkgNames field is
     * left out when the map is empty, e.g. pkgId:127|mergeBundle:x. The text parses back the same
     * only while values contain none of |, :, comma or @.
     */
    public final String serialize() {
        StringBuilder ret = new StringBuilder();
        ret.append("pkgId:").append(this.pkgId).append("|mergeBundle:").append(this.mergeBundle);
        int size = this.pkgNameMap.size();
        if (size > 0) {
            ret.append("|pkgNames:");
        }
        for (int i = 0; i < size; i++) {
            int pkgId = this.pkgNameMap.keyAt(i);
            String pkgName = this.pkgNameMap.get(pkgId);
            ret.append(pkgId).append("@").append(pkgName);
            if (i != size - 1) {
                ret.append(",");
            }
        }
        return ret.toString();
    }
}
