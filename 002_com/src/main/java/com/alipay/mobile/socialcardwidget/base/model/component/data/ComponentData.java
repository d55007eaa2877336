/*
 * Abstract base with no members, so the component data types can be handled through one common
 * type.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.data;

public abstract class ComponentData {
}
