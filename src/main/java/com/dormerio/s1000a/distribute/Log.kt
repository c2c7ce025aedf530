package com.dormerio.s1000a.distribute

/**
 * Progress and failure events a Core publishes through its log LiveData.
 */
enum class Log {
    A2DP_CONNECTING, // a2dp连接
    PWD_CONNECTING, // 接入PWD中
    CONNECT_WIFI_FAIL, // 连接wifi失败
    NO_FOUND_ONLINE_DEVICE, // 没有在线设备列表
    BLE_WIFI_FAIL, // WIFI设备不支持的BLE配网
    BLE_CONNECT_FAIL, // BLE连接失败
    BLE_CONNECT_SUCCESS,// BLE连接成功
    CONNECT_AP_NO_SSID,//连接 AP 时 没有提供ssid
    CONNECT_AP_SUCCESS,//连接 AP 热点成功；
    CONNECT_AP_WIFI_TIMEOUT,//连接AP热点超时
    CONNECT_AP_DHCP_TIMEOUT,//连接AP热点DHCP超时
    CONNECT_AP_PASSWORD_ERROR,/*路由器密码错误*/
    CONNECT_AP_NO_SUPPORT_SECRET,/*不支持的密码加密*/
    CONNECT_AP_PARAMETER_ERROR,/*参数异常*/
    ALEXA_LOGGED, /*已经登录Amazon*/
    ALEXA_NOT_LOGGED, /*没有登录Amazon*/
}
