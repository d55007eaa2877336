/*
 * Game configuration snapshot made of a timestamp and the list of scheduled games.
 */
package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 配置详情
 */
public class CatchCatConfigListModel extends ToString implements Serializable {

    public Date timestamp;

    /**
     * Each entry is one game.
     */
    public List<CatchCatGameModel> gameList;

}
