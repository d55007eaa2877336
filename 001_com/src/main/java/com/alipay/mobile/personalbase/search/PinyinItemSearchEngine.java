/*
 * Loading builds a reverse index from each character code that items were indexed under to their
 * positions in the list. This reads each item's charIndex as it stands at load time. search clears
 * every item's match state and takes items whose second field contains the query. It then narrows
 * candidates through a small cache of earlier matches or the reverse index, and keeps those whose
 * first field matches.
 */
package com.alipay.mobile.personalbase.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Items are matched by substring on the second field, and by characters or pinyin readings on the
 * first field. load, search, clear and reset lock on this engine.
 */
public class PinyinItemSearchEngine<H extends PinyinSearchableItem> {
    /**
     * Character code to ascending item positions; rebuilt on each load.
     */
    private ConcurrentHashMap<Integer, List<Integer>> charIndex = new ConcurrentHashMap();
    /**
     * Query to positions of items whose first field matched it; created lazily and emptied whole
     * once it reaches 20 entries.
     */
    private ConcurrentHashMap<String, List<Integer>> matchCache = null;
    private final int maxCacheSize = 20;
    private List<H> items = null;

    public PinyinItemSearchEngine() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static PinyinItemSearchEngine createSearchEngine() {
        return new PinyinItemSearchEngine();
    }

    /**
     * Whitespace is dropped, and a character without a ZiResource entry yields itself. Any other
     * character yields only its first reading, or nothing when that reading is null.
     */
    public static List<String> getFullPY(String text) {
        char[] toCharArray = text.toCharArray();
        List<String> arrayList = new ArrayList();
        for (char c : toCharArray) {
            if (!Character.isWhitespace(c)) {
                String[] ziStringArray = ZiResource.getInstance().getZiStringArray(c);
                if (ziStringArray == null) {
                    arrayList.add(String.valueOf(c));
                } else if (ziStringArray[0] != null) {
                    arrayList.add(ziStringArray[0]);
                }
            }
        }
        return arrayList;
    }

    public synchronized void loadAndPrepareSearchIndex(List<H> list) {
        int i = 0;
        // A null or empty list leaves the current state in place. Otherwise the list object itself
        // is kept, and the cache is dropped because its positions refer to the previous list.
        if (list != null && list.size() != 0) {
            this.items = list;
            if (this.matchCache != null) {
                this.matchCache.clear();
                this.matchCache = null;
            }
            this.charIndex.clear();
            while (i < this.items.size()) {
                for (Integer num : this.items.get(i).charIndex.keySet()) {
                    if (this.charIndex.containsKey(num)) {
                        this.charIndex.get(num).add(Integer.valueOf(i));
                    } else {
                        List<Integer> arrayList = new ArrayList();
                        arrayList.add(Integer.valueOf(i));
                        this.charIndex.put(num, arrayList);
                    }
                }
                i++;
            }
        }
    }

    public void clearSearchIndex() {
        synchronized (this) {
            if (this.items != null) {
                // This empties the same list object that was passed to loadAndPrepareSearchIndex.
                this.items.clear();
                this.items = null;
            }
            if (this.matchCache != null) {
                this.matchCache.clear();
                this.matchCache = null;
            }
            this.charIndex.clear();
            ZiResource.clearInstance();
        }
    }

    public void resetSearchResult() {
        synchronized (this) {
            if (this.items != null) {
                for (PinyinSearchableItem pinyinSearchableItem : this.items) {
                    pinyinSearchableItem.mIsFirstSearch = false;
                    pinyinSearchableItem.mIsSecondSearch = false;
                    pinyinSearchableItem.mMatchedWord = "";
                    pinyinSearchableItem.mMatchedStartIndex = -1;
                    pinyinSearchableItem.mMatchedEndIndex = -1;
                    pinyinSearchableItem.mMatchedStartIndex2 = -1;
                    pinyinSearchableItem.mMatchedEndIndex2 = -1;
                }
            }
        }
    }

    private List<H> matchSecondField(String query) {
        List arrayList = new ArrayList();
        for (PinyinSearchableItem pinyinSearchableItem : this.items) {
            if (pinyinSearchableItem.isSecondFieldMatch(query)) {
                arrayList.add(pinyinSearchableItem);
            }
        }
        return arrayList;
    }

