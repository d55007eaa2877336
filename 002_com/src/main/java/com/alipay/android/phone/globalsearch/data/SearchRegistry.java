/*
 * Lazily created singleton that tracks live searches by the id from generateId and maps each
 * keyword to its id. register ignores a search whose id is already present. unregister resets the
 * search, removes both entries and then disposes it.
 */
package com.alipay.android.phone.globalsearch.data;

import java.util.HashMap;
import java.util.Map;

public final class SearchRegistry
{
  public static int maxSize;
  public static boolean debugMode = false;
  private static SearchRegistry instance;
  public Map<String, String> keysByName;
  public Map<String, BaseSearch> instancesByKey;

  public static SearchRegistry getInstance()
  {
    if (instance == null)
      instance = new SearchRegistry();

    return instance;
  }

  private SearchRegistry()
  {
    this.keysByName = new HashMap<String, String>();
    this.instancesByKey = new HashMap<String, BaseSearch>();
  }

  public final void register(BaseSearch paramISearch)
  {
    String key = paramISearch.generateId();
    if (!(this.instancesByKey.containsKey(key)))
    {
      // A new search with the same keyword but a new id replaces the keyword's mapping, while the
      // older id stays in instancesByKey.
      this.keysByName.put(paramISearch.keyword, key);
      this.instancesByKey.put(key, paramISearch);
    }
  }

  public final void unregister(BaseSearch paramISearch)
  {
    if (paramISearch != null)
    {
      paramISearch.reset();

      String key = paramISearch.generateId();
      if (this.instancesByKey.containsKey(key))
      {
        this.instancesByKey.remove(key);
      }
      // Removal by keyword drops the mapping even when it now points to another search's id.
      if (this.keysByName.containsKey(paramISearch.keyword))
      {
        this.keysByName.remove(paramISearch.keyword);
      }
      paramISearch.dispose();
    }
  }
}
