/*
 * Searches a list of pinyin-searchable items by a typed key, combining a linear scan of second
 * fields with an indexed scan of first fields. loadAndPrepareSearchIndex must run first; it maps
 * each character code to the positions of the items listing it. search resets every item's match
 * state and collects second-field hits. It then turns the key into uppercase full pinyin to pick
 * candidate positions from a prefix cache or the character index, and appends the first-field
 * hits.
 */
package com.alipay.mobile.personalbase.search;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PinyinItemSearchEngine
{
  private List items = null;
  /**
   * Character code to ascending item positions, built in loadAndPrepareSearchIndex.
   */
  private ConcurrentHashMap charIndex = new ConcurrentHashMap();
  /**
   * Search key to the positions of items whose first field matched it; created lazily and capped
   * at 20 entries.
   */
  private ConcurrentHashMap cache = null;
  private final int cacheLimit = 20;

  // Uses the longest cached prefix of the key, falling back to the index of its first character.
  private List lookupCandidates(String key)
  {
    List l = null;

    if (key.length() == 0)
      return null;

    // For key ZHANG it tries ZHANG, ZHAN, ZHA, ZH and Z in the cache and returns the first
    // non-empty list; an empty key returns null.
    if (cache != null)
      for (int i = 0; i < key.length(); i++)
      {
        String sk = key.substring(0, key.length() - i);
        l = (List)cache.get(sk);
        if ((l == null) || (l.size() <= 0))
          continue;
        return l;
      }
    Integer c = Integer.valueOf(key.charAt(0));
    l = (List)charIndex.get(c);
    return l;
  }

  private List searchFirstField(List candidates, String key)
  {
    List result = null;
    if ((candidates != null) && (candidates.size() > 0))
    {
      result = new ArrayList();
      List cands = new ArrayList();
      List all = new ArrayList(candidates);
      Iterator iter = all.iterator();
      while (iter.hasNext())
      {
        Integer index = (Integer)iter.next();
        PinyinSearchableItem psi = (PinyinSearchableItem)items.get(index.intValue());
        if (!psi.isFirstFieldMatch(key))
          continue;
        cands.add(index);
        // Items flagged mIsSecondSearch still go into the cached positions but not into the
        // returned list.
        if (!psi.mIsSecondSearch)
          result.add(psi);
      }
      // When 20 entries are already cached, the whole cache is emptied before the new entry goes
      // in.
      if (cache == null)
        cache = new ConcurrentHashMap();
      else if (cache.size() >= 20)
        cache.clear();
      cache.put(key, cands);
      Collections.sort(result, new MatchLengthComparator());
      all.clear();
    }
    return result;
  }

  private List searchSecondField(String key)
  {
    List result = new ArrayList();
    Iterator iter = items.iterator();
    while (iter.hasNext())
    {
      PinyinSearchableItem psi = (PinyinSearchableItem)iter.next();
      if (psi.isSecondFieldMatch(key))
        result.add(psi);
    }
    return result;
  }

  private static String toFullPinyinKey(String src)
  {
    List pinyinList = getFullPY(src);
    StringBuilder sb = new StringBuilder(20);
    Iterator iter = pinyinList.iterator();
    while (iter.hasNext())
    {
      String it = (String)iter.next();
      sb.append(it.toUpperCase());
    }
    return sb.toString();
  }

  public static PinyinItemSearchEngine createSearchEngine()
  {
    PinyinItemSearchEngine searchEngine = new PinyinItemSearchEngine();
    return searchEngine;
  }

  /**
   * Each non-whitespace character contributes the first entry of its ZiResource array, or itself
   * when it has none; a null first entry adds nothing.
   */
  public static List getFullPY(String src)
  {
    char[] srcChars = src.toCharArray();
    List result = new ArrayList();
    for (int i = 0; i < srcChars.length; i++)
    {
      char c = srcChars[i];
      if (Character.isWhitespace(c))
        continue;
      String[] ziPinyin = ZiResource.getInstance().getZiStringArray(c);
      if (ziPinyin == null)
        result.add(String.valueOf(c));
      else if (ziPinyin[0] != null)
        result.add(ziPinyin[0]);
    }
    return result;
  }

  public void clearSearchIndex()
  {
    synchronized (this)
    {
      if (this.items != null)
      {
        // items is the list passed to loadAndPrepareSearchIndex, so clearing it here also empties
        // the caller's list.
        this.items.clear();
        this.items = null;
      }

      if (cache != null)
      {
        cache.clear();
        cache = null;
      }

      this.charIndex.clear();
      ZiResource.clearInstance();
    }
  }

  public synchronized void loadAndPrepareSearchIndex(List searchItems)
  {
    // Null or empty input leaves the previous index in place.
    if ((searchItems == null) || (searchItems.size() == 0))
      return;

    this.items = searchItems;
    // Cached position lists refer to the previous item list, so they are dropped.
    if (cache != null)
    {
      cache.clear();
      cache = null;
    }

    this.charIndex.clear();
    Iterator itemIter;
    for (int i = 0; i < this.items.size(); i++)
    {
      PinyinSearchableItem psi = (PinyinSearchableItem)this.items.get(i);
      // Item 0 listing codes 65 and 66 and item 1 listing 65 give 65 to [0, 1] and 66 to [0].
      itemIter = psi.charIndex.keySet().iterator();
      while (itemIter.hasNext())
      {
        Integer c = Integer.valueOf(((Integer)itemIter.next()).intValue());
        if (this.charIndex.containsKey(c))
        {
          List ds = (List)this.charIndex.get(c);
          ds.add(Integer.valueOf(i));
          continue;
        }
        List ns = new ArrayList();
        ns.add(Integer.valueOf(i));
        this.charIndex.put(c, ns);
      }
    }
  }

  public void resetSearchResult()
  {
    synchronized (this)
    {
      if (this.items != null)
      {
        Iterator itemIter = this.items.iterator();
        while (itemIter.hasNext())
        {
          PinyinSearchableItem psi = (PinyinSearchableItem)itemIter.next();
          psi.mIsFirstSearch = false;
          psi.mIsSecondSearch = false;
          psi.mMatchedWord = "";
          psi.mMatchedStartIndex = -1;
          psi.mMatchedEndIndex = -1;
          psi.mMatchedStartIndex2 = -1;
          psi.mMatchedEndIndex2 = -1;
        }
      }
    }
  }

  public List search(String key)
  {
    synchronized (this)
    {
      // Match state lives on the shared items, so it is cleared before each search; the nested
      // synchronized call works because the monitor is reentrant.
      resetSearchResult();
      List result = new ArrayList();
      // An empty key or no loaded index yields an empty list, not null.
      if ((!TextUtils.isEmpty(key)) && (this.items != null))
      {
        List sFldRet = searchSecondField(key);
        if (sFldRet.size() > 0)
          result.addAll(sFldRet);

        String fullKey = toFullPinyinKey(key);
        List candidates = lookupCandidates(fullKey);
        // Second-field hits come first in the result, then first-field hits sorted shortest
        // remaining first field first; null here means no candidates were found.
        List fFldRet = searchFirstField(candidates, key);
        if (fFldRet != null)
          result.addAll(fFldRet);
      }
      return result;
    }
  }

}
