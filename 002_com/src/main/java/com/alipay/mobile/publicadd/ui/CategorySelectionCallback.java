/*
 * Listener for category picks; in the category list, onProgressChanged fires before each fetch and
 * onLoadStateChanged after it.
 */
package com.alipay.mobile.publicadd.ui;

public interface CategorySelectionCallback
{
  void onCategorySelected(String serviceCode, String secondOfficialType, String name);

  void onLoadStateChanged(boolean refresh);

  void onProgressChanged(boolean refresh);
}
