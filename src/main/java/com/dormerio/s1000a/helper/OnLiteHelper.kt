package com.dormerio.s1000a.helper

import com.dormerio.s1000a.compat.toEntity
import com.dormerio.s1000a.compat.toJson
import com.selvavia.dblite.annotation.Convert

/**
 * DbLite Json 解析
 *
 * @param clazz [Class]
 * @param content [String]
 * @return [T]
 */
@Convert
fun <T> stringConvertObject(clazz: Class<T>, content: String): T? {
    return content.toEntity(clazz)
}

@Convert
fun objectConvertString(key: String, value: Any): String {
    return value.toJson()
}
