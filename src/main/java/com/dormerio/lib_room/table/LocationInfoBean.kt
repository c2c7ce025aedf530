package com.dormerio.lib_room.table

import java.io.Serializable

/**
 * Where the cloud places the phone by its IP (Api.getLocationInfoByIp). Nothing reads a field of
 * it yet, so it names none; Gson skips the fields of the answer.
 */
class LocationInfoBean : Serializable
