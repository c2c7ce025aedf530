/*
 * Empty marker type that both color listener interfaces extend, so either can be held as one type.
 */
package com.dormerio.s1000a.widget.colorpicker.listeners;

public interface ColorPickerViewListener {
}
