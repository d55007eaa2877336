package com.belrovia.wealth.uiwidget.alipayui;

/**
 * Interface that can do the Loading Layout.
 */
public interface ILoadingLayout {

    /**
     * These match View's own methods, so a View subclass satisfies them without extra code.
     */
    int getVisibility();

    void setVisibility(int visibility);

    void startAnimation();

    void setPercent(float percent);

    boolean isFooter();

    void setFooter(boolean isFooter );

    void stopAnimation();
}
