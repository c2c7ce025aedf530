/*
 * Builds the JSON command strings the app sends to the device, and keeps a bounded record of the
 * message ids it has issued. Every builder in SoundEffectHelper except generateJsonMessage follows
 * the same path. It makes a Json encoder, gets a fresh id from generateUniqueId and registers it
 * with addIdToBuffer. It then splices the id and one encoded value into a fixed outer template
 * with "payload":"settings" and a key chosen per command. generateJsonMessage sends
 * "payload":"status_query" with no body instead. The id set lives in the companion object, so all
 * builders and any caller of containsId or delIdToBuffer see the same ids.
 */
package com.dormerio.s1000a.dns

import com.dormerio.s1000a.model.v2Model.Color
import com.dormerio.s1000a.model.v2Model.IdleShutdown
import com.dormerio.s1000a.model.v2Model.InputSource
import com.dormerio.s1000a.model.v2Model.NotificationSound
import com.dormerio.s1000a.model.v2Model.Record
import com.dormerio.s1000a.model.v2Model.SmartLight
import com.dormerio.s1000a.model.v2Model.SoundEffectBean
import com.dormerio.s1000a.model.v2Model.SoundTrack
import com.dormerio.s1000a.model.v2Model.TimerShutdown
import com.dormerio.s1000a.model.v2Model.Value
import com.dormerio.s1000a.model.v2Model.setAirPlayName
import com.dormerio.s1000a.model.v2Model.setBtName
import com.dormerio.s1000a.model.v2Model.setHdAudio
import com.dormerio.s1000a.model.v2Model.setHdAudioLDAC
import com.dormerio.s1000a.model.v2Model.setHdAudioLHDC
import com.dormerio.s1000a.model.v2Model.setMultipointConnection
import com.dormerio.s1000a.model.v2Model.setSoundEffectBean
import com.dormerio.s1000a.model.v2Model.setSoundEffectDIY

import kotlin.random.Random

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Has no members of its own. The companion holds the shared id set, and SoundEffectHelper holds
 * the message builders.
 */
class SoundEffectWithJson {

    companion object {
        /**
         * Upper bound on remembered ids. Once 5120 are held, each add first drops the oldest, so
         * the set never grows past this size.
         */
        private const val MAX_SIZE = 5120

        // 已发送消息的ID缓存，超出上限时移除最早加入的ID
        private val idSet = LinkedHashSet<String>()

        /**
         * Records an id in insertion order. When the set is full, the earliest id is removed
         * before adding, even if the new id is already present. If that id sits elsewhere in a
         * full set, the add itself changes nothing and the set ends one smaller. A duplicate that
         * is not evicted keeps its original position, so it is not treated as newer.
         */
        fun addIdToBuffer(id: String) {
            if (idSet.size >= MAX_SIZE) {
                // first() cannot fail on an empty set here, because this branch runs only when
                // size is at least MAX_SIZE.
                idSet.remove(idSet.first())
            }
            idSet.add(id)
        }

        /**
         * Removes one id and ignores ids that are absent. Each removal frees a slot, which delays
         * the next eviction.
         */
        fun delIdToBuffer(id: String) {
            idSet.remove(id)
        }

        /**
         * True only for ids still held. An id pushed out by 5120 later adds reports false even if
         * it was never deleted.
         */
        fun containsId(id: String): Boolean {
            return idSet.contains(id)
        }
    }

