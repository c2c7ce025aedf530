/*
 * Holds one connection session: an id taken from the creation time in milliseconds, an ordered
 * dispatcher list filled by DistributeManager.createCore, and LiveData fields that observers can
 * watch. Of these fields, finder and passer hold callbacks rather than values.
 */
package com.dormerio.s1000a.distribute

import androidx.lifecycle.MutableLiveData
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.dormerio.s1000a.model.Device
import com.dormerio.s1000a.model.Passer
import com.zentalia.core.device.LPDevice
import com.lp.ble.manager.ApItem

class Core {
    val id = System.currentTimeMillis()
    val dispatchers = mutableListOf<Dispatcher>()
    val finder = MutableLiveData<(Device) -> Unit>()
    val found = MutableLiveData<Device>()
    val passer = MutableLiveData<(ApItem) -> Unit>()
    val passed = MutableLiveData<Passer>()

    val log = MutableLiveData<Log>()
    val uuid = MutableLiveData<String>()
    val device = MutableLiveData<LPDevice>()
}
