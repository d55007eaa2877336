package com.alipay.mobile.group.view.widget;

/**
 * What KeyPreSearchBar holds through setListener. The bar calls nothing on it yet, so it declares
 * no members.
 */
public interface SearchBarListener {
}
