package com.alipay.android.launcher.core;

import java.util.List;

/**
 *
 * This is the interface for WidgetGroup factory. All WidgetGroup factories must
 * implement this interface.
 *
 */
public interface IWidgetGroupFactory {

    /**
     * This method returns all WidgetGroups contained inside this factory.
     *
     */
    public List getAllWidgetGroups();

    /**
     * This method retrieve the WidgetGroup information specified by the
     * parameter.
     */
    public IWidgetGroup getWidgetGroup(final String id);

    /**
     * Get all class loaders for widgets.
     */
    public List getClassloaders();
}
