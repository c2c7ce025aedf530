/*
 * Turns a 24-character hex ID into the dashed "uuid:" form used as the registry key; other lengths
 * pass through unchanged.
 */
package com.zentalia.core.app;

import android.text.TextUtils;

public final class LPDeviceManagerUtil {
    /**
     * uuid 16进制转 设备uuid
     * @param uuid 16进制uuid
     * @return 设备uuid
     */
    public static String uuid2UpnpUUID(String uuid){
        if(TextUtils.isEmpty(uuid)){
            return "";
        }
        if(uuid.length()!=24){
            //不符合长度，原样返回
            return uuid;
        }
        String uuid1 = uuid.substring(0, 8);// xxxxxxxx
        String uuid2 = uuid.substring(8, 12);// xxxx
        String uuid3 = uuid.substring(12, 16);// xxxx
        String uuid4 = uuid.substring(16, 20);// xxxx
        String uuid5 = uuid.substring(20, 24);// xxxx
        // The last group repeats the first eight characters, e.g. "0123456789abcdef01234567"
        // becomes "uuid:01234567-89ab-cdef-0123-456701234567".
        String s = String.format("uuid:%s-%s-%s-%s-%s%s",uuid1,uuid2,uuid3,uuid4,uuid5,uuid1);
        return s;
    }
}
