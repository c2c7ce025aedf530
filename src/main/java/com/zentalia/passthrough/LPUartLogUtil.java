/*
 * Routes passthrough log lines either to a registered callback or, when none is set, to Android
 * Log. Every line goes out under the fixed tag UartPresenter, with the caller's tag prefixed to
 * the message.
 */
package com.zentalia.passthrough;

import android.util.Log;

public class LPUartLogUtil {

    public static final String INFO = "i";
    public static final String ERROR = "e";


    /**
     * Set by init; while it is null, output falls back to android.util.Log.
     */
    public static ILPUartLogCallback mCallback;

    public static final String UART_LOG_TAG = "UartPresenter";

    public static void init(ILPUartLogCallback callbackInterface){
        mCallback = callbackInterface;
    }

    public static void log(String debugLevel,String tag,String content){
        String className = tag + " " + content;
        // ERROR goes to the error level; INFO and any other level string go to the info level.
        switch (debugLevel){
            case LPUartLogUtil.ERROR:
                if(null != mCallback){
                    mCallback.uart_log_e(UART_LOG_TAG,className);
                }else{
                    Log.e(UART_LOG_TAG,className);
                }
                break;
            case LPUartLogUtil.INFO:
            default:
                if(null != mCallback){
                    mCallback.uart_log_i(UART_LOG_TAG,className);
                }else{
                    Log.i(UART_LOG_TAG,className);
                }
                break;
        }
    }
}
