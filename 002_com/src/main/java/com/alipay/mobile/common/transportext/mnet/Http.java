/*
 * Converts HTTP header lists between a flat key/value string array and a sorted TreeMap, so native
 * calls can pass arrays while the Java callbacks see maps.
 */
package com.alipay.mobile.common.transportext.mnet;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class Http
{
    /**
     * Reads values as alternating key, value; for example ["A","1","A","2","B",null] gives {A="1,
     * 2", B=""}, and a trailing key with no value is dropped.
     */
    public static Map convert(String[] values)
    {
        Map map = new TreeMap();
        String key = null;
        if(values != null)
        {
            String value;
            for(int i = 0; i < values.length; i++)
            {
                if(key == null)
                {
                    key = values[i];
                    // A null key empties the map and stops the loop, so the result is then empty.
                    if(key == null)
                    {
                        map.clear();
                        break;
                    }
                    continue;
                }
                value = (String)map.get(key);
                if(value == null)
                {
                    map.put(key, values[i] != null ? ((Object) (values[i])) : "");
                    key = null;
                    continue;
                }
                // A null repeat value is skipped, keeping the earlier text unchanged.
                if(values[i] != null)
                    map.put(key, (new StringBuilder()).append(value).append(", ").append(values[i]).toString());
                key = null;
            }

        }
        return map;
    }

    public static String[] convert(Map values)
    {
        if(values == null)
            values = ((Map) (new TreeMap()));
        String strings[] = new String[values.size() * 2];
        int i = 0;
        for(Iterator iterator = values.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            // Null-key entries are skipped, which leaves nulls at the array's end.
            if(key != null)
            {
                strings[i++] = key;
                strings[i++] = (String)entry.getValue();
            }
        }

        return strings;
    }

    public Http()
    {
    }
}
