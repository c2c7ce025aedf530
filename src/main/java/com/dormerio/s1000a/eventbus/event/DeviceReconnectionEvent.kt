/*
 * Event class with no fields, so its type alone is the signal.
 */
package com.dormerio.s1000a.eventbus.event

class DeviceReconnectionEvent
