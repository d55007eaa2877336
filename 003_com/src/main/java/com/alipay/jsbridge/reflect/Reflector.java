package com.alipay.jsbridge.reflect;

import com.alipay.jsbridge.internal.BridgeException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reaches a class or an object by reflection for the script bridge: calls methods, builds
 * instances, reads and writes fields, private ones too. Each step gives a Reflector on its result,
 * whose value is that result. A failure is thrown as a BridgeException.
 */
public class Reflector {

    /** The object this reflector stands on, or null when it stands on a class alone. */
    public final Object value;

    private final Class<?> type;

    private Reflector(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** A reflector on the named class, for its static members and constructors. */
    public static Reflector forName(String clsName) {
        try {
            return new Reflector(Class.forName(clsName), null);
        } catch (Throwable e) {
            throw new BridgeException(e);
        }
    }

    public static Reflector on(Object obj) {
        return new Reflector(obj == null ? Object.class : obj.getClass(), obj);
    }

    /** Calls the method of that name whose parameters take the arguments (null: none). */
    public Reflector call(String name, Object[] args) {
        Object[] realArgs = args == null ? new Object[0] : args;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && fits(method.getParameterTypes(), realArgs)) {
                    return on(invoke(method, realArgs));
                }
            }
        }
        // Interface methods an abstract class leaves to its subclasses.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && fits(method.getParameterTypes(), realArgs)) {
                return on(invoke(method, realArgs));
            }
        }
        throw new BridgeException(new NoSuchMethodException(type.getName() + "." + name));
    }

    private Object invoke(Method method, Object[] args) {
        try {
            method.setAccessible(true);
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : value, args);
        } catch (Throwable e) {
            throw new BridgeException(e);
        }
    }

    /** A new instance built by the constructor whose parameters take the arguments (null: none). */
    public Reflector create(Object[] args) {
        Object[] realArgs = args == null ? new Object[0] : args;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (fits(constructor.getParameterTypes(), realArgs)) {
                try {
                    constructor.setAccessible(true);
                    return on(constructor.newInstance(realArgs));
                } catch (Throwable e) {
                    throw new BridgeException(e);
                }
            }
        }
        throw new BridgeException(new NoSuchMethodException(type.getName() + ".<init>"));
    }

    /** A new instance built by the constructor that takes no argument. */
    public Reflector createDefault() {
        return create(null);
    }

    /** The field's value. */
    public Reflector field(String name) {
        try {
            return on(findField(name).get(value));
        } catch (BridgeException e) {
            throw e;
        } catch (Throwable e) {
            throw new BridgeException(e);
        }
    }

    /** Sets the field and gives this reflector back. */
    public Reflector set(String name, Object fieldValue) {
        try {
            findField(name).set(value, fieldValue);
            return this;
        } catch (BridgeException e) {
            throw e;
        } catch (Throwable e) {
            throw new BridgeException(e);
        }
    }

    private Field findField(String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new BridgeException(new NoSuchFieldException(type.getName() + "." + name));
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
