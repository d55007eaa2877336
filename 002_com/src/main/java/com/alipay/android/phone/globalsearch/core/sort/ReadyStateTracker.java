/*
 * Tracks which local and server result sources have reported during a search, so results can be
 * released in a fixed order: contact, group, chatmsg, club, then server. readyIndex gives each
 * source its position and readyFlags holds one flag per position. markReady sets flags, isReady
 * and isReadyForResults read them, and clearReadyFlags starts a new round. initReadyStates or
 * resetReadyStates must run before isReadyForResults, which unboxes the server's index from the
 * map.
 */
package com.alipay.android.phone.globalsearch.core.sort;

import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReadyStateTracker {
    private static final Map<String, Integer> readyIndex = new HashMap<String, Integer>();
    private static final List<Boolean> readyFlags = new ArrayList<Boolean>();
    /**
     * Becomes true once any markReady call passes clear=true; only clearReadyFlags sets it back to
     * false.
     */
    private static boolean requireAll;

    public static void initReadyStates() {
        readyIndex.clear();
        readyIndex.put(SearchCategory.Contacts.getName(), 0);
        readyIndex.put(SearchCategory.ChatGroup.getName(), 1);
        readyIndex.put(SearchCategory.ChatMessage.getName(), 2);
        readyIndex.put(SearchCategory.Club.getName(), 3);
        readyIndex.put(SearchCategory.Server.getName(), 4);
        clearReadyFlags();
    }

    /**
     * Unknown keys are ignored, as are indices beyond the flag list. That list is empty if
     * clearReadyFlags has not run since the map was filled.
     */
    public static void markReady(String key, boolean clear) {
        LogCatLog.i("onSearchResults", "markReadyState key = " + key);
        if (readyIndex.containsKey(key)) {
            int i = readyIndex.get(key).intValue();
            if (i < readyFlags.size()) {
                readyFlags.set(i, true);
                if (!requireAll) {
                    requireAll = clear;
                }
            }
        }
    }

    /**
     * Sources outside the map are always ready. A tracked source is not ready until requireAll is
     * set. After that, it is ready once every earlier source has reported, and its own flag is not
     * checked: "chatmsg" at 2 needs flags 0 and 1, while "contact" at 0 is ready at once.
     */
    public static boolean isReady(String key) {
        if (!readyIndex.containsKey(key)) {
            return true;
        }
        int i = readyIndex.get(key).intValue();
        if (!requireAll) {
            return false;
        } else {
            for (int j = 0; j < i; j++) {
                if (!readyFlags.get(j)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Builds the same five-entry mapping as initReadyStates and clears the flags.
     */
    public static void resetReadyStates() {
        readyIndex.clear();
        readyIndex.put(SearchCategory.Contacts.getName(), 0);
        readyIndex.put(SearchCategory.ChatGroup.getName(), 1);
        readyIndex.put(SearchCategory.ChatMessage.getName(), 2);
        readyIndex.put(SearchCategory.Club.getName(), 3);
        readyIndex.put(SearchCategory.Server.getName(), 4);
        clearReadyFlags();
    }

    /**
     * When there are fewer flags than the server's position, as before any flags exist, the result
     * is true.
     */
    public static boolean isReadyForResults() {
        int i = readyIndex.get(SearchCategory.Server.getName()).intValue();
        if (i >= readyFlags.size()) {
            return true;
        }
        // once the server results are ready, the other sources are not waited for
        if (!readyFlags.get(i)) {
            // While the server flag is unset, this scan reaches that flag at position 4, so it
            // returns false.
            for (int j = 0; j < readyFlags.size(); j++) {
                if (!readyFlags.get(j)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Makes one false flag per mapped source, so calling it before the map is filled leaves no
     * flags, and markReady then has no effect.
     */
    public static void clearReadyFlags() {
        readyFlags.clear();
        requireAll = false;
        for (int i = 0; i < readyIndex.size(); i++) {
            readyFlags.add(i, false);
        }
    }
}
