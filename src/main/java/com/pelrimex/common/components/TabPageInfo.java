package com.pelrimex.common.components;

/**
 * 标签按钮的Tag，记录标签对应的页面信息。
 */
public final class TabPageInfo {
}
