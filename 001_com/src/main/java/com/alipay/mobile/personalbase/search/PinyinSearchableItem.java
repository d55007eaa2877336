/*
 * Base for items the engine searches. Subclasses supply two text fields, and this class holds
 * per-item match state plus an index of the first field. initSearchInfo must run first: it stores
 * each first-field character's readings from PinyinSearchService and indexes every position.
 * isFirstFieldMatch starts chains at the positions indexed under the query's first character, and
 * matchChains advances all of them one query character at a time. isSecondFieldMatch is a plain
 * substring test.
 */
package com.alipay.mobile.personalbase.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PinyinSearchableItem {
    /**
     * Uppercase character or reading initial to first-field positions, with the reading used
     * (pypos -1 when indexed by the character itself).
     */
    protected HashMap<Integer, ArrayList<ItemMatchInfo>> charIndex = new HashMap();
    protected String firstAlphaChar;
    public boolean mIsFirstSearch;
    public boolean mIsSecondSearch = false;
    /**
     * Spans are end-exclusive and stay -1 until a match is recorded.
     */
    public int mMatchedEndIndex = -1;
    public int mMatchedEndIndex2 = -1;
    /**
     * One entry per first-field character: its readings, or an empty array when the service has
     * none.
     */
    public ArrayList<String[]> mMatchedPinYin = new ArrayList();
    public int mMatchedStartIndex = -1;
    public int mMatchedStartIndex2 = -1;
    public String mMatchedWord = "";

    public PinyinSearchableItem() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract String getFirstField();

    public abstract String getSecondField();

    // Continues a chain with the next character of the first field, either by its pinyin initial or by the character itself.
    private List<ItemSearchChain> extendChain(ItemSearchChain itemSearchChain, int i) {
        ItemMatchInfo itemMatchInfo = itemSearchChain.minfo;
        List<ItemSearchChain> arrayList = new ArrayList();
        // A chain already at the last character cannot grow, so null is returned.
        if (itemMatchInfo.pos < getFirstField().length() - 1) {
            String[] strArr = this.mMatchedPinYin.get(itemMatchInfo.pos + 1);
            ItemSearchChain nextChain;
            // A character with readings is matched by the initial of each reading, one new chain
            // per matching reading. If none matches, null is returned and the character itself is
            // not tried, unless the query character is an ideograph.
            if (strArr.length != 0) {
                // CJK unified ideographs U+4E00..U+9FBB are only matched by themselves
                boolean isHan = i >= 19968 && i <= 40891;
                if (!isHan) {
                    for (int pinyinIndex = 0; pinyinIndex < strArr.length; pinyinIndex++) {
                        if (strArr[pinyinIndex].toUpperCase().charAt(0) == i) {
                            nextChain = new ItemSearchChain();
                            nextChain.pri = itemMatchInfo.pos + 1;
                            nextChain.minfo = new ItemMatchInfo(itemMatchInfo.pos + 1, pinyinIndex, 0);
                            nextChain.fs = new ArrayList();
                            nextChain.fs.add(itemSearchChain);
                            arrayList.add(nextChain);
                        }
                    }
                    if (arrayList.size() > 0) {
                        return arrayList;
                    }
                    return null;
                }
            }
            // Characters without readings, and ideograph query characters, are compared directly
            // with the uppercased field character; pypos -1 marks such a step.
            if (getFirstField().toUpperCase().charAt(itemMatchInfo.pos + 1) == i) {
                nextChain = new ItemSearchChain();
                nextChain.pri = itemMatchInfo.pos + 1;
                nextChain.minfo = new ItemMatchInfo(itemMatchInfo.pos + 1, -1, 0);
                nextChain.fs = new ArrayList();
                nextChain.fs.add(itemSearchChain);
                arrayList.add(nextChain);
                return arrayList;
            }
            return null;
        }
        return null;
    }

    private List<ItemSearchChain> matchChains(List<ItemSearchChain> list, String query) {
        // The seeds cover query index 0, so extension starts at the second character; a
        // one-character query records a seed directly. Each round replaces the whole chain set,
        // and the match fails with null once none survives.
        for (int i = 1; i < query.length(); i++) {
            List<ItemSearchChain> extendChain;
            char charAt = query.charAt(i);
            List<ItemSearchChain> arrayList = new ArrayList();
            for (ItemSearchChain itemSearchChain : list) {
                extendChain = extendChain(itemSearchChain, charAt);
                if (extendChain != null) {
                    arrayList.addAll(extendChain);
                }
                // continue inside the pinyin syllable this chain is matching
                List<ItemSearchChain> syllableChains = new ArrayList();
                extendChain = null;
                ItemMatchInfo itemMatchInfo = itemSearchChain.minfo;
                ItemSearchChain nextChain;
                // Only steps matched through a reading can go on inside it; the new step keeps the
                // same field position. A chain may leave a reading after any prefix, so with
                // readings zhang and san, the queries ZS, ZHS and ZHANGSAN all reach position 1.
                if (itemMatchInfo.pypos >= 0) {
                    String pinyin = this.mMatchedPinYin.get(itemMatchInfo.pos)[itemMatchInfo.pypos];
                    if (itemMatchInfo.c4pypos < pinyin.length() - 1 && pinyin.toUpperCase().charAt(itemMatchInfo.c4pypos + 1) == charAt) {
                        nextChain = new ItemSearchChain();
                        nextChain.pri = itemMatchInfo.pos + 1;
                        nextChain.minfo = new ItemMatchInfo(itemMatchInfo.pos, itemMatchInfo.pypos, itemMatchInfo.c4pypos + 1);
                        nextChain.fs = new ArrayList();
                        nextChain.fs.add(itemSearchChain);
                        syllableChains.add(nextChain);
                    }
                    if (syllableChains.size() > 0) {
                        extendChain = syllableChains;
                    }
                }
                if (extendChain != null) {
                    arrayList.addAll(extendChain);
                }
            }
            if (arrayList.size() == 0) {
                return null;
            }
            list = arrayList;
        }
        // The span comes from the first surviving chain only.
        recordMatch(list);
        return list;
    }

    private void addCharIndex(int i, ItemMatchInfo itemMatchInfo) {
        ArrayList<ItemMatchInfo> arrayList = this.charIndex.get(Integer.valueOf(i));
        if (arrayList == null) {
            arrayList = new ArrayList();
            arrayList.add(itemMatchInfo);
            this.charIndex.put(Integer.valueOf(i), arrayList);
            return;
        }
        arrayList.add(itemMatchInfo);
    }

    private void recordMatch(List<ItemSearchChain> list) {
        // Follows fs back to the first step. The start is that step's position and the end is the
        // last step's position plus one, so steps inside one reading count once. For ZHS on zhang
        // san, the steps sit at 0, 0 and 1, giving the span 0 to 2.
        ItemSearchChain itemSearchChain = list.get(0);
        List<ItemSearchChain> previous = itemSearchChain.fs;
        this.mMatchedEndIndex = itemSearchChain.minfo.pos + 1;
        this.mMatchedStartIndex = itemSearchChain.minfo.pos;
        ItemSearchChain current;
        while (previous != null) {
            this.mMatchedStartIndex = previous.get(0).minfo.pos;
            current = previous.get(0);
            previous = current.fs;
        }
        this.mMatchedWord = getFirstField().substring(this.mMatchedStartIndex, this.mMatchedEndIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PinyinSearchableItem) {
            PinyinSearchableItem pinyinSearchableItem = (PinyinSearchableItem) obj;
            // Equal when both fields are equal, with null equal only to null.
            if ((getFirstField() == null ? pinyinSearchableItem.getFirstField() == null : getFirstField().equals(pinyinSearchableItem.getFirstField())) && (getSecondField() == null ? pinyinSearchableItem.getSecondField() == null : getSecondField().equals(pinyinSearchableItem.getSecondField()))) {
                return true;
            }
        }
        return false;
    }

    public String getFirstAlphaChar() {
        return this.firstAlphaChar;
    }

    @Override
    public int hashCode() {
        int firstHash;
        int secondHash = 0;
        if (getFirstField() == null) {
            firstHash = 0;
        } else {
            firstHash = getFirstField().hashCode();
        }
        if (getSecondField() != null) {
            secondHash = getSecondField().hashCode();
        }
        // Uses the same two fields as equals; with both fields null this gives 31*31 = 961.
        return ((firstHash + 31) * 31) + secondHash;
    }

    public void initSearchInfo(PinyinSearchService pinyinSearchService) {
        int i = 0;
        // Clears earlier data, so calling again rebuilds from the current first field.
        this.mMatchedPinYin.clear();
        this.charIndex.clear();
        while (i < getFirstField().length()) {
            char charAt = getFirstField().toUpperCase().charAt(i);
            String[] pinyinStringArray = pinyinSearchService.getPinyinStringArray(charAt);
            if (pinyinStringArray == null) {
                this.mMatchedPinYin.add(new String[0]);
                // Only position 0 sets firstAlphaChar: the Latin letter itself, or # for anything
                // else. An empty first field leaves it unchanged.
                if (i == 0) {
                    this.firstAlphaChar = String.valueOf(charAt);
                    if (!this.firstAlphaChar.matches("^[a-zA-Z].*$")) {
                        this.firstAlphaChar = "#";
                    }
                }
                addCharIndex(charAt, new ItemMatchInfo(i, -1, 0));
            } else {
                this.mMatchedPinYin.add(pinyinStringArray);
                // Indexed under the character and under each reading's initial, so one position
                // can appear several times under one key.
                addCharIndex(charAt, new ItemMatchInfo(i, -1, 0));
                for (int pinyinIndex = 0; pinyinIndex < pinyinStringArray.length; pinyinIndex++) {
                    addCharIndex(pinyinStringArray[pinyinIndex].toUpperCase().charAt(0), new ItemMatchInfo(i, pinyinIndex, 0));
                }
                if (i == 0) {
                    this.firstAlphaChar = pinyinStringArray[0].toUpperCase().charAt(0) + "";
                }
            }
            i++;
        }
    }

    public boolean isFirstFieldMatch(String query) {
        boolean matched = false;
        String upperQuery = query.toUpperCase();
        // The query must be non-empty; each position indexed under its uppercase first character
        // seeds a one-step chain.
        List<ItemMatchInfo> list = this.charIndex.get(Integer.valueOf(upperQuery.charAt(0)));
        if (list == null) {
            return false;
        }
        List<ItemSearchChain> arrayList = new ArrayList();
        for (ItemMatchInfo itemMatchInfo : list) {
            ItemSearchChain itemSearchChain = new ItemSearchChain();
            itemSearchChain.minfo = itemMatchInfo;
            itemSearchChain.fs = null;
            itemSearchChain.isfc = Boolean.valueOf(true);
            arrayList.add(itemSearchChain);
        }
        if (matchChains(arrayList, upperQuery) != null) {
            matched = true;
        }
        return matched;
    }

    public boolean isSecondFieldMatch(String query) {
        String secondField = getSecondField();
        if (secondField == null) {
            return false;
        }
        // Case-sensitive, first occurrence only; second field abcde with query cd gives the span 2
        // to 4. A miss clears only mIsSecondSearch.
        int indexOf = secondField.indexOf(query, 0);
        if (indexOf >= 0) {
            this.mMatchedStartIndex2 = indexOf;
            this.mMatchedEndIndex2 = indexOf + query.length();
            this.mIsFirstSearch = true;
            this.mIsSecondSearch = true;
            return true;
        }
        this.mIsSecondSearch = false;
        return false;
    }
}
