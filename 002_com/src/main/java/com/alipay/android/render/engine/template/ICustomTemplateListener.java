package com.alipay.android.render.engine.template;

import android.view.View;

/**
 * to support customer template name
 */
public interface ICustomTemplateListener {
    /**
     * check if customer define template or not
     * @param name not null or empty
     *
     * @return true if customer define it
     */
    boolean isCustomTemplate(String name);

    /**
     * @param name not empty
     *
     * to create customer templates
     *
     * @return not null view
     */
    View createCustomView(String name);
}