    /**
     * Stateless builder functions. Each call creates its own Json instance and id, so calls need
     * no particular order, but every one adds to the shared id set.
     */
    object SoundEffectHelper {
        /**
         * The body is fixed text, so no encoder is needed; the id is the only variable part.
         */
        fun generateJsonMessage(): String {
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"status_query"}"""
        }

        // 生成包含当前时间戳和随机数的唯一ID
        fun generateUniqueId(): String {
            val millis = System.currentTimeMillis()
            // The upper bound of nextInt is exclusive, so the suffix runs from 1000 to 9998 and
            // always has four digits.
            val randomNumber = Random.nextInt(1000, 9999) // 生成一个4位数的随机数
            // Plain concatenation with no separator; millis 123456 and suffix 4321 give
            // "1234564321". The result holds digits only, so the templates can place it between
            // quotes without escaping.
            return "$millis$randomNumber"
        }

        /**
         * 音效设置
         * {"id":"时间戳","payload":"settings","soundEffect":{...}}
         */
        fun createSoundEffectMessageJson(
            soundIndex: Int,
            selectedIndex: Int
        ): String {
            // prettyPrint makes the embedded object span several indented lines while the
            // surrounding wrapper stays on one line. encodeDefaults writes properties that still
            // hold their default values. isLenient and ignoreUnknownKeys only affect decoding, and
            // these builders only encode. The same configuration is repeated in every builder
            // below.
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // The third constructor argument is null here. The DIY variant below passes diyBean in
            // that role through setSoundEffectBean instead.
            val soundEffectBean = SoundEffectBean(soundIndex, selectedIndex, null)

            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            // The encoded bean is inserted raw after "soundEffect":. The whole string is valid
            // JSON because encodeToString returns one complete JSON object.
            return """{"id":"$uniqueId","payload":"settings","soundEffect":${json.encodeToString(soundEffectBean)}}"""
        }

        // 自定义音效设置
        fun createSoundEffectDiyMessageJson(
            soundIndex: Int,
            selectedIndex: Int,
            diyBean: setSoundEffectDIY
        ): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // diyBean is passed into setSoundEffectBean and encoded as part of the same
            // soundEffect value as the two indexes.
            val soundEffectBean = setSoundEffectBean(soundIndex, selectedIndex, diyBean)

            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","soundEffect":${json.encodeToString(soundEffectBean)}}"""
        }

