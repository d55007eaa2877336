/*
 * Builds small MatrixCursors of "pinned" rows from account maps. The column layout is copied from
 * a source cursor, so the result can be merged ahead of that cursor. Both builders first reduce
 * the uid list to known accounts, at most five, and then emit one row per uid in list order. One
 * builder covers mobile-record accounts and the other covers contact accounts.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz.tag;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SortUidsCursorUtil {
    /**
     * The source cursor supplies only column names and indexes; its rows are never read. Each
     * listed column must exist in it, because getColumnIndex returns -1 for a missing column and
     * writing row[-1] throws.
     */
    public static Cursor buildMobileCursor(Cursor source, HashMap<String, MobileRecordAccount> accounts, List<String> uids) {
        // This call changes the caller's uids list in place.
        List topUids = retainTopUids(uids, accounts.keySet());
        String[] columnNames = source.getColumnNames();
        MatrixCursor result = new MatrixCursor(columnNames);
        int headImageUrlIndex = source.getColumnIndex("headImageUrl");
        int nameIndex = source.getColumnIndex("name");
        int nickNameIndex = source.getColumnIndex("nickName");
        int remarkNameIndex = source.getColumnIndex("remarkName");
        int phoneNameIndex = source.getColumnIndex("phoneName");
        int mobileFirstCharIndex = source.getColumnIndex("mobileFirstChar");
        int idIndex = source.getColumnIndex("_id");
        int friendStatusIndex = source.getColumnIndex("friendStatus");
        int combinedMatchedIndex = source.getColumnIndex("combinedMatched");
        int phoneNoIndex = source.getColumnIndex("phoneNo");
        int realNameStatusIndex = source.getColumnIndex("realNameStatus");
        int realNameVisableIndex = source.getColumnIndex("realNameVisable");
        int accountIndex = source.getColumnIndex("account");
        int twoWayOfContactIndex = source.getColumnIndex("twoWayOfContact");
        int matchedAccountsIndex = source.getColumnIndex("matchedAccounts");
        Iterator iterator = topUids.iterator();

        while(iterator.hasNext()) {
            String uid = (String)iterator.next();
            MobileRecordAccount account = accounts.get(uid);
            if (account != null) {
                // Columns the source has but that are not set here stay null in the row.
                Object[] row = new Object[columnNames.length];
                row[headImageUrlIndex] = account.headImageUrl;
                row[nameIndex] = account.name;
                row[nickNameIndex] = account.nickName;
                row[remarkNameIndex] = account.remarkName;
                row[phoneNameIndex] = account.phoneName;
                row[mobileFirstCharIndex] = account.mobileFirstChar;
                // The _id column is filled from mobileId, not from the uid key.
                row[idIndex] = account.mobileId;
                row[friendStatusIndex] = account.friendStatus;
                row[combinedMatchedIndex] = account.combinedMatched;
                row[phoneNoIndex] = account.phoneNo;
                row[realNameStatusIndex] = account.realNameStatus;
                // The boolean is stored as the string "1" or "0" so it matches a text column.
                row[realNameVisableIndex] = account.realNameVisable ? "1" : "0";
                row[accountIndex] = account.account;
                row[twoWayOfContactIndex] = account.twoWayOfContact;
                row[matchedAccountsIndex] = account.matchedAccounts;
                result.addRow(row);
            }
        }

        return result;
    }

    // Keeps only uids that have an account, capped at the first five.
    private static List<String> retainTopUids(List<String> uids, Set<String> knownUids) {
        // retainAll removes unknown uids from the passed list itself and keeps the order of the
        // rest. For example, [a,b,c,d,e,f,g] with b unknown becomes [a,c,d,e,f,g].
        uids.retainAll(knownUids);
        List result = uids;
        if (uids.size() > 5) {
            // subList returns a view backed by uids rather than a copy. In the example above it
            // yields [a,c,d,e,f].
            result = uids.subList(0, 5);
        }

        return result;
    }

    /**
     * Same steps as buildMobileCursor, but with the contact-account column set. The source must
     * contain every column read below.
     */
    public static Cursor buildContactCursor(Cursor source, HashMap<String, ContactAccount> accounts, List<String> uids) {
        List topUids = retainTopUids(uids, accounts.keySet());
        String[] columnNames = source.getColumnNames();
        MatrixCursor result = new MatrixCursor(columnNames);
        int headImageUrlIndex = source.getColumnIndex("headImageUrl");
        int nameIndex = source.getColumnIndex("name");
        int nickNameIndex = source.getColumnIndex("nickName");
        int remarkNameIndex = source.getColumnIndex("remarkName");
        int firstAlphaCharIndex = source.getColumnIndex("firstAlphaChar");
        int idIndex = source.getColumnIndex("_id");
        int realNameStatusIndex = source.getColumnIndex("realNameStatus");
        int realNameVisableIndex = source.getColumnIndex("realNameVisable");
        int accountIndex = source.getColumnIndex("account");
        int matchedPinyinStrIndex = source.getColumnIndex("matchedPinyinStr");
        Iterator iterator = topUids.iterator();

        while(iterator.hasNext()) {
            String uid = (String)iterator.next();
            ContactAccount account = accounts.get(uid);
            if (account != null) {
                Object[] row = new Object[columnNames.length];
                row[headImageUrlIndex] = account.headImageUrl;
                row[nameIndex] = account.name;
                row[nickNameIndex] = account.nickName;
                row[remarkNameIndex] = account.remarkName;
                row[firstAlphaCharIndex] = account.firstAlphaChar;
                // The _id column is filled from the account's userId.
                row[idIndex] = account.userId;
                row[realNameStatusIndex] = account.realNameStatus;
                row[realNameVisableIndex] = account.realNameVisable ? "1" : "0";
                row[accountIndex] = account.account;
                row[matchedPinyinStrIndex] = account.matchedPinyinStr;
                result.addRow(row);
            }
        }

        return result;
    }
}
