/*
 * Emptiness checks for collections and maps that treat null as empty.
 */
package test.tinyapp.alipay.com.testlibrary.util;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {
    public static boolean isEmpty(Collection col) {
        if(col == null || col.size() == 0)
            return true;
        else
            return false;
    }

    public static boolean isEmpty(Map map) {
        // size() is never negative, so <= 0 acts the same as == 0.
        return map == null || map.size() <= 0;
    }
}
