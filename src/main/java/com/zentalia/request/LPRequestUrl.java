/*
 * Builds the command URLs sent to a device. Every method starts from
 * HttpRequestUtils.getRequestPrefix for the given RequestItem and appends a fixed command name.
 * Where a command takes arguments, they follow as colon-separated text. Arguments are appended
 * exactly as given with no encoding, so callers such as LPRequestAction.setDeviceName encode them
 * first.
 */
package com.zentalia.request;

import com.zentalia.network.HttpRequestUtils;

/**
 * 创建http请求url
 */
public class LPRequestUrl {

    /**
     * Has no command name of its own: the caller's eq text is the whole command after the prefix.
     */
    public static String SetEQURL(RequestItem requestItem, String eq) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + eq;
    }

    public static String setDeviceNameUrl(RequestItem requestItem, String deviceName) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "setDeviceName:" + deviceName;
    }

    public static String getStatusExUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getStatusEx";
    }


    /**
     * deviceName is expected as hex text, as LPRequestAction.setDeviceName produces for names
     * containing '#'.
     */
    public static String setHexDeviceNameUrl(RequestItem requestItem, String deviceName) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "setHexDeviceName:" + deviceName;
    }

    public static String setTvsClientUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "setTvsClientID";
    }


    /**
     * The float is appended through Float.toString, so 8f gives "setTimezone:8.0" and 5.5f gives
     * "setTimezone:5.5"; setTimezoneExUrl takes its offset already formatted.
     */
    public static String getTimeZoneURL(RequestItem requestItem, float offset) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "setTimezone:" + offset;
    }

    public static String setTimezoneExUrl(RequestItem requestItem, String offset, String type, String name) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        // Arguments are joined with colons in the order offset, DST type, zone name, for example
        // setTimezoneEx:8:0:Asia/Shanghai.
        return String.format("%ssetTimezoneEx:%s:%s:%s", prefix, offset, type, name);
    }

    public static String getTvsProfile(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getTvsDevInfo";
    }

    public static String setTvsDebugModeUrl(RequestItem requestItem, int debugM) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        // The int is appended in decimal, so 1 gives setTVSDebugMode:1.
        return prefix + "setTVSDebugMode:" + debugM;
    }

    public static String tvsStateUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "TvsState";
    }

    public static String tvsLogoutUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "TvsLogout";
    }

    public static String getEQURL(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "EQValueGet:app";
    }

    public static String getHideSSIDURL(String mode, RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        // mode is appended as given; LPRequestAction passes "0", "1" or "2".
        return prefix + "setHideSSID:" + mode;
    }

    public static String getRestoreToDefaultURL(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "restoreToDefault";
    }

    public static String getMvRomBurnPrecentUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getMvRomBurnPrecent";
    }

    public static String getMvRomDownloadStatusUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getMvRomDownloadStatus";
    }

    public static String getMvRomDownloadV2StatusUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getMvRomDownloadV2Status";
    }

    public static String getMvRemoteUpdateStartUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getMvRemoteUpdateStart";
    }

    public static String getMvRemoteUpdateStatusUrl(RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        return prefix + "getMvRemoteUpdateStatus";
    }

    /**
     * 设备连接指定无线密码
     *
     * @param isAES       是否使用AES加密接口
     * @param authType    认证类型
     * @param pwd         无线密码
     * @param requestItem 请求参数
     */
    public static String getDevicePasswordURL(boolean isAES, int authType, String pwd, RequestItem requestItem) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        // isAES only picks the command name; the authType:pwd layout after it is the same for
        // both.
        String keyVal = isAES ? "setNetworkExAES:" : "setNetwork:";
        return prefix + keyVal + authType + ":" + pwd;
    }

    public static String switchInputSource(RequestItem requestItem, String inputSource) {
        String prefix = HttpRequestUtils.getRequestPrefix(requestItem);
        // inputSource becomes the final segment after setPlayerCmd:switchmode:, unencoded.
        return prefix + "setPlayerCmd:switchmode:" + inputSource;
    }


}
