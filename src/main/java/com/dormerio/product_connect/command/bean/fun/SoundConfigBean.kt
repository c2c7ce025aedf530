/*
 * Pairs a config Int, which defaults to -1, with a name.
 */
package com.dormerio.product_connect.command.bean.`fun`

class SoundConfigBean (
    var config :Int =-1
    , var name :String =""
    )
