package com.yy.constants;

/**
 * 基础库的键名常量，应用的KeyConstants继承并补充
 */
public class BaseKeyConstants {
}
