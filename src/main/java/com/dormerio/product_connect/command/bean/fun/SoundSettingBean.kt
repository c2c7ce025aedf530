/*
 * Groups a list of SoundConfigBean under an index that defaults to -1.
 */
package com.dormerio.product_connect.command.bean.`fun`

class SoundSettingBean (var index : Int =-1, var configs : List<SoundConfigBean> = ArrayList())
