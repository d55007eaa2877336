package com.alipay.android.app.template;

/**
 * Gives a template page the resources it loads; with app params it stands in for a template id,
 * html or json on the Builder.
 */
public interface FBResourceClient {
}
