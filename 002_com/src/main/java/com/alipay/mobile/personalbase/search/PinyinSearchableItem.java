/*
 * Matches a query against an item's first field by letters of each character's pinyin readings or
 * by the characters themselves, and against its second field by plain substring. initSearchInfo
 * must run first: it fills mMatchedPinYin with one reading array per character, and charIndex with
 * start entries keyed by upper-case character code. isFirstFieldMatch seeds one chain per
 * charIndex entry for the query's first character. extendChains then consumes the rest of the
 * query one character at a time, either stepping to the next field character through
 * findNextChains or continuing inside the current reading. When a chain survives the whole query,
 * setMatchedRange records the matched span and word in the public fields.
 */
package com.alipay.mobile.personalbase.search;

import com.alipay.mobile.personalbase.service.PinyinSearchService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the two fields; callers read the match results from the public fields after a
 * successful match call.
 */
public abstract class PinyinSearchableItem {
    /**
     * Holds one String[] per character of the first field, in order, with an empty array for a
     * character that has no readings, so field position i is looked up at index i.
     */
    public ArrayList mMatchedPinYin = new ArrayList();
    /**
     * Maps an upper-case character code, boxed as an Integer, to every ItemMatchInfo that can
     * start a match: the field character itself with pypos -1, and the first letter of each of its
     * readings with that reading's index.
     */
    protected HashMap charIndex = new HashMap();
    /**
     * Set by initSearchInfo from position 0: the first reading's upper-case letter, the character
     * itself if it is an ASCII letter, or "#" otherwise.
     */
    protected String firstAlphaChar;
    public String mMatchedWord = "";
    /**
     * Half-open range [start, end) of first-field positions covered by the last successful match;
     * it stays -1 until a match succeeds.
     */
    public int mMatchedStartIndex = -1;
    public int mMatchedEndIndex = -1;
    /**
     * Same half-open range for the second field, set by isSecondFieldMatch.
     */
    public int mMatchedStartIndex2 = -1;
    public int mMatchedEndIndex2 = -1;
    public boolean mIsFirstSearch;
    public boolean mIsSecondSearch = false;

    public PinyinSearchableItem() {
    }

    /**
     * Appends to the key's list, creating the list on first use; entries are never merged, so one
     * key can hold several positions and readings.
     */
    private void addCharIndex(int key, ItemMatchInfo info) {
        ArrayList infos = (ArrayList)charIndex.get(key);
        if(infos == null) {
            infos = new ArrayList();
            infos.add(info);
            charIndex.put(key, infos);
        } else {
            infos.add(info);
        }

    }

    /**
     * Advances the chains by query character 1 onward; each round builds every successor of every
     * chain, so the chain count can grow when letters repeat or a character has several readings.
     * It returns null as soon as a round leaves no chain. Example with field 中文 and readings zhong
     * and wen: query ZW seeds (0,0,0), and W matches the first letter of wen, giving (1,0,0);
     * query ZHO instead stays at position 0 and walks c4pypos to 1, then 2.
     */
    private List extendChains(List chains, String query) {
        int index = 1;

        while(true) {
            if(index >= query.length()) {
                // A one-character query reaches this point at once and records its range from the
                // seed chains.
                this.setMatchedRange(chains);
                return chains;
            }

            char ch = query.charAt(index);
            ArrayList nextChains = new ArrayList();
            Iterator iterator = chains.iterator();

            while(iterator.hasNext()) {
                ItemSearchChain chain = (ItemSearchChain)iterator.next();
                List found = this.findNextChains(chain, ch);
                if(found != null) {
                    nextChains.addAll(found);
                }

                // Continue inside the pinyin syllable that the chain currently points at
                List pinyinChains = null;
                ItemMatchInfo info = chain.minfo;
                // Only a chain sitting on a reading letter can continue inside that reading; a
                // chain that matched the raw character (pypos -1) can only move to the next
                // position.
                if(info.pypos >= 0) {
                    ArrayList candidates = new ArrayList();
                    String[] pinyins = (String[])this.mMatchedPinYin.get(info.pos);
                    String pinyin = pinyins[info.pypos];
                    // c4pypos is the letter offset inside the reading; the bound check stops at
                    // the reading's last letter, so in ZHONGW the W must come from the next
                    // character.
                    if(info.c4pypos < pinyin.length() - 1 && pinyin.toUpperCase().charAt(info.c4pypos + 1) == ch) {
                        ItemSearchChain next = new ItemSearchChain();
                        next.pri = info.pos + 1;
                        // The position stays the same, so a match ending here still ends on this
                        // character.
                        next.minfo = new ItemMatchInfo(info.pos, info.pypos, 1 + info.c4pypos);
                        next.fs = new ArrayList();
                        next.fs.add(chain);
                        candidates.add(next);
                    }

                    if(candidates.size() > 0) {
                        pinyinChains = candidates;
                    }
                }

                if(pinyinChains != null) {
                    nextChains.addAll(pinyinChains);
                }
            }

            if(nextChains.size() == 0) {
                return null;
            }

            ++index;
            chains = nextChains;
        }
    }

