/*
 * Ties an Audio to an observable integer state starting at 0.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class Pair(val audio: Audio, state: Int = 0) {
    val state = ObservableField(state)
}
