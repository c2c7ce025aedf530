/*
 * ColorPickerView reads this on each touch event; a cancelled touch reports like a lift in both
 * modes.
 */
package com.dormerio.s1000a.widget.colorpicker

/**
 * When [ColorPickerView] tells its listener about a colour picked by touch: [ALWAYS] on every
 * move of the finger, [LAST] only once, when the finger is lifted.
 */
enum class ActionMode {
    ALWAYS,
    LAST
}
