/*
 * The init block copies t1 and tn into the nullable type and typeName.
 */
package com.dormerio.s1000a.model

class SecurityData(var t1: String, var tn: String) {
    var type:String ?=null
    var typeName:String? = null
    var isSelect = false
    init {
        type =t1
        typeName =tn
    }
}
