/*
 * A point holding one float value and an isEmpty flag that defaults to false.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;

public class BizLinePointModel extends BizPointModel implements Serializable{
    public float value;
    public boolean isEmpty = false;

}
