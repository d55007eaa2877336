/*
 * Callbacks for an indicator chosen by name and for a click on the rehab view.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

 abstract interface OnIndicatorSelectListener
 {
   public abstract void onIndicatorSelected(String name);

   public abstract void onRehabClick(View view);
 }