    // Item indexes for the longest cached prefix of the key, else for its first character.
    private List<Integer> findCandidates(String key) {
        if (this.matchCache != null) {
            // Tries prefixes from the whole key down to one character, e.g. ZHANG, ZHAN, ZHA, ZH,
            // Z; an empty cached list is passed over.
            for (int i = 0; i < key.length(); i++) {
                List<Integer> list = this.matchCache.get(key.substring(0, key.length() - i));
                if (list != null && list.size() > 0) {
                    return list;
                }
            }
        }
        // a query of only whitespace gives an empty key
        if (key.length() == 0) {
            return null;
        }
        // The key's first character is the uppercase initial of the first reading when the query
        // starts with a character that has one.
        return this.charIndex.get(Integer.valueOf(key.charAt(0)));
    }

    /**
     * The given list is held by the cache or the reverse index, so it is copied before iterating.
     * Every matching position is cached under the query. Items already taken by the second-field
     * pass (mIsSecondSearch) are left out of the result so they are not listed twice.
     */
    private List<H> matchFirstField(List<Integer> list, String query) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        List arrayList = new ArrayList();
        List<Integer> matchedIndexes = new ArrayList();
        List<Integer> candidates = new ArrayList(list);
        for (Integer num : candidates) {
            PinyinSearchableItem pinyinSearchableItem = this.items.get(num.intValue());
            if (pinyinSearchableItem.isFirstFieldMatch(query)) {
                matchedIndexes.add(num);
                if (!pinyinSearchableItem.mIsSecondSearch) {
                    arrayList.add(pinyinSearchableItem);
                }
            }
        }
        if (this.matchCache == null) {
            this.matchCache = new ConcurrentHashMap();
        } else if (this.matchCache.size() >= 20) {
            this.matchCache.clear();
        }
        this.matchCache.put(query, matchedIndexes);
        // The sort is stable, so items with equal unmatched length keep candidate order.
        Collections.sort(arrayList, new MatchLengthComparator());
        candidates.clear();
        return arrayList;
    }

    /**
     * Joins the uppercase readings, e.g. zhang and san give ZHANGSAN; used only to choose
     * candidates.
     */
    private static String toFullPinyinKey(String text) {
        List fullPY = getFullPY(text);
        StringBuilder stringBuilder = new StringBuilder(20);
        Iterator it = fullPY.iterator();
        while (it.hasNext()) {
            stringBuilder.append(((String) it.next()).toUpperCase());
        }
        return stringBuilder.toString();
    }

    public List<H> search(String query) {
        List arrayList;
        synchronized (this) {
            // Flags must be cleared before the second-field pass sets them, because
            // matchFirstField reads mIsSecondSearch to skip duplicates.
            resetSearchResult();
            arrayList = new ArrayList();
            if (!TextUtils.isEmpty(query) && this.items != null) {
                // Result order: second-field matches in list order, then first-field matches
                // sorted by unmatched length.
                List matchSecondField = matchSecondField(query);
                if (matchSecondField.size() > 0) {
                    arrayList.addAll(matchSecondField);
                }
                matchSecondField = matchFirstField(findCandidates(toFullPinyinKey(query)), query);
                if (matchSecondField != null) {
                    arrayList.addAll(matchSecondField);
                }
            }
        }
        return arrayList;
    }

    // Orders items by how much of the first field is left unmatched, fewest first.
    private static final class MatchLengthComparator<H extends PinyinSearchableItem> implements Comparator {
        private MatchLengthComparator() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public final int compare(Object first, Object second) {
            PinyinSearchableItem firstItem = (PinyinSearchableItem) first;
            PinyinSearchableItem secondItem = (PinyinSearchableItem) second;
            // A 3-character first field with a 2-character match scores 1 and sorts after a full
            // match, which scores 0.
            return Integer.compare(firstItem.getFirstField().length() - firstItem.mMatchedWord.length(),
                    secondItem.getFirstField().length() - secondItem.mMatchedWord.length());
        }
    }
}
