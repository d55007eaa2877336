/*
 * Contract for list rows: a type, a view per position, and a flash animation.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.view.View;

public interface IListviewComponent {

    int getCompontentType();
    View getComponentView(View convertView, int position);
    void startSplashAnimation(View view);
}
