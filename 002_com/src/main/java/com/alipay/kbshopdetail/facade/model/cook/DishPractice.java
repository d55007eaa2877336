package com.alipay.kbshopdetail.facade.model.cook;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.io.Serializable;

/**
 * 「门店菜品做法」
 */
public class DishPractice extends ToString implements Serializable {
    /**
     * 做法名称
     */
    public String practiceName;

    /**
     * 做法ID
     */
    public String practiceId;

    /**
     * 增涨方式
     */
    public String increaseMode;

    /**
     * 涨价
     */
    public Long increasePrice;
}
