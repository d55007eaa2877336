/*
 * Contract for a loading indicator view: a header-or-footer flag, visibility, a scroll-percent
 * input, and calls to start and stop its animation.
 */
package com.belrovia.wealth.uiwidget.common.toolbox.library;

public interface ILoadingLayout {

    public boolean isFooter();
    
    public void setFooter(boolean isFooter);

    public int getVisibility();
    
    public void setVisibility(int visibility);

    public void setPercent(float scrollPercent);

    public void startAnimation();

    public void stopAnimation();
}
