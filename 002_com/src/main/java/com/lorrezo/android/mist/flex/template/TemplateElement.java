/*
 * Common contract for parsed template nodes, map or list, that may hold expressions.
 */
package com.lorrezo.android.mist.flex.template;

import java.util.Set;

public interface TemplateElement {

    boolean containsExpressions();

    Set entrySet();

    Object getValue();

    Object getValueAt(Object index);

    boolean isEmpty();

    Object clone();
}
