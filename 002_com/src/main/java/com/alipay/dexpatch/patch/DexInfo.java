/*
 * Describes one dex entry inside a zip file and orders such entries for sorting. Entries with a
 * nonzero type sort ahead of type-0 entries, and entries of the same non-patch type sort by the
 * number in their classes name.
 */
package com.alipay.dexpatch.patch;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DexInfo implements Comparable {

    public static final int TYPE_PATCH  = 1;
    public static int TYPE_SOURCE;

    public int        type        = 0;
    public ZipFile    zipFile;
    public String     entryName;
    public ZipEntry   zipEntry;
    public String     newEntryName;

    /**
     * Parses the index from a dex entry name such as "classes2.dex".
     * Returns 0 when no index can be parsed.
     */
    private static int parseDexIndex(String entryName) {
        int index = 0;
        try {
            // Strips "classes" and ".dex" and parses the rest, so "classes2.dex" gives 2, while
            // "classes.dex" leaves an empty string that fails to parse and stays 0, as does a null
            // name.
            index = Integer.valueOf(entryName.replace("classes", "").replace(".dex", ""));
        } catch (Throwable e) {
        }
        return index;

    }

    public int compareTo(DexInfo o) {
        if (this.type != o.type) {
            // A nonzero type sorts first, e.g. a patch entry (1) comes before a type-0 entry.
            return this.type != 0 ? -1 : 1;
        } else if (this.type == TYPE_PATCH) {
            return 0;
        } else {
            // "classes.dex" (0) sorts before "classes2.dex" (2).
            return Integer.valueOf(parseDexIndex(this.entryName)).compareTo(parseDexIndex(o.entryName));
        }

    }

    @Override
    public int compareTo(Object o) {
        // A non-DexInfo argument throws ClassCastException.
        return compareTo((DexInfo) o);
    }
}
