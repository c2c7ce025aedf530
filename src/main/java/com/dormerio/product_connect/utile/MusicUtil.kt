/*
 * Helpers that decode bytes into text and test music metadata and status codes.
 */
package com.dormerio.product_connect.utile

import java.nio.charset.StandardCharsets

fun ByteArray.parseStringHex(): String {
    return try {
        // Dropping U+FFFD removes bytes that failed UTF-8 decoding.
        String(this, StandardCharsets.UTF_8).replace("\uFFFD", "")
    }catch (e:Exception){
        ""
    }
}

fun String.isValidMusicInfo(): Boolean{
    // Empty strings and these placeholder values count as invalid.
    return (this!="unknow" && this !="Not Provided" && this !="unknown" && this.isNotEmpty())
}


fun Int.isPlaying0x01():Boolean {
    return this == 0x01
}

fun Int.isPlaying0x0D():Boolean {
    return this == 0x0D
}
