package com.belrovia.wealth.stockcommon;

/**
 * A page of the stock launcher that logs its own exposure: the launcher tells it when it is
 * paused and resumed.
 */
public interface SpmInterface {
    void onPagePause();

    void onPageResume();
}
