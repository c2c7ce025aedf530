/*
 * Serializable box image record with public fields; the boxed product_id may be null.
 */
package com.dormerio.lib_room.table;

import java.io.Serializable;

public class BoxImageEntity implements Serializable {

    public int id;
    public Integer product_id;
    public String name;
    public String color;
    public String color_arr;
    public String image_url;
}
