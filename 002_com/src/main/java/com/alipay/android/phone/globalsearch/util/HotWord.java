/*
 * Represents one hot word, built either from a space object or from one "name:value" entry of a
 * text list. getDisplayText prefers content, then the hot_word_show extra, then the first text
 * part. getValue prefers the hot_word_value extra, then the second text part.
 */
package com.alipay.android.phone.globalsearch.util;

import android.text.TextUtils;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.HashMap;
import java.util.Map;

public final class HotWord {
  String content;
  
  public Map extInfo;
  
  public String objectId;
  
  String[] parts;
  
  public String ruleId;
  
  /**
   * parts stays null in this constructor, so getPart always returns null for such a word.
   */
  public HotWord(SpaceObjectInfo info) {
    this.extInfo = new HashMap<Object, Object>();
    this.content = info.content;
    this.objectId = info.objectId;
    this.ruleId = info.mrpRuleId;
    if (info.bizExtInfo != null && info.bizExtInfo.size() > 0)
      this.extInfo.putAll(info.bizExtInfo); 
  }
  
  /**
   * content stays null here and extInfo stays empty, so the display text and value come only from
   * the split parts.
   */
  public HotWord(String text, String objectId, String ruleId) {
    this.extInfo = new HashMap<Object, Object>();
    this.objectId = objectId;
    this.ruleId = ruleId;
    if (!TextUtils.isEmpty(text)) {
      // Each part is trimmed, so " Tea : 12 " gives ["Tea", "12"]; extra colons produce extra
      // parts.
      this.parts = text.split(":");
      for (int index = 0; index < this.parts.length; index++)
        this.parts[index] = this.parts[index].trim(); 
    } 
  }
  
  public final String getDisplayText() {
    String str;
    if (!TextUtils.isEmpty(this.content)) {
      str = this.content;
    } else if (this.extInfo.containsKey("hot_word_show")) {
      str = (String)this.extInfo.get("hot_word_show");
    } else {
      str = getPart(0);
    } 
    return str;
  }
  
  public final String getPart(int index) {
    String str = null;
    // The result is null when there are no parts or when index is past the end.
    if (this.parts != null && this.parts.length > index)
      str = this.parts[index]; 
    return str;
  }
  
  public final String getValue() {
    String str;
    if (this.extInfo.containsKey("hot_word_value")) {
      str = (String)this.extInfo.get("hot_word_value");
    } else {
      str = getPart(1);
    } 
    return str;
  }
}
