/*
 * Keeps a shared LiveData list of AudioWlan items that starts empty, and publishes a fresh copy on
 * every add or remove.
 */
package com.dormerio.s1000a.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dormerio.s1000a.model.v2Model.AudioWlan

class SharedViewModel : ViewModel() {
    // 存储所有设备的集合
    val items = MutableLiveData<List<AudioWlan>>(emptyList())

    fun addItem(item: AudioWlan) {
        items.value = items.value?.toMutableList()?.apply { add(item) } ?: mutableListOf(item)
    }

    fun removeItem(item: AudioWlan) {
        // Removes only the first equal item. An absent item still republishes an unchanged copy.
        items.value = items.value?.toMutableList()?.apply { remove(item) } ?: mutableListOf()
    }
}
