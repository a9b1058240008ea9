/*
 * Network connectivity states; DeviceInfo.isNetworkOk treats only Ok as connected.
 */
package com.pelrimex.common.net;

/**
 * 网络状态
 */
public enum NetworkState {
    /** 正常 */
    Ok("正常", 5846),
    /** 无网络 */
    None("无网络", 254),
    /** 未知 */
    Unknown("未知", -69695);

    private NetworkState(String name, int code) {
    }
}
