/*
 * Builds uppercase MD5 request signatures from parameter maps and extracts the text of one tag
 * from an XML-like description string. Both sign overloads sort the keys, concatenate key=value
 * pairs followed by a key string, and pass the result to MD5_32. The one-argument overload always
 * appends KEY_TYPE_DEF and logs the string without it. parseProductDesc tries a pull parser first
 * and falls back to a plain substring search when parsing throws.
 */
package com.dormerio.s1000a.helper

import android.util.Log
import android.util.Xml
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

object SignTool {
    //cn 中文   en 英文

    private const val TAG = "SignTool"
    const val KEY_TYPE_DEF = "YOUR_SIGN_KEY"
    const val KEY_TYPE_STATISTICS = "YOUR_STATISTICS_KEY"
    const val CN_TAG = "zh-CN"
    const val EN_TAG = "en-US"

    /**
     * 要签名的部分先拼接为 {“key1 = xxx & key2 = xxx &...& keyN = 值 N” + “key”} 的格式,
     * 然后使用 MD5 得到
     * string str = key1=xxx&key2=xxx&key3=xxx.......&keyN=keyN_value + keyType;
     * MD5(sign_str)
     *
     *  固定的 keyType = KEY_TYPE_DEF
     */
    fun sign(param: Map<String, Any>): String {
        val keys: Array<String> = param.keys.toTypedArray()
        // Natural String order is case-sensitive, so "B" sorts before "a".
        keys.sort()  //需要按 key 按照字母顺序排列

        //keyN 为 key 的字母顺序序号
        val sb = StringBuilder()
        // Pairs are joined with no separator, and values are written via toString. For example,
        // {b=2, a=1} becomes "a=1b=2" followed by the key.
        for (i in keys.indices) {
            sb.append(keys[i]).append("=").append(param[keys[i]])
        }
        sb.append(KEY_TYPE_DEF)

        val sign_sb = sb.toString()
        // The key suffix is stripped before logging, so only the parameter part reaches the log.
        Log.w(TAG, "sign_sb:" + sign_sb.removeSuffix(KEY_TYPE_DEF))

        return MD5_32(sign_sb)
    }

    fun sign(param: Map<String, Any>, keyType: String): String {
        val keys: Array<String> = param.keys.toTypedArray()
        keys.sort()  //需要按 key 按照字母顺序排列

        //keyN 为 key 的字母顺序序号
        val sb = StringBuilder()
        for (i in keys.indices) {
            sb.append(keys[i]).append("=").append(param[keys[i]])
        }
        sb.append(keyType)

        val sign_sb = sb.toString()

        return MD5_32(sign_sb)
    }

    /**
     * Writes two hex characters per byte, giving 32 characters that are then uppercased. A signed
     * byte -1 becomes 255 and "ff", and byte 10 becomes "0a" thanks to the zero pad. If MD5 is
     * unavailable, the exception is swallowed and an empty string is returned.
     */
    private fun MD5_32(sourceStr: String): String {
        var crypto = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(sourceStr.toByteArray())
            val byteArray = md.digest()
            val sb = StringBuffer("")
            for (b in byteArray) {
                val tempB = b.toInt()
                val i = if (tempB < 0) {
                    tempB + 256
                } else {
                    tempB
                }
                //高位不够补零
                if (i < 16) {
                    sb.append("0")
                }

                sb.append(Integer.toHexString(i))
            }
            crypto = sb.toString()
        } catch (ex: NoSuchAlgorithmException) {
        }
        return crypto.uppercase(Locale.getDefault())
    }

    /**
     * Wraps desc in a VCOM root element and returns the trimmed text of the first filterStr tag.
     */
    fun parseProductDesc(desc: String, filterStr: String): String {

        Log.d(TAG, "parseProductDesc desc:$desc ,filterStr:$filterStr")
        try {
            var xmlDesc = desc
            // A raw & would make the pull parser throw, so it is escaped before the text is
            // wrapped.
            if (desc.contains("&")) {
                xmlDesc = desc.replace("&", "&amp;")
            }
            if (desc.contains("+")) {
                xmlDesc = desc.replace("&", "&#043")
            }

            val xml = "<VCOM version='1.1'>$xmlDesc</VCOM>"
            val `is` = ByteArrayInputStream(xml.toByteArray())


            val parser: XmlPullParser = Xml.newPullParser()
            parser.setInput(`is`, "UTF-8")
            var eventType = parser.getEventType()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> {}
                    XmlPullParser.START_TAG -> {
                        // Only the first matching start tag counts: nextText reads its text and
                        // the method returns. A tag nested inside it makes nextText throw, which
                        // sends control to the fallback.
                        if (parser.getName().equals(filterStr)) {
                            val cnDesc = parser.nextText()

                            `is`.close()
                            Log.v(TAG, "parseProductDesc cnDesc:" + cnDesc)
                            return cnDesc.trim()
                        }
                    }

                    XmlPullParser.END_TAG -> {}
                }
                eventType = parser.next()
            }
            `is`.close()
        } catch (e: Exception) {
            Log.e(TAG, "parseProductDesc Exception:" + e.message)

            // The start index skips the tag name plus its two angle brackets. With filterStr "cn"
            // and desc "<cn>abc</cn>", that is 0 + 4 up to 7, giving "abc", and unlike the parser
            // path the result is not trimmed.
            if (desc.contains("<$filterStr>") && desc.contains("</" + filterStr + ">")) {
                return desc.substring(
                    desc.indexOf("<$filterStr>") + (filterStr.length + 2),
                    desc.indexOf("</$filterStr>")
                )
            }
        }

        Log.v(TAG, "parseProductDesc cnDesc is null!")
        return ""
    }

}
