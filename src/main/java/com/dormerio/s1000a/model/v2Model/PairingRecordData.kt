/*
 * Class built from a Record passed as a plain constructor parameter, not a property.
 */
package com.dormerio.s1000a.model.v2Model

class PairingRecordData(record: Record)
