package com.app.model;

import java.io.Serializable;

/**
 * 男用户付费配置
 */
public class PayMaleCfg implements Serializable {
}
