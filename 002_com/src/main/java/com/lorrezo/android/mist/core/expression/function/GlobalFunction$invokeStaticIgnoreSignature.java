/*
 * Calls a static method chosen by name at run time. The first two arguments give a class name and
 * a method name, and the rest are passed as call arguments; ExpCache resolves the method without
 * matching parameter types, and Method.invoke runs it with a null receiver.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpCache;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GlobalFunction$invokeStaticIgnoreSignature extends GlobalFunction$AbsGlobalFunction {
    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        if (params != null && params.size() > 1) {
            List<Object> args = new ArrayList<>();
            int len = params.size();
            for (int i = 0; i < len; i++) {
                ExpressionNode param = params.get(i);
                Value value = param.compute(context);
                // A null Value for the class or method name stops the call, while later null
                // Values are passed on as null arguments.
                if (i < 2 && value == null) {
                    return null;
                }
                args.add(value != null ? value.value : null);
            }
            try {
                String clName = String.valueOf(args.remove(0));
                String methodName = String.valueOf(args.remove(0));
                Method method = ExpCache.obtainStaticMethodIgnoreSignature(clName, methodName);
                if (method != null) {
                    return method.invoke(null, args.toArray());
                }
                return null;
            } catch (Throwable e) {
                KbdLog.e("invokeStaticIgnoreSignature fail.", e);
                return null;
            }
        }
        return null;
    }
}
