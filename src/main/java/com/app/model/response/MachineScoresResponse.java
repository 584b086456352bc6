package com.app.model.response;

/**
 * 机型评分返回
 */
public class MachineScoresResponse {
}
