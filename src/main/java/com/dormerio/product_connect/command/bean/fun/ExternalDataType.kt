/*
 * Lists the five kinds of external data as enum constants.
 */
package com.dormerio.product_connect.command.bean.`fun`

enum class ExternalDataType{
    DEFAULT,
    ANC,
    SCENE,
    EQ,
    LIGHT_EFFECT
}
