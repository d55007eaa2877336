/*
 * Resolves a field read or method call from an expression against a target object through
 * reflection. getExecutor picks a subclass by the target's kind, and each subclass handles its own
 * names before falling back to invoke here. A target that is a Class is looked up on itself; any
 * other target is looked up on its runtime class. Found fields and methods go into two static
 * caches keyed by class and shared by every executor. A method call first evaluates its argument
 * nodes, then tries an exact signature, then scans public methods of the same name and arity whose
 * declared types the arguments can be adapted to; failures are logged and return null or a
 * placeholder Value.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.core.animation.AnimatorParameter;
import com.lorrezo.android.mist.core.animation.AnimatorParameterGroup;
import com.lorrezo.android.mist.core.dex.DexMethod;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FunctionExecutor {
    /**
     * Maps each class to a map from field name to its public Field; accessField fills it lazily
     * and nothing here clears it.
     */
    static HashMap fieldCache = new HashMap();
    /**
     * Maps each class to a map from a key, made of the method name plus the argument-type list, to
     * the Method chosen for that key.
     */
    static HashMap methodsCache = new HashMap();
    ExpressionContext context;
    Object target;

    public FunctionExecutor(ExpressionContext context, Object target) {
        this.context = context;
        this.target = target;
    }

    /**
     * Passing a Class as target reads its public static fields, since Field.get ignores the
     * instance for static fields; getField also finds public fields inherited from supertypes.
     */
    private static Value accessField(Object target, String name) {
        Class targetCls;
        if(target instanceof Class) {
            targetCls = (Class) target;
        }else {
            targetCls = target.getClass();
        }

        HashMap classFields = (HashMap) fieldCache.get(targetCls);
        Field field = null;
        try {
            if(classFields != null) {
                field = (Field) classFields.get(name);
            }
            if(field == null) {
                field = targetCls.getField(name);
                if(classFields == null) {
                    classFields = new HashMap();
                    fieldCache.put(targetCls, classFields);
                }
                classFields.put(name, field);
            }

            Object value = field.get(target);
            return new Value(value, field.getType());

        } catch (Exception e) {
            // Any failure to read a field called count, including a missing field, yields the int
            // 1 with a warning; every other failure yields a null Value typed Object.
            if ("count".equals(name)) {
                KbdLog.w("access field " + name + " with valid check.");
                return new Value(1, Integer.TYPE);
            } else {
                KbdLog.e("access field " + name + " on " + targetCls.getName() + " fail", e);
                return new Value((Object)null, Object.class);
            }
        }
    }

    /**
     * Collections and arrays are tested first, so they go to CollectionFunctionExecutor even if
     * they also match a later check; target must be non-null because getClass is called on it.
     */
    public static FunctionExecutor getExecutor(ExpressionContext context, Object target) {
        FunctionExecutor exec;
        if (!(target instanceof Collection) && !target.getClass().isArray()) {
            if (target instanceof Map) {
                exec = new MapFunctionExecutor(context, target);
            } else if (target instanceof String) {
                exec = new StringFunctionExecutor(context, target);
            } else if (target instanceof MistItem) {
                exec = new MistItemFunctionExecutor(context, target);
            } else if (!(target instanceof AnimatorParameter) && !(target instanceof AnimatorParameterGroup)) {
                exec = new FunctionExecutor(context, target);
            } else {
                exec = new AnimatorFunctionExecutor(context, target);
            }
        } else {
            exec = new CollectionFunctionExecutor(context, target);
        }

        return exec;
    }

    public Object getTarget() {
        return this.target;
    }

    public Value invoke(String name, boolean accessField, ExpressionListNode expressionListNode) {
        if (accessField) {
            return accessField(this.target, name);
        } else {
            Class targetCls;
            if(this.target instanceof Class) {
                targetCls = (Class)this.target;
            }else {
                targetCls = this.target.getClass();
            }

            Class[] paramClass = null;
            Object[] params = null;
            // Each argument node is computed against the context in order; a null node leaves both
            // its argument slot and its type slot as null.
            if (expressionListNode != null && !expressionListNode.getExpressionList().isEmpty()) {
                int size = expressionListNode.getExpressionList().size();
                params = new Object[size];
                paramClass = new Class[size];

                for(int i = 0; i < size; ++i) {
                    ExpressionNode node = expressionListNode.getExpressionList().get(i);
                    if (node != null) {
                        Value paramValue = node.compute(this.context);
                        if (paramValue != null && paramValue.value != null) {
                            params[i] = paramValue.value;
                            paramClass[i] = paramValue.type;
                        } else {
                            // A null argument throws in debug builds; otherwise the call is
                            // abandoned with an empty-string Value, without invoking anything.
                            if (MistCore.getInstance().isDebug()) {
                                throw new IllegalStateException("the parameter[" + i + "] for method call '" + this.target.getClass() + "." + name + "' should not be null");
                            }

                            return new Value("");
                        }
                    }
                }
            } else if(this.target instanceof Map) {
                return new Value(((Map)this.target).get(name));
            } else {
                params = new Object[0];
                paramClass = new Class[0];
            }

            HashMap classMethods = (HashMap) methodsCache.get(targetCls);
            Method method = null;
            // The key joins the name with the argument types, e.g. substring with one Integer
            // argument gives "substring[class java.lang.Integer]", so overloads called with
            // different types are cached apart.
            String methodKey = name + Arrays.toString(paramClass);
            try {
                if(classMethods != null) {
                    method = (Method) classMethods.get(methodKey);
                }
                if(method == null) {
                    try {
                        // getMethod matches declared parameter types exactly, so an Integer
                        // argument does not find a method declared with int; that case falls
                        // through to the scan below.
                        method = targetCls.getMethod(name, paramClass);
                        if(classMethods == null) {
                            classMethods = new HashMap();
                            methodsCache.put(targetCls, classMethods);
                            classMethods.put(methodKey, method);
                        }

                    } catch (NoSuchMethodException e) {
                        // no exact signature match, fall back to adapting the arguments below
                    }
                }

                if(method != null) {
                    Class[] cachedParams = method.getParameterTypes();
                    // A cached method may have been found by the scan, so its declared types can
                    // differ from the argument types; in that case each argument is passed through
                    // DexMethod.argumentAdapter with the declared type before the call.
                    if(!Arrays.equals(cachedParams, paramClass)) {
                        for(int i = 0; i < params.length; ++i) {
                            params[i] = DexMethod.argumentAdapter(cachedParams[i], params[i]);
                        }
                    }
                    Object value = method.invoke(this.target, params);
                    return new Value(value, method.getReturnType());
                }
            } catch (Exception e) {
                KbdLog.e("call method " + name + " on " + targetCls.getName() + " fail", e);
                return null;
            }

            // Only public methods, including inherited ones, are candidates; the first whose name
            // and arity match and whose every argument is accepted by the adapter is used.
            Method[] methods = targetCls.getMethods();
            for(Method m : methods) {
                Class[] methodParams = m.getParameterTypes();
                if(!m.getName().equals(name) || methodParams.length != params.length) {
                    continue;
                }

                try {
                    for(int i = 0; i < params.length; ++i) {
                        Object o = DexMethod.argumentAdapter(methodParams[i], params[i]);
                        params[i] = o;
                    }
                    method = m;
                } catch (IllegalArgumentException e) {
                    KbdLog.w("the arguments dosen't match the method " + m + " input types.");
                    continue;
                }
                break;
            }
            if(method == null) {
                KbdLog.w("cant find the method witch could match input types:" + name);
                return null;
            }

            // The match is cached under the argument-type key only when this class has no method
            // map yet.
            if(classMethods == null) {
                classMethods = new HashMap();
                methodsCache.put(targetCls, classMethods);
                classMethods.put(methodKey, method);
            }

            try {
                Object value = method.invoke(this.target, params);
                return new Value(value, method.getReturnType());
            } catch (Throwable e) {
                KbdLog.e("call method " + name + " on " + targetCls.getName() + " fail", e);
            }

            return null;
        }
    }
}
