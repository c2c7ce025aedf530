/*
 * Models a music album: counts, cover URLs, raw and localized name and description text, and two
 * nullable track lists. Java serialization handles the plain fields, and readObject rebuilds the
 * transient flag afterward. groupName picks the display name.
 */
package com.dormerio.lib_room.table

import androidx.lifecycle.MutableLiveData
import com.dormerio.lib_room.utils.xmlString2LocalString
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * Serializable so it can be passed between components; isPlayingData is MutableLiveData, which
 * is not serialized and is recreated on deserialization.
 */
class MusicAlbumBean : Serializable {
    var album_type: Int = 0
    var audio: List<MusicInfoBean>? = null
    var audio_list: List<MusicInfoBean>? = null
    var collect_count: Int = 0// 收藏数
    var group_cover: String = ""//专辑封面
    var group_cover_url: String = ""//专辑封面
    var group_info: String = ""//专辑描述
    var group_info_lang: String = ""//专辑描述
    var group_name: String = "" //专辑名
    var group_name_lang: String = "" //专辑名
    var id: Int = 0
    @Transient
    var isPlayingData = MutableLiveData<Boolean>().apply {
        // postValue sets the value asynchronously on the main thread, so reading it right after
        // construction may still give null.
        postValue(false)
    }
    var play_count: Int = 0//播放量
    var play_status: Int = 0
    var product_id: Int = 0
    var weight: Int = 0  // 权重

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        // Reads the non-transient fields first, as the stream requires before anything else is
        // set.
        input.defaultReadObject()
        // Deserialization skips field initializers, so without this the transient field would stay
        // null.
        isPlayingData = MutableLiveData<Boolean>().apply {
            postValue(false)
        }
    }

    fun groupName(): String{
        // 反序列化时字段可能为 null
        val n = xmlString2LocalString(group_name_lang ?: "")
        // An empty converted string falls back to group_name.
        return n.ifEmpty {
            group_name
        }
    }

    /**
     * Prints only a subset of fields in a JSON-like form, with string values quoted.
     */
    override fun toString(): String {
        return "{" +
                "audio_list:" + audio_list +
                ", collect_count:" + collect_count +
                ", group_cover_url:\"" + group_cover_url + '\"' +
                ", group_name:\"" + group_name + '\"' +
                ", group_name_lang:\"" + group_name_lang + '\"' +
                ", id:" + id +
                ", play_count:" + play_count +
                '}'
    }

}
