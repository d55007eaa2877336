package com.alipay.mobile.aspect;

import com.alipay.mobile.aspect.processor.IAspectJProcessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the aspect processors, each for one method (target class, method name and, when given,
 * parameter types), and finds the one for a join point.
 */
public class AspectJProcessorManager {
    private static final AspectJProcessorManager INSTANCE = new AspectJProcessorManager();

    private final Map<String, List<IAspectJProcessor>> processors = new HashMap<String, List<IAspectJProcessor>>();

    public static AspectJProcessorManager get() {
        return INSTANCE;
    }

    private static String key(Class targetClass, String methodName) {
        return targetClass.getName() + "#" + methodName;
    }

    /**
     * False when the processor names no method, or one with the same method and parameters is
     * already registered.
     */
    public synchronized boolean registerProcessor(IAspectJProcessor processor) {
        if (processor == null || processor.getTargetClass() == null || processor.getMethodName() == null) {
            return false;
        }
        String key = key(processor.getTargetClass(), processor.getMethodName());
        List<IAspectJProcessor> list = processors.get(key);
        if (list == null) {
            list = new ArrayList<IAspectJProcessor>();
            processors.put(key, list);
        }
        for (IAspectJProcessor registered : list) {
            List a = registered.getParameters();
            List b = processor.getParameters();
            if (a == null ? b == null : a.equals(b)) {
                return false;
            }
        }
        list.add(processor);
        return true;
    }

    /**
     * The processor for the method of the join point, or null. A processor with no parameter list
     * takes every overload of its method.
     */
    public synchronized IAspectJProcessor obtainProcessor(JoinPoint joinPoint) {
        if (joinPoint == null) {
            return null;
        }
        Signature signature = joinPoint.getSignature();
        if (signature == null || signature.getDeclaringType() == null) {
            return null;
        }
        List<IAspectJProcessor> list = processors.get(key(signature.getDeclaringType(), signature.getName()));
        if (list == null) {
            return null;
        }
        List<Class> types = null;
        if (signature instanceof CodeSignature) {
            types = Arrays.<Class>asList(((CodeSignature) signature).getParameterTypes());
        }
        IAspectJProcessor any = null;
        for (IAspectJProcessor processor : list) {
            List parameters = processor.getParameters();
            if (parameters == null) {
                any = processor;
            } else if (parameters.equals(types)) {
                return processor;
            }
        }
        return any;
    }
}