    /**
     * Returns the chains that extend chain by matching the upper-case query character ch at the
     * next field position, or null when chain already sits on the last position or nothing
     * matches.
     */
    private List findNextChains(ItemSearchChain chain, int ch) {
        ItemMatchInfo info = chain.minfo;
        ArrayList result = new ArrayList();
        if(info.pos >= this.getFirstField().length() - 1) {
            return null;
        }

        String[] pinyins = (String[])this.mMatchedPinYin.get(info.pos + 1);
        if(pinyins.length != 0) {
            // Characters in the CJK unified ideograph range are matched directly, not by pinyin
            boolean isHanChar;
            // An ideograph typed in the query skips the letter test and is compared with the field
            // character below.
            if(ch >= 19968 && ch <= 40891) {
                isHanChar = true;
            } else {
                isHanChar = false;
            }

            // Against a character that has readings, a non-ideograph query character can match
            // only the first letter of a reading, never the character itself; one chain is made
            // per matching reading, so two readings with the same initial give two chains.
            if(!isHanChar) {
                for(int pinyinIndex = 0; pinyinIndex < pinyins.length; ++pinyinIndex) {
                    if(pinyins[pinyinIndex].toUpperCase().charAt(0) == ch) {
                        ItemSearchChain next = new ItemSearchChain();
                        next.pri = info.pos + 1;
                        next.minfo = new ItemMatchInfo(info.pos + 1, pinyinIndex, 0);
                        next.fs = new ArrayList();
                        next.fs.add(chain);
                        result.add(next);
                    }
                }

                if(result.size() <= 0) {
                    return null;
                }
                return result;
            }
        }

        // Reached for a character without readings or for an ideograph query character;
        // upper-casing the field makes the comparison case-insensitive.
        String upperField = this.getFirstField().toUpperCase();
        if(upperField.charAt(info.pos + 1) != ch) {
            return null;
        }

        ItemSearchChain next = new ItemSearchChain();
        next.pri = info.pos + 1;
        next.minfo = new ItemMatchInfo(info.pos + 1, -1, 0);
        next.fs = new ArrayList();
        next.fs.add(chain);
        result.add(next);
        return result;
    }

    /**
     * Uses only the first chain and, walking back, only the first predecessor at each step; end is
     * one past the last position and start ends at the seed's position. For the ZHO example every
     * chain is at position 0, giving [0, 1) and the word 中.
     */
    private void setMatchedRange(List chains) {
        ItemSearchChain last = (ItemSearchChain)chains.get(0);
        List previous = last.fs;
        this.mMatchedEndIndex = 1 + last.minfo.pos;
        this.mMatchedStartIndex = last.minfo.pos;

        while(true) {
            if(previous == null) {
                this.mMatchedWord = this.getFirstField().substring(this.mMatchedStartIndex, this.mMatchedEndIndex);
                return;
            }

            this.mMatchedStartIndex = ((ItemSearchChain)previous.get(0)).minfo.pos;
            previous = ((ItemSearchChain)previous.get(0)).fs;
        }
    }

