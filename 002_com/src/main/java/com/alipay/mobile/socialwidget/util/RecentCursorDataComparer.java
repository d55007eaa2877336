/*
 * Detects whether a recent-session cursor's contents changed since the last check by hashing
 * selected columns row by row. collectColumnIndexes first fills a list with the column indexes to
 * compare, and refreshRowHashes then recomputes one hash per row into a SparseArray keyed by
 * position and reports whether anything differed. The instance fields hold two such index-list and
 * hash-array pairs for callers to pass into these static methods.
 */
package com.alipay.mobile.socialwidget.util;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据比较器
 *
 */
public class RecentCursorDataComparer {
    public List columnIndexes = new ArrayList();
    public SparseArray rowHashes = new SparseArray();
    public List extraColumnIndexes = new ArrayList();
    public SparseArray extraRowHashes = new SparseArray();

    public RecentCursorDataComparer() {
    }

    /**
     * Leaves destIndexes empty for an empty cursor or when any listed column is missing. For a
     * non-empty cursor seven common columns come first; ignoreExtra true adds only "uri" (eight in
     * all), false adds fourteen more (twenty-one).
     */
    public static void collectColumnIndexes(Cursor cursor, List destIndexes, boolean ignoreExtra) {
        destIndexes.clear();
        if (cursor.getCount() != 0) {
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("itemType")));
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("icon")));
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("itemId")));
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("lastCreateTime")));
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("lastBizMemo")));
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("unread")));
            destIndexes.add(Integer.valueOf(cursor.getColumnIndex("redPointStyle")));
            if (ignoreExtra) {
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("uri")));
            } else {
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("_id")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("sendingState")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("notDisturb")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("displayName")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("voiceNotReadState")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("atMe")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("draft")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("top")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("isCurrentUserQuit")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("memoParseType")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("lastSenderName")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("lastSide")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("bizRemind")));
                destIndexes.add(Integer.valueOf(cursor.getColumnIndex("isStranger")));
            }

            boolean isInvalidColumn = false;
            Iterator iterator = destIndexes.iterator();

            while(iterator.hasNext()) {
                int index = ((Integer)iterator.next()).intValue();
                // getColumnIndex returns -1 for an absent column, so a single negative index ends
                // the scan.
                if (index < 0) {
                    isInvalidColumn = true;
                    break;
                }
            }

            // 有列不存在时不做比较
            if (isInvalidColumn) {
                // With an empty index list refreshRowHashes builds the same empty text for every
                // row, so only a change in row count is then reported.
                destIndexes.clear();
            }

        }
    }

    /**
     * Returns true when the row count differs from the number of stored hashes or any row's hash
     * differs from the one stored at its position; dest is rewritten either way.
     */
    public static boolean refreshRowHashes(Cursor cursor, SparseArray dest, List columnIndexes) {
        boolean isChanged = false;
        int cursorSize = cursor.getCount();
        // A count change clears dest so no stale hashes are compared. Example: 4 rows against 3
        // stored hashes returns true and stores 4 fresh hashes.
        if (cursorSize != dest.size()) {
            isChanged = true;
            dest.clear();
        }

        int hashSize = dest.size();
        int cursorIndex = 0;

        for(; cursorIndex < cursorSize; ++cursorIndex) {
            cursor.moveToPosition(cursorIndex);
            int hash = 0;
            // hashSize is 0 only after a clear, which already set isChanged, or when both sizes
            // are 0 and the loop does not run, so the default 0 is never what decides a change.
            if (cursorIndex < hashSize) {
                hash = ((Integer)dest.get(cursorIndex)).intValue();
            }

            int columnCount = columnIndexes.size();
            StringBuilder stringBuilder = new StringBuilder();

            for(int i = 0; i < columnCount; ++i) {
                // StringBuilder appends a null cell as the text "null".
                stringBuilder.append(cursor.getString(((Integer)columnIndexes.get(i)).intValue()));
            }

            int rowHash = stringBuilder.toString().hashCode();
            // After the first mismatch the loop keeps going so every row's new hash is stored.
            // Example: 3 rows with only row 1 changed returns true and rewrites all three entries.
            if (!isChanged && rowHash != hash) {
                isChanged = true;
            }

            dest.put(cursorIndex, Integer.valueOf(rowHash));
        }

        return isChanged;
    }
}
