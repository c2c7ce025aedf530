/*
 * Enumerates six content kinds; the shown code attaches no behaviour to them.
 */
package com.dormerio.s1000a.model

enum class DataType {
    TYPE_PIC, TYPE_LYRIC,TYPE_PINGPU,TYPE_COMPUTER,TYPE_TIME,TYPE_YINXIANG
}
