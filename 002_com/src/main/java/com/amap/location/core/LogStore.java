/*
 * Keeps BaseRecord subclasses in the LogSchema database, one row per key, found through
 * BaseRecord.whereKey. save inserts a new record or adjusts the stored one's count. The other
 * methods delete or update by key, or query by id. Most failures are reported with their own tags,
 * but deleteSilently only prints them.
 */
package com.amap.location.core;

import android.content.Context;

import java.util.List;

public final class LogStore {
    private DbManager manager;

    /**
     * If this fails, manager stays null; only queryById, delete, insert and deleteSilently catch
     * the resulting exception.
     */
    public LogStore(Context context) {
        try {
            manager = new DbManager(context, DbManager.getInstance(LogSchema.class));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void deleteRecords(String s, Class cls) {
        manager.delete(BaseRecord.whereKey(s), cls);
    }

    public final List queryById(int i, Class cls) {
        List list = null;
        try {
            list = manager.queryAll(BaseRecord.whereId(i), cls);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "lgd", "bst");
        }
        return list;
    }

    /**
     * On a key match, only the first stored row is rewritten. Mode 0 adds one to its count (3
     * becomes 4), and any other mode sets it to 0; its other values are written back as they were
     * read. With no match, baserecord is inserted as given.
     */
    public final void save(BaseRecord baserecord) {
        String s;
        List list;
        if (baserecord == null) {
            return;
        }
        s = BaseRecord.whereKey(baserecord.getKey());
        list = manager.query(s, baserecord.getClass(), true);
        if (list != null && list.size() != 0) {
            BaseRecord stored = (BaseRecord) list.get(0);
            if (baserecord.getMode() == 0) {
                stored.setCount(1 + stored.getCount());
            } else {
                stored.setCount(0);
            }
            manager.updateRow(s, stored, true);
        } else {
            manager.insertRow(baserecord);
        }
    }

    public final void delete(String s, Class cls) {
        try {
            deleteRecords(s, cls);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "lgd", "dl");
        }
    }

    /**
     * Only updates: rows whose key matches baserecord's key receive all of its mapped fields, and
     * no row is added when none match.
     */
    public final void insert(BaseRecord baserecord) {
        try {
            manager.update(BaseRecord.whereKey(baserecord.getKey()), baserecord);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "lgd", "ui");
        }
    }

    public final void deleteSilently(String s, Class cls) {
        try {
            deleteRecords(s, cls);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
