/*
 * Holds one ambient colour entry (a hex colour string, a colour type, a position index and the
 * isTemp category) with plain getters and setters. The constructors differ in how isTemp is set,
 * so the constructor a caller picks decides the category unless setIsTemp is called afterwards.
 */
package com.dormerio.lib_room.table;

public class AmbientColorBean {
    private int id;
    private String colorHex;
    private int colorType;

    // 0: 系统置顶色
    // 1：已经存在色块
    // 2: 常驻色块
    private int isTemp = 0;
    private int arrayIndex;
    public AmbientColorBean() {
    }

    /**
     * Forces isTemp to 1 whatever the caller intends; use the five-argument form to choose another
     * category, while the no-argument constructor leaves it at the field default of 0.
     */
    public AmbientColorBean(int id, String colorHex, int colorType, int arrayIndex) {
        this.id = id;
        this.colorHex = colorHex;
        this.colorType = colorType;
        this.arrayIndex = arrayIndex;
        isTemp = 1;
    }

    public AmbientColorBean(int id, String colorHex, int colorType, int arrayIndex, int isTemp) {
        this.id = id;
        this.colorHex = colorHex;
        this.colorType = colorType;
        this.arrayIndex = arrayIndex;
        this.isTemp = isTemp;
    }

    /**
     * Leaves id at 0, so the entry has no id until setId is called.
     */
    public AmbientColorBean(String colorHex, int arrayIndex, int colorType, int isTemp) {
        this.colorHex = colorHex;
        this.arrayIndex = arrayIndex;
        this.colorType = colorType;
        this.isTemp = isTemp;
    }

    public int getArrayIndex() {
        return arrayIndex;
    }

    public void setArrayIndex(int arrayIndex) {
        this.arrayIndex = arrayIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    /**
     * Prints only id, colorHex and colorType; arrayIndex and isTemp never appear in log output.
     */
    @Override
    public String toString() {
        return "AmbientColorBean{" +
                "id=" + id +
                ", colorHex='" + colorHex + '\'' +
                ", colorType=" + colorType +
                '}';
    }
}
