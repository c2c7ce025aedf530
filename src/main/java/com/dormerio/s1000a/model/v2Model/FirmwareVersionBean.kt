/*
 * Holds a firmware-check reply and picks the prompt text for the phone's language through
 * SignTool.
 */
package com.dormerio.s1000a.model.v2Model

import com.dormerio.s1000a.helper.SignTool
import com.dormerio.s1000a.utils.LanguageUtil
import java.io.Serializable

/**
 * The cloud's answer to a firmware check (Gson). firmwareLinkUrl is null when the speaker needs no
 * update. upgrade_prompt holds the prompt in each language, each in its own tag
 * (<zh-CN>...</zh-CN><en-US>...</en-US>).
 */
class FirmwareVersionBean : Serializable {
    var firmwareLinkUrl: String? = null
    /**
     * Named exactly as the JSON key, since Gson maps fields by name.
     */
    var upgrade_prompt: String? = null

    /**
     * The prompt in the phone's language: the zh-CN text on a Chinese phone, the en-US text on any
     * other. Null when no prompt came.
     */
    fun parseOtaUpgradePrompt(): String? {
        val prompt = upgrade_prompt ?: return null
        // A German phone, for example, gets the en-US text.
        val tag = if (LanguageUtil.isZh()) SignTool.CN_TAG else SignTool.EN_TAG
        return SignTool.parseProductDesc(prompt, tag)
    }
}
