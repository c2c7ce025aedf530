/*
 * Maps a skin index byte from 0x01 to 0x0C to a Chinese display label, and any value outside that
 * range falls back to the Skin01 label.
 */
package com.dormerio.product_connect.command.command_enum

enum class SkinIndex(var value:Int) {
    Skin01(0x01),
    Skin02(0x02),
    Skin03(0x03),
    Skin04(0x04),
    Skin05(0x05),
    Skin06(0x06),
    Skin07(0x07),
    Skin08(0x08),
    Skin09(0x09),
    Skin0A(0x0A),
    Skin0B(0x0B),
    Skin0C(0x0C);

    /**
     * Matches on this entry's value, so the label always agrees with getStringByValue for the same
     * byte. For example, Skin0A (0x0A) yields the same text as getStringByValue(0x0A).
     */
    override fun toString(): String {
        return when(this.value) {
            Skin01.value -> "经典皮肤"
            Skin02.value -> "漫威皮肤"
            Skin03.value -> "游戏皮肤"
            Skin04.value -> "NeoBuds Pro皮肤"
            Skin05.value -> "DreamPods Pro皮肤"
            Skin06.value -> "S3/Funbuds 小黄人皮肤"
            Skin07.value -> "S3000皮肤"
            Skin08.value -> "NeoBus S皮肤"
            Skin09.value -> "小黄人心情皮肤"
            Skin0A.value -> "New-X皮肤"
            Skin0B.value -> "NeoBuds Pro2 皮肤"
            Skin0C.value -> "G3000皮肤"
            else -> "经典皮肤"
        }
    }

    /**
     * Reads only the argument and ignores the receiver, so any entry can label a raw byte. For
     * example, getStringByValue(0x0D) reaches the else branch and returns the Skin01 label.
     */
    fun getStringByValue(value:Int):String{
        return when(value) {
            Skin01.value -> "经典皮肤"
            Skin02.value -> "漫威皮肤"
            Skin03.value -> "游戏皮肤"
            Skin04.value -> "NeoBuds Pro皮肤"
            Skin05.value -> "DreamPods Pro皮肤"
            Skin06.value -> "S3/Funbuds 小黄人皮肤"
            Skin07.value -> "S3000皮肤"
            Skin08.value -> "NeoBus S皮肤"
            Skin09.value -> "小黄人心情皮肤"
            Skin0A.value -> "New-X皮肤"
            Skin0B.value -> "NeoBuds Pro2 皮肤"
            Skin0C.value -> "G3000皮肤"
            else -> "经典皮肤"
        }
    }
}
