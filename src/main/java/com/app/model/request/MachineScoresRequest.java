package com.app.model.request;

/**
 * 机型评分
 */
public class MachineScoresRequest {
}
