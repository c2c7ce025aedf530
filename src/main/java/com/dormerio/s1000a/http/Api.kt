/*
 * Declares the Retrofit endpoints the app calls: IP-based location lookup, the product list, an
 * OTA firmware check and the error-log upload. Three of them return RxJava Observables through the
 * call adapter that HttpClient registers. getOtaUpdate is a suspend function that returns the
 * parsed body directly.
 */
package com.dormerio.s1000a.http

import com.dormerio.lib_room.table.LocationInfoBean
import com.dormerio.s1000a.helper.log.BaseResponse
import com.dormerio.s1000a.helper.log.Response
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.v2Model.FirmwareVersionBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface Api {

    @GET("/provider/public/user-ip")
    fun getLocationInfoByIp(): Observable<BaseResponse<LocationInfoBean>>

    /**
     * Nullable data lets a reply with no firmware entry still parse. The token goes in the
     * Authorization header.
     */
    @GET("/home/api/v1/speaker-ota-upgrade")
    suspend fun getOtaUpdate(@Header("Authorization") token: String, @QueryMap body: Map<String,String>): BaseResponse<FirmwareVersionBean?>

    @GET("/provider/public/speaker")
    fun products(): Observable<List<Product>>

    /**
     * The absolute URL overrides the base URL. Because this is a POST form to the foreign-app
     * host, ParameterInterceptor adds the timestamp and sign fields.
     */
    @FormUrlEncoded
    @POST("https://foreign-app.service.example/home/api/v1/app-error-log")
    fun uploadLog(@Field("app_name") app_name: String,
                  @Field("app_version") app_version: String,
                  @Field("phone_os") phone_os: Int,
                  @Field("phone_os_version") phone_os_version: String,
                  @Field("phone_model") phone_model: String,
                  @Field("phone_code") phone_code: String,
                  @Field("headset_model") headset_model: String,
                  @Field("headset_firmware_version") headset_firmware_version: String,
                  @Field("user_id") user_id: String,
                  @Field("error_data") error_data: String,
    ): Observable<Response<Any>>

}
