/*
 * Declares cancel, which presenters use to drop pending requests.
 */
package com.belrovia.wealth.stock.stockdetail.framework;

public interface IPresenter
{
    void cancel();
}
