/*
 * Base point holding a long timestamp and a data string; line and pillar points both extend it.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;

public class BizPointModel  implements Serializable{
    public long timestamp;

    public String data;
}
