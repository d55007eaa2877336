/*
 * Runnable that, when run, loads the data's whole-background image URL through the component's
 * proxy into its background view, sized by that view's measured width and height at run time.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

final class EconomicsBgImageTask implements Runnable {
    final EconomicsComponent component;
    
    EconomicsBgImageTask(EconomicsComponent economicsComponent) {
        this.component = economicsComponent;
    }

    @Override
    public final void run() {
        component.mImageDownloadProxy.loadComponentImage(component.backgroundImage, component.backgroundImage.getMeasuredWidth(), component.backgroundImage.getMeasuredHeight(), component.economicsData.mEconomicsWholeBgImg);
    }
}
