/*
 * Holds the current input source index and an optional list of Source entries, each with type,
 * names, value, image and two hi-res flags.
 */
package com.dormerio.product_connect.command.bean.`fun`

class InputSourceBean {
    var inputSourceIndex:Int?=null
    var source:List<Source>?= null

    class Source{
        var inputSourceIndex:Int?=null
        var type:Int?=null
        var name:String? = null
        var nameZh:String? = null
        var isHiRes = false
        var value:Int?=null
        var imageResource:Int?=null
        var isLineHiRes = true
    }
}
