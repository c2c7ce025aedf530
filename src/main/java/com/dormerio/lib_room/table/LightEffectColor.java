/*
 * Both classes hold data only: each field starts null, and each setter stores the reference it
 * receives without copying or checking it.
 */
package com.dormerio.lib_room.table;

import java.io.Serializable;
import java.util.List;

/**
 * A light effect and its colours, as the DIY files and colour blocks store them in JSON.
 */
public class LightEffectColor implements Serializable {
    private String name;
    /**
     * The getter returns the stored list itself, so a caller that changes that list changes this
     * effect.
     */
    private List<ColorValueBean> color_value_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ColorValueBean> getColor_value_list() {
        return color_value_list;
    }

    public void setColor_value_list(List<ColorValueBean> color_value_list) {
        this.color_value_list = color_value_list;
    }

    /**
     * One colour: its hex value and the same colour as RGB components.
     */
    public static class ColorValueBean implements Serializable {
        private String value;
        /**
         * Nothing ties this list to value; each setter changes only its own field.
         */
        private List<Integer> value_arr;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<Integer> getValue_arr() {
            return value_arr;
        }

        public void setValue_arr(List<Integer> value_arr) {
            this.value_arr = value_arr;
        }
    }
}
