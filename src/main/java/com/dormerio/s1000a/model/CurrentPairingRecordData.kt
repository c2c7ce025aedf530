/*
 * Mutable record of a pairing entry's name, selection flag and optional MAC.
 */
package com.dormerio.s1000a.model

class CurrentPairingRecordData(var name:String,var selected:Boolean,var mac:String ="") {
}
