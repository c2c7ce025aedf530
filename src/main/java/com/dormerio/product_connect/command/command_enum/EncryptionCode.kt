/*
 * Pairs an encryption key code with the byte value that goes with it.
 */
package com.dormerio.product_connect.command.command_enum

enum class EncryptionCode(val key:Int, val value:Int) {
    Default(0, 0x00),
    Encryption10(0x10, 0xa5)
}
