package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.core.expression.function.BaseValueFunction;
import com.lorrezo.android.mist.core.expression.function.Function;
import com.lorrezo.android.mist.core.expression.function.FunctionExecutor;
import com.lorrezo.android.mist.core.expression.function.GlobalFunction;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A call or a member access. With no target, "name(args)" calls the global function
 * GlobalFunction$name, or a lambda held in the variable name. With a target, "target.name" reads
 * a property and "target.name(args)" calls a function: numbers, booleans, strings and null take
 * the value functions of BaseValueFunction first, everything else goes to the target's
 * FunctionExecutor.
 */
public class FunctionExpressionNode implements ExpressionNode {

    private static final Map valueFunctions = new HashMap();

    static {
        valueFunctions.put("intValue", new BaseValueFunction.intValue());
        valueFunctions.put("longValue", new BaseValueFunction.longValue());
        valueFunctions.put("floatValue", new BaseValueFunction.floatValue());
        valueFunctions.put("boolValue", new BaseValueFunction.boolValue());
        valueFunctions.put("length", new BaseValueFunction.lengthValue());
        valueFunctions.put("replace", new BaseValueFunction.replace());
        valueFunctions.put("heightWithFontSize_width_lineSpacing", new BaseValueFunction.heightWithFontSize_width_lineSpacing());
    }

    ExpressionNode target;
    IdentifierNode name;
    ExpressionListNode arguments;
    private GlobalFunction globalFunction;
    private boolean globalResolved;

    FunctionExpressionNode(ExpressionNode target, IdentifierNode name, ExpressionListNode arguments) {
        this.target = target;
        this.name = name;
        this.arguments = arguments;
    }

    FunctionExpressionNode(ExpressionNode target, IdentifierNode name) {
        this(target, name, null);
    }

    @Override
    public Value compute(ExpressionContext context) {
        if (target == null) {
            return computeGlobal(context);
        }
        Value targetValue = target.compute(context);
        Object self = targetValue != null ? targetValue.value : null;
        boolean accessField = arguments == null;
        if (self == null || self instanceof Number || self instanceof Boolean || self instanceof String) {
            Function function = (Function) valueFunctions.get(name.identifier);
            if (function != null) {
                return function.invoke(context, self, arguments != null ? arguments : new ExpressionListNode());
            }
        }
        if (self == null) {
            KbdLog.d(String.format("'%s' called on an undefined value in '%s'", name.identifier, this));
            return null;
        }
        return FunctionExecutor.getExecutor(context, self).invoke(name.identifier, accessField, arguments);
    }

    private Value computeGlobal(ExpressionContext context) {
        List params = arguments != null ? arguments.getExpressionList() : null;
        synchronized (this) {
            if (!globalResolved) {
                globalResolved = true;
                try {
                    Class clazz = Class.forName(GlobalFunction.class.getName() + "$" + name.identifier);
                    globalFunction = (GlobalFunction) clazz.newInstance();
                    globalFunction.init(params);
                } catch (Throwable e) {
                    globalFunction = null;
                }
            }
        }
        if (globalFunction != null) {
            return new Value(globalFunction.compute(context, params));
        }
        Value variable = context.valueForKey(name.identifier);
        if (variable.value instanceof LambdaExpressionNode) {
            LambdaExpressionNode lambda = (LambdaExpressionNode) variable.value;
            Value args = arguments != null ? arguments.compute(context) : null;
            lambda.prepareParameters(args != null ? (List) args.value : null);
            return lambda.compute(context);
        }
        KbdLog.w(String.format("function '%s' is not defined.", name.identifier));
        return null;
    }

    @Override
    public String toString() {
        String call = arguments != null ? name + "(" + arguments + ")" : name.toString();
        return target != null ? target + "." + call : call;
    }
}
