/*
 * Declares the protected device queries (UUIDs, code-mode flag, Alexa version) and get, which
 * takes a device IP, a command string and an AlexaListener for the reply. AlexaRequestUtil builds
 * every device exchange on these methods.
 */
package com.zentalia.alexa.request.presenter;

public class AlexaRequestBase {
    /**
     * 获取设备的UUID
     */
    protected String getUUID(String ip) {
        return "";
    }

    /**
     * 获取UPNP的UUID
     */
    protected String getUpnpUUID(String ip) {
        return "";
    }

    /**
     * 查询是否使用code方式
     */
    protected boolean bUsingCode(String ip) {
        return false;
    }

    /**
     * 获取Alexa的版本
     */
    protected String getAlexaVer(String ip) {
        return "";
    }

    /**
     * 发送指令
     *
     * @param deviceIP       设备的IP地址
     * @param ctrollCmd      指令内容
     * @param alexaListener 回调函数
     */
    protected void get(String deviceIP, String ctrollCmd, AlexaListener alexaListener) {
    }

}
