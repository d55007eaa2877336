/*
 * Lets expressions read entries of a Map by key and call set_value on it, handing other method
 * calls to the reflective base executor. For a field read, an existing key wins over the function
 * table; a registered function name is tried next, and an unknown field name yields Value.NULL
 * with a warning.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapFunctionExecutor extends FunctionExecutor {
    static Map functions;

    static {
        functions = new HashMap();
        functions.put("set_value", new SetValueFunction());
    }

    public MapFunctionExecutor(ExpressionContext context, Object target) {
        super(context, target);
    }

    @Override
    public Value invoke(String name, boolean accessField, ExpressionListNode expressionListNode) {
        Map map = (Map)this.target;
        // Uses containsKey rather than a null check, so a key mapped to null still returns its
        // null value.
        if (accessField && map.containsKey(name)) {
            return new Value(((Map)this.target).get(name));
        } else {
            Function function = (Function)functions.get(name);
            if (function != null) {
                return function.invoke(this.context, this.target, expressionListNode);
            } else if (!accessField) {
                return super.invoke(name, accessField, expressionListNode);
            } else {
                KbdLog.w("key of '" + name + "' is not exist!");
                return Value.NULL;
            }
        }
    }

    /**
     * Computes the whole argument list, takes its first two items as key and value, and returns a
     * shallow copy of the map with that entry set. For example, set_value('a', 1) on {b: 2} gives
     * {b: 2, a: 1} and leaves the original unchanged. With fewer than two items the same map comes
     * back, and the target must be a HashMap for the clone cast to succeed.
     */
    static class SetValueFunction implements Function {

        public Value invoke(ExpressionContext context, Object object, ExpressionListNode expressionList) {
            if (object instanceof Map) {
                Map map = (Map) object;
                Value v = expressionList.compute(context);
                List<Object> list = v != null ? (List<Object>) v.value : null;
                if(list != null && list.size() >= 2) {

                    map = (Map) ((HashMap) map).clone();
                    Object key = list.get(0);
                    // A non-String key still returns the copy, only without the new entry.
                    if(key instanceof String) {
                        map.put(key, list.get(1));
                    }
                    return new Value(map);
                }
            }

            return new Value(object);
        }
    }
}
