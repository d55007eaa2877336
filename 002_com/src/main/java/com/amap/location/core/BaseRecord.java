/*
 * Base for records stored one row per key, with a use count and a mode that LogStore.save reads
 * when a record is saved again. The static whereKey and whereId helpers build the WHERE clauses
 * used to find these rows.
 */
package com.amap.location.core;

import java.util.HashMap;

public abstract class BaseRecord {
    protected int count;
    protected String key;
    protected int mode;
    private String signature;

    /**
     * New records start with mode -1 and count 1.
     */
    public BaseRecord() {
        mode = -1;
        count = 1;
    }

    /**
     * For i = 5 this yields b2=5, with the number left unquoted.
     */
    public static String whereId(int i) {
        StringBuilder stringbuilder;
        stringbuilder = new StringBuilder();
        try {
            stringbuilder.append("b2=").append(i);

            return stringbuilder.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return stringbuilder.toString();
        }
    }

    /**
     * Goes through DbManager.toWhereClause, so the key is quoted and its quotes are doubled: it's
     * becomes b1 = 'it''s'.
     */
    public static String whereKey(String s) {
        String s1;
        HashMap hashmap = new HashMap();
        hashmap.put("b1", s);
        s1 = DbManager.toWhereClause(hashmap);
        return s1;
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int i) {
        mode = i;
    }

    public final void setKey(String s) {
        key = s;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Stores what StringCodec.encode returns, not s itself.
     */
    public final void setSignature(String s) {
        signature = StringCodec.encode(s);
    }

    public final void setCount(int i) {
        count = i;
    }

    public final int getCount() {
        return count;
    }
}
