/*
 * Plain mutable holder, not serializable, whose select flag defaults to false when omitted.
 */
package com.dormerio.s1000a.model.v2Model

class SecurityDataV2 (
    var type: Int,
    var typeName: String,
    var select: Boolean = false,
)
