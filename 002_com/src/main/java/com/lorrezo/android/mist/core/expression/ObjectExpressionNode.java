package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.flex.template.TemplateObject;

import java.util.Map;

/**
 * "{key: value, ...}": a bare name as key is taken as the key's text, any other key is computed.
 * Lambdas are kept as they are, like in ExpressionListNode; other values are computed.
 */
public class ObjectExpressionNode implements ExpressionNode {

    KeyValueListNode keyValueList;

    ObjectExpressionNode(KeyValueListNode keyValueList) {
        this.keyValueList = keyValueList;
    }

    @Override
    public Value compute(ExpressionContext context) {
        TemplateObject object = new TemplateObject();
        for (Object o : keyValueList.map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ExpressionNode keyNode = (ExpressionNode) entry.getKey();
            String key;
            if (keyNode instanceof IdentifierNode) {
                key = ((IdentifierNode) keyNode).identifier;
            } else {
                Value keyValue = keyNode.compute(context);
                key = keyValue != null && keyValue.value != null ? String.valueOf(keyValue.value) : null;
            }
            if (key == null) {
                continue;
            }
            ExpressionNode valueNode = (ExpressionNode) entry.getValue();
            if (valueNode instanceof LambdaExpressionNode) {
                object.put(key, valueNode);
            } else {
                Value value = valueNode.compute(context);
                object.put(key, value != null ? value.value : null);
            }
        }
        return new Value(object);
    }

    @Override
    public String toString() {
        return "{" + keyValueList + "}";
    }
}
