/*
 * Top-level helpers for packing integers into byte arrays and back, converting to and from hex and
 * Base64 text, computing simple byte-sum checksums, and formatting timestamps, plus small Android
 * intent and logging helpers. Byte order varies by helper: intToBytes, calendar2Bytes and
 * bytesToInt put the most significant byte first, while toBytes and toInt put the least
 * significant byte first, so the writing and reading sides must use matching helpers.
 * generateMode1Crc produces what CRCCheck verifies, and generateMode2Crc what CRCNewCheck
 * verifies. getCurTimeHex chains getCurTimeStamp, calendar2Bytes and reverseByteArray before hex
 * encoding. The only shared state is the two constant hex digit tables.
 */
package com.dormerio.lib_common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun Byte.toUnsignedInt(): Int {
    // Masking drops sign extension, so a byte of -1 gives 255 rather than -1.
    return this.toInt() and 0xFF
}

/**
 * 字节数组转Int(BigEndian，长度为1时只取第一个字节，转换后不考虑字节补码问题)
 */
fun byteBE2Int(bytes: ByteArray): Int {
    // An empty array throws an index exception, and bytes after index 1 are ignored; for example,
    // [0x12, 0x34] gives 0x1234 = 4660.
    return if (bytes.size == 1) {
        bytes[0].toInt() and 0xFF
    } else {
        ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)
    }
}

/**
 * 字节数组转InTBigEndian(转换后不考虑字节补码问题，即不转换成负数)
 */
fun byteBE2Int(b1: Byte, b2: Byte): Int {
    return (((b1.toInt() and 0xFF) shl 8) or (b2.toInt() and 0xFF))
}

/**
 * Int转字节数组(BigEndian存放）
 */
fun intToBytes(value: Int): ByteArray {
    val src = ByteArray(4)

    // The most significant byte goes first; for example, 0x12345678 gives [0x12, 0x34, 0x56,
    // 0x78].
    src[0] = ((value shr 24) and 0xFF).toByte()
    src[1] = ((value shr 16) and 0xFF).toByte()
    src[2] = ((value shr 8) and 0xFF).toByte()
    src[3] = (value and 0xFF).toByte()

    return src
}

/**
 * Int低16位转两个字节(BigEndian存放)
 */
@Deprecated("此API不用了", ReplaceWith("toBytes", imports = ["com.dormerio.libcommon.utils.utils"]))
fun Int.to2Byte(): ByteArray {
    // Only the low 16 bits survive: 0x1234 gives [0x12, 0x34], and anything above bit 15 is lost.
    val high = (this shr 8).toByte()
    val low = this.toByte()

    return byteArrayOf(high, low)
}

/*将int转换为四个byte*/
fun toBytes(number: Int): ByteArray {
    // The least significant byte goes first, so 0x12345678 gives [0x78, 0x56, 0x34, 0x12], the
    // reverse of intToBytes.
    val b1 = (number and 0xFF).toByte()
    val b2 = (number shr 8 and 0xFF).toByte()
    val b3 = (number shr 16 and 0xFF).toByte()
    val b4 = (number shr 24 and 0xFF).toByte()
    return byteArrayOf(b1, b2, b3, b4)
}


/**
 * These are uppercase digits stored as bytes so Bytes2HexString can fill a byte buffer directly;
 * hexString below holds the lowercase variant for encodeStrinToHex.
 */
private val hex = "0123456789ABCDEF".toByteArray()

private const val hexString = "0123456789abcdef"

fun decryptOrEncryptData(encryptWay: Int, bytes: ByteArray): ByteArray {
    // 数据长度
    val dataLen: Int
    // 数据
    val data: ByteArray
    // encrypt_way == 0x00	      数据不加密
    // encrypt_way == 0x10	      数据异或加密
    dataLen = bytes.size
    data = bytes
    var dat = ByteArray(dataLen)
    // XOR with a fixed byte undoes itself, so the same call both encrypts and decrypts. Only this
    // branch allocates a new array; the other modes return the caller's own array instance.
    if (encryptWay == 0x10) {
        for (i in 0 until dataLen) {
            dat[i] = (((data[i].toInt()) xor 0xA5).toByte())

        }
    } else if (encryptWay == 0x00) {
        dat = data

    } else {
        dat = data

    }

    return dat
}

/**
 * @description 将字节数组转换成十六进制字符串(大写，无分隔符)
 */
