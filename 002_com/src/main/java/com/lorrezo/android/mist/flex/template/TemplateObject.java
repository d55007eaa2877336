/*
 * String-keyed map node that TemplateParser builds for a JSON object. It flags whether any stored
 * value is an ExpressionNode, or a nested element that reported expressions when it was inserted.
 * getValue is unsupported, so lookup goes through getValueAt by key.
 */
package com.lorrezo.android.mist.flex.template;

import com.lorrezo.android.mist.core.expression.ExpressionNode;

import java.util.HashMap;

public class TemplateObject extends HashMap implements TemplateElement {

    boolean containsExpressions = false;

    @Override
    public boolean containsExpressions() {
        return containsExpressions;
    }

    @Override
    public Object getValue() {
        throw new RuntimeException("method getValue(void) not supported by " + getClass().getName());
    }

    @Override
    public Object getValueAt(Object key) {
        return getValueAt((String) key);
    }

    public Object getValueAt(String key) {
        return this.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return put((String) key, value);
    }

    public Object put(String key, Object value) {
        // Once true, the flag stays true; a child's flag is read only at insert time, and a
        // non-String key in the Object overload throws ClassCastException.
        if (!containsExpressions) {
            if (value instanceof ExpressionNode) {
                containsExpressions = true;
            } else if (value instanceof TemplateElement) {
                containsExpressions = ((TemplateElement) value).containsExpressions();
            }
        }
        return super.put(key, value);
    }

}
