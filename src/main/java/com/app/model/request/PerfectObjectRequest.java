package com.app.model.request;

/**
 * 完美对象
 */
public class PerfectObjectRequest {
}