fun Bytes2HexString(b: ByteArray): String {
    if (b.isEmpty()) {
        return ""
    }
    val buff = ByteArray(2 * b.size)
    for (i in b.indices) {
        // The high nibble comes first; for example, byte 0x5A becomes "5A", and -1 becomes "FF"
        // because the mask removes sign bits.
        buff[2 * i] = hex[b[i].toInt().shr(4) and 0x0f]
        buff[2 * i + 1] = hex[b[i].toInt() and 0x0f]
    }
    return String(buff)
}

@Suppress("UNUSED")
fun ByteArray.toHexString() = Bytes2HexString(this)

fun byteToIntBig(res: ByteArray): Int {
    // This reads the first two bytes big-endian, like byteBE2Int(b1, b2), and throws if fewer than
    // two exist.
    val targets = (((res[0].toInt() and 0xff) shl 8) or (res[1].toInt() and 0xff)).toInt()
    return targets


}

fun bytesToInt(src: ByteArray, offset: Int): Int {
    // Kotlin evaluates `and` and `shl` left to right, so each term is (byte and 0xFF) shifted into
    // place, reading src[offset..offset+3] big-endian.
    val value = ((src[offset].toInt() and 0xFF shl 24
            or (src[offset + 1].toInt() and 0xFF shl 16)
            or (src[offset + 2].toInt() and 0xFF shl 8)
            or (src[offset + 3].toInt() and 0xFF)))
    return value
}


fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
    require(scale >= 0) {
        "The scale must be a positive integer or zero"
    }
    // Converting through the decimal string avoids the binary noise of BigDecimal(Double). A zero
    // divisor throws ArithmeticException; for example, divide(2, 3, 2) rounds half-up to 0.67.
    val one = BigDecimal(valueOne.toDouble().toString())
    val two = BigDecimal(valueTwo.toDouble().toString())
    return (one.divide(two, scale, BigDecimal.ROUND_HALF_UP).toDouble())
}
/**
 * Hex字符串转byte
 *
 * @param hex 待转换的Hex字符串
 *
 * @return 转换后的byte
 */
