/*
 * Pairs a nullable index with a nullable list of named Time entries; every field starts null.
 */
package com.dormerio.product_connect.command.bean.`fun`

class HealthyTimeBean {
    var index:Int?=null
    var timeList:List<Time>?=null

     class Time{
        var index:Int?=null
        var timeName:String?=null
        var timeNameZh:String?=null

    }
}