    /**
     * Items are equal when their first fields are equal and their second fields are both null or
     * equal; hashCode combines the same two values, so the two methods agree.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other instanceof PinyinSearchableItem) {
            PinyinSearchableItem item = (PinyinSearchableItem)other;
            if(this.getFirstField().equals(item.getFirstField()) && (this.getSecondField() == null ? item.getSecondField() == null : this.getSecondField().equals(item.getSecondField()))) {
                result = true;
            }
        }
        return result;
    }

    public String getFirstAlphaChar() {
        return this.firstAlphaChar;
    }

    public abstract String getFirstField();

    public abstract String getSecondField();

    @Override
    public int hashCode() {
        return 31 * (31 + (this.getFirstField() == null?0:this.getFirstField().hashCode())) + (this.getSecondField() == null?0:this.getSecondField().hashCode());
    }

    /**
     * Rebuilds both lookup structures from the current first field; it must run before
     * isFirstFieldMatch and again after the first field changes, because matching reads only the
     * stored data. Readings are requested for the upper-cased character.
     */
    public void initSearchInfo(PinyinSearchService service) {
        this.mMatchedPinYin.clear();
        this.charIndex.clear();

        for(int index = 0; index < this.getFirstField().length(); ++index) {
            char ch = this.getFirstField().toUpperCase().charAt(index);
            String[] pinyins = service.getPinyinStringArray(ch);
            if(pinyins == null) {
                this.mMatchedPinYin.add(new String[0]);
                if(index == 0) {
                    this.firstAlphaChar = String.valueOf(ch);
                    // A character without readings gives itself as the index letter only when it
                    // is an ASCII letter, otherwise "#".
                    if(!this.firstAlphaChar.matches("^[a-zA-Z].*$")) {
                        this.firstAlphaChar = "#";
                    }
                }

                this.addCharIndex(ch, new ItemMatchInfo(index, -1, 0));
            } else {
                this.mMatchedPinYin.add(pinyins);
                // The raw character is indexed even when it has readings, so typing the character
                // itself can also start a match.
                this.addCharIndex(ch, new ItemMatchInfo(index, -1, 0));

                for(int pinyinIndex = 0; pinyinIndex < pinyins.length; ++pinyinIndex) {
                    this.addCharIndex(pinyins[pinyinIndex].toUpperCase().charAt(0), new ItemMatchInfo(index, pinyinIndex, 0));
                }

                if(index == 0) {
                    this.firstAlphaChar = pinyins[0].toUpperCase().charAt(0) + "";
                }
            }
        }
    }

    /**
     * The query must be non-empty, since charAt(0) throws on an empty string. A match may start at
     * any field position because every charIndex entry for the first letter becomes a seed, and
     * matching is case-insensitive through upper-casing. On failure the match fields keep their
     * previous values.
     */
    public boolean isFirstFieldMatch(String query) {
        boolean matched = true;
        String upperQuery = query.toUpperCase();
        char firstChar = upperQuery.charAt(0);
        List infos = (List)this.charIndex.get((int)firstChar);
        if(infos == null) {
            matched = false;
        } else {
            ArrayList chains = new ArrayList();
            Iterator iterator = infos.iterator();

            while(iterator.hasNext()) {
                ItemMatchInfo info = (ItemMatchInfo)iterator.next();
                ItemSearchChain chain = new ItemSearchChain();
                chain.isfc = matched;
                chain.minfo = info;
                chain.fs = null;
                chains.add(chain);
            }

            if(this.extendChains(chains, upperQuery) == null) {
                matched = false;
            }
        }

        return matched;
    }

    /**
     * Case-sensitive substring search on the second field. A hit records [start, start + query
     * length) and sets both flags true; a miss clears only mIsSecondSearch and keeps the old
     * range; a null field returns false and changes nothing.
     */
    public boolean isSecondFieldMatch(String query) {
        boolean matched = true;
        String secondField = this.getSecondField();
        if(secondField != null) {
            int start = secondField.indexOf(query, 0);
            if(start >= 0) {
                this.mMatchedStartIndex2 = start;
                this.mMatchedEndIndex2 = query.length() + start;
                this.mIsFirstSearch = matched;
                this.mIsSecondSearch = matched;
            } else {
                matched = false;
                this.mIsSecondSearch = false;
            }
        } else {
            matched = false;
        }

        return matched;
    }
}
