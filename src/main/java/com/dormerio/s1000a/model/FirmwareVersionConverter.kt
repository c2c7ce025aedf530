/*
 * Converts a nullable FirmwareVersion list to and from JSON text with the default Json instance,
 * so a null list becomes the JSON null literal.
 */
package com.dormerio.s1000a.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class FirmwareVersionConverter {
    fun fromFirmwareVersionList(value: List<FirmwareVersion>?): String {
        return Json.encodeToString(ListSerializer(FirmwareVersion.serializer()).nullable, value)
    }

    fun toFirmwareVersionList(value: String): List<FirmwareVersion>? {
        // Under default settings, malformed JSON or unknown keys make this throw.
        return Json.decodeFromString(ListSerializer(FirmwareVersion.serializer()).nullable, value)
    }
}