fun hex2byte(hex: String): ByteArray {
    // Odd length fails here, and non-hex characters throw NumberFormatException from toInt(16);
    // for example, "0aFF" gives [0x0A, 0xFF], since 255.toByte() is -1.
    require(hex.length % 2 == 0)
    val arr = hex.toCharArray()
    return hex.indices
        .filter { it % 2 == 0 }
        .map { "" + arr[it] + arr[it + 1] }
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

/**
 * 获取当前系统时间(秒)反转字节序后的十六进制字符串
 */
@Suppress("UNUSED")
fun getCurTimeHex(): String {
    val sendValueBytes = getCurTimeStamp()
    // Reversing the big-endian seconds yields least-significant-first order, giving eight
    // uppercase hex digits.
    val sendValue = Bytes2HexString(reverseByteArray(sendValueBytes))
    return sendValue
}

/**
 * 反转byte数组
 */
fun reverseByteArray(arry: ByteArray): ByteArray {
    val buffer = ByteArray(arry.size)
    for (i in arry.indices) {
        buffer[arry.size - 1 - i] = arry[i]
    }
    return buffer
}

/**
 * 将多个byteArray合并成一个
 */
fun byteArrayOfs(vararg bytes: ByteArray): ByteArray {
    val byteList = mutableListOf<Byte>()
    // Arrays are joined in argument order; with no arguments, the result is empty.
    bytes.forEach { byte ->
        byteList.addAll(byte.toList())
    }
    return byteList.toByteArray()
}

/**
 * 传入byteArray，返回他的Mode1校验值(初始值8217，取两个字节)
 */
fun generateMode1Crc(data: ByteArray): ByteArray {
    // Each unsigned byte is added to this start value and the sum is cut to 16 bits, big-endian;
    // for example, [0x01, 0x02] gives 8220 = 0x201C, returned as [0x20, 0x1C].
    var crc = 8217
    data.forEach {
        crc += (it.toUnsignedInt() and 0xFF)
    }
    val crcValue = crc and 0xFFFF
    return byteArrayOf((crcValue shr 8).toByte(), (crcValue and 0xFF).toByte())
}

/**
 * 传入byteArray，返回他的Mode2校验值(取一个字节)
 */
fun generateMode2Crc(data: ByteArray): ByteArray {
    var crc = 0
    data.forEach {
        crc += (it.toUnsignedInt() and 0xFF)
    }
    // Only the low 8 bits of the sum are kept; for example, [0xFF, 0x02] sums to 257 and yields
    // [0x01].
    return byteArrayOf(crc.toByte())
}

fun calendar2Bytes(calendar: Calendar): ByteArray {
    // Epoch seconds are truncated to Int, then written from index 3 downward, so the result is
    // big-endian.
    var second = (calendar.timeInMillis / 1000).toInt()
    val targets = ByteArray(4)
    for (i in 3 downTo 0) {
        targets[i] = (second and 0XFF).toByte()
        val rightMovedBit = 8//右移8位
        second = second.shr(rightMovedBit)
    }
    return targets
}

fun byteToHex(b: Byte): String {
    //Returns hex String representation of byte b
    var s = (b.toInt() and 0xFF).toString(16)
    // This pads to two lowercase digits, so 0x0A gives "0a" rather than "a".
    if (s.length == 1)
        s = "0$s"
    return s
}

fun toInt(bytes: ByteArray): Int {
    var result = 0
    for (i in 0..3) {
        // The first four bytes are read least-significant first, the inverse of toBytes; a shorter
        // array throws.
        result += bytes[i].toUnsignedInt() shl (i * 8)
    }
    return result
}
fun Int.toHexString():String {
    // Negative values appear in two's complement, so -1 gives "ffffffff".
    return Integer.toHexString(this)
}

@Suppress("UNUSED")
fun CRCCheck(command: ByteArray): Boolean {
    val comm: ByteArray
    // The last two bytes are read as a big-endian checksum; the loop below sums every byte before
    // them onto the same start value as generateMode1Crc.
    val l = (command[command.size-1].toInt() and 0xff) + ((command[command.size-2].toInt() shl 8) and 0x0000ff00)
    comm = command
    var r = 8217
    for (i in 0 until comm.size - 1) {
        if (i < comm.size - 2)
            r += (comm[i].toInt() and 0xff)
    }

    return r == l
}

fun CRCNewCheck(command: ByteArray): Boolean {
    //不加前面的8217
    val comm: ByteArray
    // The last byte holds the checksum, compared with the low 8 bits of the sum of all earlier
    // bytes, matching generateMode2Crc.
    val l = (command[command.size-1].toInt() and 0xff)
    comm = command
    var r = 0
    for (i in 0 until comm.size - 1) {
        r += (comm[i].toInt() and 0xff)
    }

    return (r and 0xff) == l
}


fun stringToInt(str: String): Int {
    // Non-numeric or out-of-range text throws NumberFormatException.
    return str.toInt()
}


fun subZeroAndDot(s: String): String {
    var s = s
    // Trimming runs only when a dot follows at least one character: "1.500" becomes "1.5", and
    // "2.000" loses its zeros and then the dot to become "2".
    if (s.indexOf(".") > 0) {
        s = s.replace("0+?$".toRegex(), "")//去掉多余的0
        s = s.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
    }
    return s
}

/**
 * 时间戳（单位秒）转换成字符串，为0时取当前时间
 *
 * @param stamp
 * @return yyyy-MM-dd
 */
@SuppressLint("SimpleDateFormat")
fun timeStamp2Date(stamp: String): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    val stampValue = stamp.toLong()
    // The input is in seconds and is scaled to milliseconds for Date; formatting uses the default
    // time zone.
    val value = if (stampValue == 0L) System.currentTimeMillis() / 1000 else stampValue
    return formatter.format(Date(value * 1000))

}


@SuppressLint("SimpleDateFormat")
fun stampToTime(stamp: String, isDetail: Boolean): String {
    val date = Date()
    var sdf = SimpleDateFormat("yyyy-MM-dd")
    if (isDetail) sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    // Unlike timeStamp2Date, this treats the stamp as milliseconds.
    return sdf.format(Date(stamp.toLong()))
}

fun format2(format: Double): String {
    val big = BigDecimal(format)
    return big.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()
}


