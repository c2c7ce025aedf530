/*
 * Callback that receives a picked color as a plain int, together with a fromUser flag.
 */
package com.dormerio.s1000a.widget.colorpicker.listeners;

public interface ColorListener extends ColorPickerViewListener {
    public void onColorSelected(int color, boolean fromUser);
}