        // 输入源设置 {"id":"时间戳","payload":"settings","inputSource":{...}}
        fun inputSourceSetMessage(index: Int, selectedIndex: Int,
                                  soundTrack: SoundTrack? = null
        ): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // The first constructor argument stays null. index, selectedIndex and the optional
            // soundTrack fill the remaining arguments in that order.
            val inputSourcesBean = InputSource(null, index, selectedIndex, soundTrack)

            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","inputSource":${json.encodeToString(inputSourcesBean)}}"""
        }

        // 声道设置，只提交声道部分
        fun inputSoundTrackSetMessage(soundTrack: SoundTrack? = null
        ): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            // Uses the same inputSource key as inputSourceSetMessage, but every argument except
            // soundTrack is null, so only the channel part carries a value.
            val inputSourcesBean = InputSource(null, null, null, soundTrack)
            return """{"id":"$uniqueId","payload":"settings","inputSource":${json.encodeToString(inputSourcesBean)}}"""
        }

        // 音量 {"id":"时间戳","payload":"settings","player":{"volume":10}}
        fun createVolChange(vol: Int): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // VolumeOnly, NextOnly, PreviousOnly and PlayerStatusOnly each encode to a one-field
            // object under "player"; vol 10 gives {"volume": 10}.
            val volumeBean = VolumeOnly(vol)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","player":${json.encodeToString(volumeBean)}}"""
        }

        // 下一首 {"id":"时间戳","payload":"settings","player":{"next":true}}
        fun nextOnly(): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val nextOnlyBean = NextOnly(true)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","player":${json.encodeToString(nextOnlyBean)}}"""
        }

        // 上一首 {"id":"时间戳","payload":"settings","player":{"previous":true}}
        fun previousOnly(): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val preVolBean = PreviousOnly(true)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","player":${json.encodeToString(preVolBean)}}"""
        }

        /**
         * 播放命令
         * {"id":"时间戳","payload":"settings","player":{"playerStatus":1}}
         */
        fun playOnly(playerStatus: Int): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // playerStatus is passed through as given; no range check is made here.
            val playOnlyBean = PlayerStatusOnly(playerStatus)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","player":${json.encodeToString(playOnlyBean)}}"""
        }

        /**
         * 双连接设置
         * 1:开启  0：关闭
         */
        fun dualDeviceSet(open: Boolean): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // Maps true to 1 and false to 0, the values listed in the doc comment above.
            // idleShutDown uses the same mapping.
            val status:Int = if(open){
                1
            } else{
                0
            }
            val dualBean = setMultipointConnection(status)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            // The key is the all-lowercase "multipointconnection", unlike the camel-case keys
            // elsewhere, so the receiver has to match this exact spelling.
            return """{"id":"$uniqueId","payload":"settings","multipointconnection":${json.encodeToString(dualBean)}}"""
        }

        /**
         * 待机设置
         * 1:开启  0：关闭
         */
        fun idleShutDown(open: Boolean): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val status:Int = if(open){
                1
            } else{
                0
            }
            val dualBean = IdleShutdown(status)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","idleShutdown":${json.encodeToString(dualBean)}}"""
        }

        /**
         * 重置出厂设置
         * {"id":"时间戳","payload":"settings","resetToFactory":1}
         */
        fun resetSetting(): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            // encodeToString(1) yields the bare number 1, so the value is a JSON number rather
            // than a nested object. disconnectBluetooth and shutdown use the same form.
            return """{"id":"$uniqueId","payload":"settings","resetToFactory":${json.encodeToString(1)}}"""
        }

        /**
         * 断开连接
         * {"id":"时间戳","payload":"settings","disconnectBluetooth":1}
         */
        fun disconnectBluetooth(): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","disconnectBluetooth":${json.encodeToString(1)}}"""
        }

        /**
         * 关机
         * {"id":"时间戳","payload":"settings","deviceShutdown":1}
         */
        fun shutdown(): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","deviceShutdown":${json.encodeToString(1)}}"""
        }

        // 提示音设置
        fun notificationSound(index:Int,value:List<Value>): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // value is encoded as a JSON array of Value objects, and an empty list gives [].
            val soundBean = NotificationSound(index,value)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","notificationSound":${json.encodeToString(soundBean)}}"""
        }

        // 定时关机
        fun timerShutdown(timerIndex:Int,timeShutdown:Int,timeRemaining:Int): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // Named arguments are used, so the parameter order of this method does not have to
            // match the constructor order of TimerShutdown.
            val shutdownBean = TimerShutdown(timeRemaining = timeRemaining, timeShutdown = timeShutdown, timerIndex = timerIndex)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","timerShutdown":${json.encodeToString(shutdownBean)}}"""
        }

        // 灯光效果
        fun smartLight(
            smartLight: SmartLight
        ): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            // The caller's SmartLight is encoded as given; no field is changed or checked.
            val lightBean = smartLight
            return """{"id":"$uniqueId","payload":"settings","smartLight":${json.encodeToString(lightBean)}}"""
        }

        // 设置LDAC和LHDC
        fun timeHdAudio(ldacSelectedIndex:Int,lhdcSelectedIndex:Int): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // All three hdAudio builders share the "hdAudio" key. This one sends both selections,
            // while the next two send only LDAC or only LHDC.
            val hdAudioBean = setHdAudio(ldacSelectedIndex, lhdcSelectedIndex)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","hdAudio":${json.encodeToString(hdAudioBean)}}"""
        }

        // 设置LDAC
        fun timeHdAudioLDAC(ldacSelectedIndex:Int): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val hdAudioBean = setHdAudioLDAC(ldacSelectedIndex)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","hdAudio":${json.encodeToString(hdAudioBean)}}"""
        }

        // 设置LHDC
        fun timeHdAudioLHDC(lhdcSelectedIndex:Int): String {
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val hdAudioBean = setHdAudioLHDC(lhdcSelectedIndex)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","hdAudio":${json.encodeToString(hdAudioBean)}}"""
        }

        /**
         * Sends the name under "deviceInfo", the same key resetAirPlayName uses with a different
         * bean. The name goes through the encoder, so any quotes or backslashes in it are escaped,
         * unlike the id in the template.
         */
        fun resetBtName(name: String): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val btNameBean = setBtName(name)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","deviceInfo":${json.encodeToString(btNameBean)}}"""
        }

        fun resetAirPlayName(name: String): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val rtspNameBean = setAirPlayName(name)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","deviceInfo":${json.encodeToString(rtspNameBean)}}"""
        }

        fun startOta(url: String): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // The URL becomes {"firmwareURL": ...}. The encoder escapes the string, and its format
            // is not checked here.
            val otaInfoBean = setFirmwareUpgrade(url)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","firmwareUpgrade":${json.encodeToString(otaInfoBean)}}"""
        }

        // 蓝牙配对记录 {"id":"时间戳","payload":"settings","bluetoothPairingRecord":{"records":{...}}}
        fun startRecord(record: Record): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val uniqueId = generateUniqueId()
            // The id is made before the bean but buffered after it; this order does not change the
            // output.
            val recordBean = setRecord(record.pairMac, record.status)
            addIdToBuffer(uniqueId)
            // The encoded setRecord is wrapped in an extra {"records": ...} object, which is why
            // the template ends with three closing braces.
            return """{"id":"$uniqueId","payload":"settings","bluetoothPairingRecord":{"records":${json.encodeToString(recordBean)}}}"""
        }

        fun setAmbBrightness(brightness: Int): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // The four ambient-light builders all use "lightEffect", and each sends just one
            // field: brightness, lightSwitch, color or selectedIndex.
            val setAmbBrightnessBean = setBrightness(brightness)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","lightEffect":${json.encodeToString(setAmbBrightnessBean)}}"""
        }

        fun setAmbSwitch(lightSwitch: Int): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val setAmbSwitchBean = setSwitch(lightSwitch)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","lightEffect":${json.encodeToString(setAmbSwitchBean)}}"""
        }

        fun setAmbColor(r: Int,g: Int,b: Int): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            // Produces {"color": {...}} with the Color object nested inside. r, g and b are passed
            // on without range checks.
            val setAmbColorBean = setColor(Color(r, g, b))
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","lightEffect":${json.encodeToString(setAmbColorBean)}}"""
        }

        fun setAmbIndex(selectedIndex: Int): String{
            val json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            val setAmbIndexBean = setIndex(selectedIndex)
            val uniqueId = generateUniqueId()
            addIdToBuffer(uniqueId)
            return """{"id":"$uniqueId","payload":"settings","lightEffect":${json.encodeToString(setAmbIndexBean)}}"""
        }

        /**
         * The property names of these nested classes become the JSON keys in the output, so
         * renaming one changes the message text.
         */
        @kotlinx.serialization.Serializable
        data class VolumeOnly(val volume: Int)

        @kotlinx.serialization.Serializable
        data class NextOnly(val next: Boolean)

        @kotlinx.serialization.Serializable
        data class PreviousOnly(val previous: Boolean)

        @kotlinx.serialization.Serializable
        data class PlayerStatusOnly(val playerStatus: Int)

        /**
         * Only the property name firmwareURL appears in the output; the class name itself is never
         * written.
         */
        @kotlinx.serialization.Serializable
        data class setFirmwareUpgrade(val firmwareURL: String)

        /**
         * Encodes pairMac and status as given, taken from the caller's Record.
         */
        @kotlinx.serialization.Serializable
        data class setRecord(val pairMac: String, val status:Int)

        @kotlinx.serialization.Serializable
        data class setBrightness(val brightness: Int)

        @kotlinx.serialization.Serializable
        data class setSwitch(val lightSwitch: Int)

        /**
         * Wraps a Color so it sits under a "color" key, matching the one-field shape of the other
         * lightEffect beans.
         */
        @kotlinx.serialization.Serializable
        data class setColor(val color: Color)

        @kotlinx.serialization.Serializable
        data class setIndex(val selectedIndex: Int)
    }
}
