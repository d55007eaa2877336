/*
 * Settings the container applies to every new view: DOM storage, JavaScript and a default text
 * encoding.
 */
package com.alipay.android.cashier.h5container.framework.webview;

/**
 * <p>
 * For adapting android.webkit.WebSettings
 * </p>
 * 
 */
public interface IWebSettings {

    void                setDefaultTextEncoding(String encoding);

    void                enableDomStorage();

    void                enableJavaScript();

}
