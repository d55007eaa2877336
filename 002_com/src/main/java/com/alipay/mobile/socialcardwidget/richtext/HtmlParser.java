/*
 * Pulls attribute values out of HTML-like text with regular expressions, returning each distinct
 * value once in a set, for one tag name or any of several.
 */
package com.alipay.mobile.socialcardwidget.richtext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlParser
{
  public static Set getTagAttribute(String word, String tag, String attribute)
  {
    Set matches = new HashSet();
    // The value is captured lazily up to the next quote, so for <img src='a.png'> this yields
    // a.png, while an unquoted value still needs a later quote to match.
    Pattern p = Pattern.compile("<" + tag + "[^<>]*?\\s" + attribute + "=['\"]?(.*?)['\"]");
    Matcher m = p.matcher(word);
    while (m.find())
      matches.add(m.group(1));
    return matches;
  }
  
  public static Set getTagAttribute(String word, List tag, String attribute)
  {
    Set matches = new HashSet();
    // The names go inside a lookahead that only checks what follows '<', leaving [^<>]*? to
    // consume the tag name; an empty list gives (?=), which matches after any '<'.
    String tags = "(?=";
    for (int i = 0; i < tag.size(); i++) {
      tags = tags + (String)tag.get(i);
      if (i != tag.size() - 1) {
        tags = tags + "|";
      }
    }
    tags = tags + ")";
    Pattern p = Pattern.compile("<" + tags + "[^<>]*?\\s" + attribute + "=['\"]?(.*?)['\"]");
    Matcher m = p.matcher(word);
    while (m.find())
      matches.add(m.group(1));
    return matches;
  }
}
