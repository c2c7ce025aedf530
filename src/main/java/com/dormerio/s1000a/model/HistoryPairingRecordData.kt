/*
 * Pairing history entry with a fixed name, a mutable connected flag and an optional mac.
 */
package com.dormerio.s1000a.model

class HistoryPairingRecordData(val name: String, var connected: Boolean, var mac: String = "")
