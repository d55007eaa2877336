/*
 * Receives the start, movement and end of a long-press cross line, each as an x position.
 */
package com.alipay.mobile.swalle.chart.control;

public interface ICrossLineResponsible {
    void onCrossLineStart(float x);
    void onCrossLineEnd();
    void onCrossLineMove(float x);
    
}
