/*
 * Callback that receives a picked color as a ColorEnvelope, together with a boolean fromUser flag.
 */
package com.dormerio.s1000a.widget.colorpicker.listeners;

import com.dormerio.s1000a.widget.colorpicker.ColorEnvelope;

public interface ColorEnvelopeListener extends ColorPickerViewListener {
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
