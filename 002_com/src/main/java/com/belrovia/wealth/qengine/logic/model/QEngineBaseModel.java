package com.belrovia.wealth.qengine.logic.model;

import java.io.Serializable;

/**
 * Model的基类
 */
public class QEngineBaseModel implements Serializable {
}
