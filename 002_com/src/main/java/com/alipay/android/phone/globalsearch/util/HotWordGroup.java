/*
 * Collects the hot words for one ad space in arrival order and maps each display text to its
 * value. add keeps a word only if it is usable and its display text is new, so items and words
 * stay in step.
 */
package com.alipay.android.phone.globalsearch.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class HotWordGroup {
  private List items = new ArrayList();
  
  public String bucketId;
  
  public String objectId;
  
  /**
   * The LinkedHashMap keeps insertion order, so its keys follow the same order as items.
   */
  public LinkedHashMap words = new LinkedHashMap<Object, Object>();
  
  public final HotWord getItem(int index) {
    HotWord hotWord;
    // An index past the end returns null instead of throwing.
    if (this.items.size() <= index) {
      hotWord = null;
    } else {
      hotWord = (HotWord)this.items.get(index);
    } 
    return hotWord;
  }
  
  public final void add(HotWord hotWord) {
    int i;
    // Here i == 0 means usable: either the first two parts are non-empty, or the content and
    // extInfo are both non-empty.
    if (hotWord.parts != null && hotWord.parts.length >= 2 && !TextUtils.isEmpty(hotWord.parts[0]) && !TextUtils.isEmpty(hotWord.parts[1])) {
      i = 0;
    } else if (!TextUtils.isEmpty(hotWord.content) && hotWord.extInfo != null && hotWord.extInfo.size() > 0) {
      i = 0;
    } else {
      i = 1;
    } 
    if (i == 0) {
      // A display text already in words is dropped, so the first word with a given text wins.
      if (this.words.containsKey(hotWord.getDisplayText())) {
        i = 1;
      } else {
        i = 0;
      } 
      if (i == 0) {
        this.items.add(hotWord);
        this.words.put(hotWord.getDisplayText(), hotWord.getValue());
      } 
    } 
  }
  
  public final boolean isEmpty() {
    return this.items.isEmpty();
  }
  
  public final int size() {
    return this.items.size();
  }
}
