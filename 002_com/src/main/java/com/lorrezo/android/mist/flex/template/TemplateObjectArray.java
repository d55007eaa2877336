/*
 * List node that TemplateParser builds for a JSON array, with the same expression flag as
 * TemplateObject. The flag is updated only by add(Object). Elements are read by Integer index
 * through getValueAt.
 */
package com.lorrezo.android.mist.flex.template;

import com.lorrezo.android.mist.core.expression.ExpressionNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TemplateObjectArray extends ArrayList implements TemplateElement {

    // 缓存起来，避免频繁创建
    Set entrySet;
    boolean containsExpressions = false;

    @Override
    public boolean add(Object object) {
        if (!containsExpressions) {
            if (object instanceof ExpressionNode) {
                containsExpressions = true;
            } else if (object instanceof TemplateElement) {
                containsExpressions = ((TemplateElement) object).containsExpressions();
            }
        }
        return super.add(object);
    }

    @Override
    public boolean containsExpressions() {
        return containsExpressions;
    }

    @Override
    public Set entrySet() {
        // One HashSet is reused and refilled on every call. Duplicate elements collapse, order is
        // lost, and a set returned earlier changes when this is called again.
        if (entrySet == null) {
            entrySet = new HashSet();
        }
        entrySet.clear();
        entrySet.addAll(this);
        return entrySet;
    }

    @Override
    public Object getValue() {
        throw new RuntimeException("method getValue(void) not supported by " + getClass().getName());
    }

    @Override
    public Object getValueAt(Object index) {
        // A non-Integer index throws ClassCastException.
        return getValueAt((Integer) index);
    }

    public Object getValueAt(Integer index) {
        return this.get(index);
    }
}
