/*
 * Strategy contract that adds a canvas setter to IStrategy.
 */
package com.belrovia.wealth.financechart.core;

import android.graphics.Canvas;

public interface ICanvasStrategy extends IStrategy {

    void setCanvas(Canvas mCanvas);

}