fun encryptBase64(str: String): String {
    var encryptString = ""
    try {
        val bytes = str.toByteArray(Charset.forName("utf-8"))
        // NO_WRAP keeps the output on a single line with no inserted line breaks.
        val encodeToString: ByteArray = Base64.encode(bytes, Base64.NO_WRAP)
        encryptString = String(encodeToString, Charset.forName("UTF-8"))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return encryptString
}

fun encodeStrinToHex(str: String): String {
    val bytes = str.toByteArray()
    val sb = StringBuilder(bytes.size * 2)

    for (b in bytes) {
        // `and` binds before `shr` here by left-to-right order, so this selects the high nibble as
        // a lowercase digit.
        sb.append(hexString[b.toInt() and 0xf0 shr 4])
        sb.append(hexString[b.toInt() and 0x0f])
    }
    return sb.toString()

}


/**
 * 编解码
 */
fun decryptBase64(str: String): String {
    var descryptString = ""
    try {
        // Malformed Base64 is caught below, so invalid input returns an empty string.
        val bytes = Base64.decode(str, Base64.NO_WRAP)
        descryptString = String(bytes, Charset.forName("UTF-8"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return descryptString
}

//生成当前时间的秒级时间戳字节(BigEndian)
@Suppress("UNUSED")
fun getCurTimeStamp(): ByteArray {
    val calendar = GregorianCalendar()
    return calendar2Bytes(calendar)
}

//生成当前对应时，分，秒的数据
fun getTimeData(millisecond: Long, is24Format: Boolean = true): ByteArray {
    val simpleDateFormat =
        if (is24Format) SimpleDateFormat("HH:mm:ss") else SimpleDateFormat("hh:mm:ss")
    val sdf = simpleDateFormat.format(Date())
    val array = sdf.split(":").toTypedArray()
    // Each hour, minute and second field fits in a byte; in 12-hour mode the hour ranges from 1 to
    // 12.
    val byteArray = byteArrayOf(array[0].toByte(), array[1].toByte(), array[2].toByte())
    Log.v("DataUtil", "getTimeData " + " millisecond:" + millisecond + ",sdf:" + sdf)
    return byteArray
}
//获取当前时间上午还是下午
@Suppress("UNUSED")
fun getTimeAmOrPm(millisecond: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millisecond
    // Calendar.AM_PM returns 0 for morning and 1 for afternoon.
    return calendar.get(Calendar.AM_PM)
}


@Suppress("UNUSED")
fun handleVersion(version: String?): Long {
    if (version != null && version.isNotEmpty()) {
        val v = version.split("\\.".toRegex()).toTypedArray()
        return 0
    } else return 0
}

@Suppress("UNUSED")
fun handleText(content: String, maxLen: Int): String {
    var str = content
    var m_Length = 0
    if (TextUtils.isEmpty(str)) {
        return str
    }
    var len: Int = str.length
    var length = 0
    for (i in 0 until len) {
        var locale = str[i]
        // Characters below 128 count as width 1 and all others as width 2; m_Length records the
        // index where the running width reaches the limit. For example, "abcdef" with maxLen 4
        // reaches 4 at index 3 and becomes "abc...".
        if (locale.toInt() < 128) {
            length++
        } else {
            length += 2
        }
        if (maxLen == length) {
            m_Length = i
        } else if (locale.toInt() >= 128 && maxLen + 1 == length) {
            m_Length = i
        }
    }
    if (length > maxLen) {
        str = str.substring(0, m_Length) + "..."
    }

    return str

}

//跳转APP
fun String?.openAppByURL(context: Context?) {
    // A null context or string makes this a silent no-op.
    if (context != null && this != null) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl=this
        val contentUri = Uri.parse(contentUrl)
        intent.data = contentUri
        context.startActivity(intent)
    }

}

private const val TAG = "DataUtil"

fun String?.isWebUrl():Boolean{
    return if (!this.isNullOrEmpty()){//判断是否以http://或https://开头
        this.startsWith("http://",true)||this.startsWith("https://",true)
    }
    else false
}

fun Any.log(tag: String = "----", block: () -> String) {
    // The message lambda runs on every call, regardless of the log level.
    Log.i(tag, block())

}


fun gerateSigin(mac: String, timestamp: String, user_id: String): String {
    // The fields are joined with no separators between them, so the server side must build the
    // same string before taking MD5.
    val sign = "mac=" + mac + "timestamp=" + timestamp + "user_id=" + user_id + "YOUR_SIGN_SALT"
    return MD5(sign)
}

/**
 * MD5加密，返回大写十六进制字符串
 * @param resultStr
 * @return
 */
fun MD5(resultStr: String): String {
    var resultString = ""
    try {
        val md = MessageDigest.getInstance("MD5") //检验算法
        val bytes: ByteArray = md.digest(resultStr.toByteArray()) //加密
        for (b in bytes) {
            var number = b.toInt()
            // Adding 256 turns a signed byte into 0–255 so toHexString produces at most two
            // digits, then padding keeps each byte at exactly two.
            if (number < 0) {
                number += 256
            }
            var str: String = Integer.toHexString(number)
            if (1 == str.length) {
                str = "0$str"
            }
            resultString += str
        }
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    val locale = Locale.getDefault()
    return resultString.uppercase(locale)
}
/**
 * 毫秒转换日期格式
 * @param pattern 日期格式
 */
@Suppress("UNUSED")
fun Long.toFormattedTime(pattern:String="yyyy年M月d日HH:mm:ss:SSS"):String{
    val instance = Calendar.getInstance()
    instance.timeInMillis = this
    val date = instance.time
    // The pattern is applied with the default locale and time zone.
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(date)
}
