/*
 * Dispatches collection method calls in the expression language. A static name-to-Function table
 * routes calls such as filter or join to shared Function instances, which receive the target as a
 * List. Array targets are first copied into a new list. Names missing from the table fall back to
 * the parent executor, while a property read on a list or array returns its length.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFunctionExecutor extends FunctionExecutor {

    /**
     * This table is shared by every executor instance. It is filled once in the static block and
     * only read afterwards, so each Function instance is reused across all calls.
     */
    static Map functions;

    static {
        functions = new HashMap();

        functions.put("filter", new FilterFunction());
        functions.put("select", new SelectFunction());
        functions.put("all", new AllFunction());
        functions.put("any", new AnyFunction());

        functions.put("first", new FirstFunction());
        functions.put("firstIndex", new FirstIndexFunction());
        functions.put("last", new LastFunction());
        functions.put("lastIndex", new LastIndexFunction());
        functions.put("indexOf", new IndexOfFunction());
        functions.put("lastIndexOf", new LastIndexOfFunction());

        functions.put("reverse", new ReverseFunction());
        functions.put("distinct", new DistinctFunction());
        functions.put("join", new JoinFunction());

        functions.put("repeat", new RepeatFunction());
        functions.put("slice", new SliceFunction());
        functions.put("sub_array", new SubArrayFunction());
        functions.put("splice", new SpliceFunction());
    }

    /**
     * Each element is read through reflection, so a primitive array such as int[]{1, 2} becomes a
     * List of Integer 1 and 2, which the functions can compare with equals.
     */
    static List convertArrayToList(Object object) {
        List result = new ArrayList();
        int length = Array.getLength(object);
        for (int i = 0; i < length; i++) {
            result.add(Array.get(object, i));
        }
        return result;
    }

    public CollectionFunctionExecutor(ExpressionContext context, Object target) {
        super(context, target);
    }

    @Override
    public Value invoke(String funcName, boolean binaryProp, ExpressionListNode node) {
        // Method calls consult the table first; a property access with the same name skips the
        // table.
        if (!binaryProp) {
            Function function= (Function) functions.get(funcName);
            if (function != null) {
                List list;
                // Arrays are wrapped as copies. Any other target is cast to List, so a non-list,
                // non-array target with a table name fails the cast.
                if (target.getClass().isArray()) {
                    list = convertArrayToList(target);
                } else {
                    list = (List) target;
                }
                return function.invoke(context, list, node);
            }
        }
        Value result;
        if (!binaryProp) {
            result = super.invoke(funcName, binaryProp, node);
        } else if(target instanceof List){
            result = new Value(Integer.valueOf(((List)target).size()), int.class);
        } else if(target != null && target.getClass().isArray()) {
            result = new Value(Integer.valueOf(Array.getLength(target)), int.class);
        } else {
            // A property read on any other target logs a warning and returns NULL instead of
            // throwing.
            KbdLog.w("property of '" + funcName + "' is not exist!");
            result = Value.NULL;
        }
        return result;
    }

}
