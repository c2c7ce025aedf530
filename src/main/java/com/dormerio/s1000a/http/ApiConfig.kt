/*
 * Holds the server base URLs for test and release, plus format strings for commands sent to a
 * device's httpapi.asp endpoint. Each %s is filled with String.format, and the first one is always
 * the device host.
 */
package com.dormerio.s1000a.http

const val BASE_URL_TEST = "https://test-app.service.example:444/"
const val BASE_URL_RELEASE = "https://admin-app.service.example/"

const val BASE_URL_ABR_TEST = "https://test-foreign-app.service.example/"
const val BASE_URL_ABR_RELEASE = "https://foreign-app.service.example/"
/**
 * The foreign-app base points at the release server; set it to BASE_URL_ABR_TEST to use the test
 * server.
 */
const val BASE_URL_ABR = BASE_URL_ABR_RELEASE


const val BASE_URL = "http://127.0.0.1/"

const val DEVICE_SET_GROUP_NAME = "https://%s/httpapi.asp?command=setGroupName:%s"
const val DEVICE_CLEAR_GROUP_NAME = "https://%s/httpapi.asp?command=cleanGroupName"
const val DEVICE_CHANGE_NAME_ENABLE = "https://%s/httpapi.asp?command=getDeviceNameChangeable"
const val DEVICE_OTA = "https://%s/httpapi.asp?command=getMvRemoteUpdateStart"

const val DEVICE_INPUT_SOURCE = "https://%s/httpapi.asp?command=setPlayerCmd:switchmode:%s"

const val GET_LAN_CODE_URL ="https://%s/httpapi.asp?command=alexaGetLanguage"
const val GET_LAN_COUNTRY_URL ="https://%s/httpapi.asp?command=getAlexaCountry"

const val SET_LAN_CODE_URL ="https://%s/httpapi.asp?command=alexaSetLanguage:%s"
const val SET_LAN_COUNTRY_URL ="https://%s/httpapi.asp?command=setAlexaCountry:%s"

const val KEY_API_ADDRESS = "api_address"
