/*
 * Event payload that carries a single Audio and nothing else.
 */
package com.dormerio.s1000a.eventbus.event

import com.dormerio.s1000a.model.Audio

class RestoreAudioEvent(val audio: Audio)
