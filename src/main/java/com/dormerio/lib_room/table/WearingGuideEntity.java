/*
 * Serializable guide record for a product; the boxed Integer fields may be null, and step and
 * music data are kept as raw strings.
 */
package com.dormerio.lib_room.table;

import java.io.Serializable;

public class WearingGuideEntity implements Serializable {

    public int id;
    public Integer product_id;
    public Integer type;
    public String step_data;
    public String music_data;
    /**
     * 0: 首次播放 1-先播放步骤，再播放音乐 2-先播放音乐，再播放步骤
     */
    public Integer isFirst;
    public Integer status;
    public String create_time;
    public String update_time;
}
