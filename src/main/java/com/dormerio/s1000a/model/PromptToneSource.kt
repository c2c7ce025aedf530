/*
 * Immutable entry holding a name, a selected flag and an index.
 */
package com.dormerio.s1000a.model

class PromptToneSource(val name: String, val selected: Boolean, val index: Int)
