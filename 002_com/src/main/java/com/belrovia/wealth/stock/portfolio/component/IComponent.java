/*
 * Contract for a component that reports its type, then creates and binds a view holder by
 * position.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.view.ViewGroup;

public interface IComponent {

    public int getCompontentType();
    public Object onCreateViewHolder(ViewGroup parent);
    public void onBindViewHolder(Object holder, int position);

}
