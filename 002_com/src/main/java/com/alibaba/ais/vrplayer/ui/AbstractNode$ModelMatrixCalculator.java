/*
 * Supplies the model matrix that AbstractNode.update uses in place of the node's Transformation.
 */
package com.alibaba.ais.vrplayer.ui;

import com.alibaba.ais.vrplayer.ui.math.Matrix4;

public interface AbstractNode$ModelMatrixCalculator {
    Matrix4 calculate();
}
