/*
 * Data class of id, IP and MAC strings; equality compares all three.
 */
package com.dormerio.s1000a.model

data class UdpMessage(val id: String, val IP: String,val MAC:String){

}
