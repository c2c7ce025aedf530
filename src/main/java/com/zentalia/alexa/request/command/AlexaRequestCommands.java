/*
 * Builds the text commands sent to an Alexa device through AlexaRequestBase.get. Each command is a
 * name, optionally followed by ':' and its arguments. Every method only formats a string and sends
 * nothing itself.
 */
package com.zentalia.alexa.request.command;

/**
 * Alexa 设备指令
 */
public class AlexaRequestCommands {

    /**
     * 查询是否登陆
     * isAlexaLogin
     */
    public static String isAlexaLogin() {
        return "isAlexaLogin";
    }

    /**
     * 设置语言
     * setLanguage
     */
    public static String setLanguage(String languageName) {
        return "alexaSetLanguage:" + languageName;
    }

    /**
     * 获取语言
     * getLanguage
     */
    public static String getLanguage() {
        return "alexaGetLanguage";
    }

    /**
     * 纸片播报
     */
    public static String setPrompt(String status){
        return "talksetPrompt:" + status;
    }

    /**
     * 查询纸片播放状态
     */
    public static String getAsrStatus(){
        return "getAsrStatus";
    }


    /**
     * 鉴权接口
     */
    public static String setAmazonAccessToken(String access_token,String refresh_token) {
        // The two tokens are joined with ':' and nothing is escaped, so each argument goes out
        // exactly as given.
        return "setAmazonAccessToken:"+access_token+":"+refresh_token;
    }

    /**
     * 获取设备该功能对应的信息
     */
    public static String getAlexaProfile() {
        return "getAlexaProfile";
    }

    /**
     * 获取设备Avs的信息
     */
    public static String getAvsDevInfo() {
        return "getAvsDevInfo";
    }

    /**
     * Alexa退出登陆
     */
    public static String alexaLogOut() {
        return "alexaLogOut";
    }

    /**
     * 设置token获取相关参数
     */
    public static String setTokenParams(String code,String redirect_uri) {
        // The code and redirect URI are tagged as code= and redirect_uri=, and are also separated
        // by ':'.
        return "setTokenParams:code=" + code + ":redirect_uri=" + redirect_uri;
    }
}
