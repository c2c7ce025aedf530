/*
 * Stand-in for the speaker vendor's cloud API, the server behind http/Api.kt: the firmware check
 * (GET /home/api/v1/speaker-ota-upgrade, ota/OtaRepository), the firmware files its answers link to,
 * the crash-log upload (POST /home/api/v1/app-error-log, helper/log/UploadLogHelper), the product
 * catalogue (GET /provider/public/products, connect/NetworkManager) and the web pages it is given
 * (product manuals).
 *
 * An HTTP server (the JDK's com.sun.net.httpserver) on loopback. The app reaches it at its own fixed
 * hosts, unchanged (HomeApplication.getBaseUrl and the absolute URL of Api.uploadLog, all https):
 * start() sets the JVM's standard proxy setting (https.proxyHost/https.proxyPort, which OkHttp's
 * default ProxySelector reads on every connection) to a loopback tunnel that accepts CONNECT only for
 * those hosts and ends TLS with a certificate made at start (CloudTls); the JVM trusts it through
 * javax.net.ssl.trustStore. So nothing reaches the fixed hosts, nor any other https host.
 *
 * It answers from the request and its own state: the sign the app computes (helper/SignTool, with
 * the app's own key) is checked, the firmware version asked about is compared with the newest
 * firmware held for the product, and uploaded logs are kept for the caller to read.
 */
package standin.cloud

import com.dormerio.s1000a.helper.SignTool
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.github.g00fy2.versioncompare.Version
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object CloudStandIn {

    /**
     * The hosts the app names for its cloud: HomeApplication.getBaseUrl's two, Api.uploadLog's and
     * NetworkManager.queryProductsURL's.
     */
    val HOSTS = listOf(
        "admin-app.vendor.example",
        "admin-app.speaker-vendor.example",
        "foreign-app.speaker-vendor.example",
        "foreign-app.service.example",
    )

    const val OTA_PATH = "/home/api/v1/speaker-ota-upgrade"
    const val LOG_PATH = "/home/api/v1/app-error-log"
    const val FIRMWARE_PATH = "/firmware/"
    const val PRODUCTS_PATH = "/provider/public/products"

    /** One firmware file the cloud holds for a product. */
    class Firmware(
        val productId: Int,
        val version: String,
        val bytes: ByteArray,
        /** The prompt in each language, keyed by tag (SignTool.EN_TAG, SignTool.CN_TAG). */
        val prompts: Map<String, String>,
    ) {
        val path: String get() = "$FIRMWARE_PATH$productId/${URLEncoder.encode(version, "UTF-8")}.bin"

        /** The form FirmwareVersionBean.upgrade_prompt carries: each language in its own tag. */
        fun promptXml(): String = prompts.entries.joinToString("") { "<${it.key}>${it.value}</${it.key}>" }
    }

    /** A firmware check as it came in, and the link answered (null: nothing newer). */
    class OtaCheck(val host: String?, val params: Map<String, String>, val firmwareLinkUrl: String?)

    /** An accepted crash-log upload: the host it was sent to and its form fields. */
    class UploadedLog(val host: String?, val fields: Map<String, String>)

    private val gson = GsonBuilder().serializeNulls().create()

    private val firmwares = CopyOnWriteArrayList<Firmware>()
    val otaChecks: MutableList<OtaCheck> = CopyOnWriteArrayList()
    val uploads: MutableList<UploadedLog> = CopyOnWriteArrayList()
    val firmwareDownloads: MutableList<String> = CopyOnWriteArrayList()
    private val pages = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The product catalogue held (JSON array of products) and its UpdateTime; null: none held. */
    @Volatile
    private var products: Pair<String, String>? = null

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var tunnel: CloudTls.Tunnel? = null

    /** Other stand-ins of fixed https hosts, reached through the same tunnel: host to loopback port. */
    private val routes = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The stand-in's own loopback address, e.g. http://127.0.0.1:40123/ (null when stopped). */
    @Volatile
    var baseUrl: String? = null
        private set

    /**
     * Starts the server and the tunnel for the app's hosts, and points the JVM's https proxy and
     * trust store at them; returns the stand-in's loopback base URL. The trust store must be set
     * before the app builds its OkHttpClient (HttpClient.init at the app's start), so start this
     * first (in a Robolectric test: in @BeforeClass).
     */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        val (http, pool) = loopbackServer("cloud-stand-in", ::handle) { exchange, e ->
            reply(exchange, 500, mapOf("code" to 500, "message" to (e.message ?: e.toString()), "data" to null))
        }
        val port = http.address.port

        val material = CloudTls.material(HOSTS + standin.signin.SignInStandIn.HOSTS)
        val tls = CloudTls.Tunnel({ host -> if (host in HOSTS) port else routes[host] }, material)
        tls.start()
        System.setProperty("javax.net.ssl.trustStore", material.trustStore)
        System.setProperty("javax.net.ssl.trustStorePassword", material.password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", tls.port.toString())

        server = http
        executor = pool
        tunnel = tls
        return "http://127.0.0.1:$port/".also { baseUrl = it }
    }

    /**
     * Stops serving and forgets what it held and received. The https proxy stays pointed at the
     * closed loopback port, so requests to the app's hosts fail here instead of leaving the machine.
     */
    @Synchronized
    fun stop() {
        tunnel?.close()
        server?.stop(0)
        executor?.shutdownNow()
        tunnel = null
        server = null
        executor = null
        baseUrl = null
        routes.clear()
        forget()
    }

    /** Forgets what it held and received, serving on (for the next test of a class). */
    fun forget() {
        firmwares.clear()
        otaChecks.clear()
        uploads.clear()
        firmwareDownloads.clear()
        pages.clear()
        products = null
    }

    /** A JDK HttpServer on loopback (any port) on daemon threads named name; what handle throws goes to onError. */
    internal fun loopbackServer(
        name: String,
        handle: (HttpExchange) -> Unit,
        onError: (HttpExchange, Exception) -> Unit,
    ): Pair<HttpServer, ExecutorService> {
        val pool = Executors.newCachedThreadPool { r -> Thread(r, name).apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                onError(exchange, e)
            } finally {
                exchange.close()
            }
        }
        http.executor = pool
        http.start()
        return http to pool
    }

    /** Lets the tunnel through to another stand-in's loopback port for these hosts (the certificate names them). */
    fun route(hosts: List<String>, port: Int) {
        hosts.forEach { routes[it] = port }
    }

    /** Holds a catalogue, answered to an app whose UpdateTime differs from updateTime. */
    fun putProducts(json: String, updateTime: String) {
        products = json to updateTime
    }

    /** Serves html at path (e.g. "/manual/s1000a.html"). */
    fun putPage(path: String, html: String) {
        pages[path] = html
    }

    /**
     * Holds a firmware file for a product; the newest version held is the one offered. The prompt
     * defaults to one English sentence under both language tags.
     */
    fun putFirmware(
        productId: Int,
        version: String,
        bytes: ByteArray = "firmware $productId $version\n".toByteArray(),
        prompts: Map<String, String> = "Firmware $version is available.".let {
            mapOf(SignTool.CN_TAG to it, SignTool.EN_TAG to it)
        },
    ): Firmware = Firmware(productId, version, bytes, prompts).also { firmwares.add(it) }

    /** The newest firmware held for the product, by version order. */
    fun newestFirmware(productId: Int): Firmware? =
        firmwares.filter { it.productId == productId }
            .reduceOrNull { a, b -> if (Version(b.version).isHigherThan(a.version)) b else a }

    /** Waits up to timeoutMs for the count of uploaded logs to reach count; returns the list. */
    fun awaitUploads(count: Int, timeoutMs: Long): List<UploadedLog> {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
        while (uploads.size < count && System.nanoTime() < end) Thread.sleep(20)
        return uploads.toList()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            path == OTA_PATH && method == "GET" -> otaUpgrade(exchange)
            path == LOG_PATH && method == "POST" -> appErrorLog(exchange)
            path.startsWith(FIRMWARE_PATH) && (method == "GET" || method == "HEAD") -> firmwareFile(exchange)
            path == PRODUCTS_PATH && method == "GET" -> productList(exchange)
            method == "GET" && pages.containsKey(path) -> page(exchange, pages[path]!!)
            else -> reply(exchange, 404, mapOf("code" to 404, "message" to "no route $method $path", "data" to null))
        }
    }

    /** The firmware check: signed query in, BaseResponse<FirmwareVersionBean> out. */
    private fun otaUpgrade(exchange: HttpExchange) {
        val params = decodeForm(exchange.requestURI.rawQuery)
        val required = listOf("product_id", "os", "mac", "app", "current_version", "app_version", "timestamp", "sign")
        val error = checkSigned(params, required)
        if (error != null) {
            otaChecks.add(OtaCheck(host(exchange), params, null))
            reply(exchange, 200, mapOf("code" to error.first, "message" to error.second, "data" to null))
            return
        }
        val productId = params["product_id"]!!.toIntOrNull()
        if (productId == null) {
            otaChecks.add(OtaCheck(host(exchange), params, null))
            reply(exchange, 200, mapOf("code" to 400, "message" to "product_id is not a number", "data" to null))
            return
        }
        val newest = newestFirmware(productId)
        val offered = newest?.takeIf { Version(it.version).isHigherThan(params["current_version"]) }
        val link = offered?.let { baseUrl?.trimEnd('/') + it.path }
        otaChecks.add(OtaCheck(host(exchange), params, link))
        val data = mapOf(
            "firmwareLinkUrl" to link,
            "upgrade_prompt" to offered?.promptXml(),
        )
        reply(exchange, 200, mapOf("code" to 200, "message" to "success", "data" to data))
    }

    /** The crash-log upload: form fields signed by ParameterInterceptor, Response<Any> out. */
    private fun appErrorLog(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val fields = decodeForm(body)
        val required = listOf(
            "app_name", "app_version", "phone_os", "phone_os_version", "phone_model", "phone_code",
            "headset_model", "headset_firmware_version", "user_id", "error_data", "timestamp", "sign",
        )
        val error = checkSigned(fields, required)
        if (error != null) {
            reply(exchange, 200, mapOf("code" to error.first, "message" to error.second, "data" to null))
            return
        }
        uploads.add(UploadedLog(host(exchange), fields))
        reply(exchange, 200, mapOf("code" to 200, "message" to "success", "data" to null))
    }

    /** The catalogue when the app's UpdateTime is not the one held, else the no-update answer. */
    private fun productList(exchange: HttpExchange) {
        val held = products
        if (held == null || exchange.requestHeaders.getFirst("UpdateTime") == held.second) {
            reply(exchange, 200, mapOf("code" to 1))
            return
        }
        val bytes = held.first.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("UpdateTime", held.second)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun page(exchange: HttpExchange, html: String) {
        val bytes = html.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun firmwareFile(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val firmware = firmwares.firstOrNull { it.path == path }
        if (firmware == null) {
            reply(exchange, 404, mapOf("code" to 404, "message" to "no firmware at $path", "data" to null))
            return
        }
        firmwareDownloads.add(path)
        exchange.responseHeaders.set("Content-Type", "application/octet-stream")
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.set("Content-Length", firmware.bytes.size.toString())
            exchange.sendResponseHeaders(200, -1)
            return
        }
        exchange.sendResponseHeaders(200, firmware.bytes.size.toLong())
        exchange.responseBody.use { it.write(firmware.bytes) }
    }

    /**
     * Null when every required field is there, the timestamp is 10-digit epoch seconds and the sign
     * is the one SignTool.sign gives for all the other fields; else (code, message).
     */
    private fun checkSigned(params: Map<String, String>, required: List<String>): Pair<Int, String>? {
        val missing = required.filter { params[it] == null }
        if (missing.isNotEmpty()) return 400 to "missing ${missing.joinToString(",")}"
        if (!Regex("\\d{10}").matches(params["timestamp"]!!)) return 400 to "bad timestamp"
        if (sign(params - "sign") != params["sign"]) return 401 to "sign error"
        return null
    }

    /** SignTool's rule: sorted k=v pairs joined with nothing between, then the app's key; MD5, upper hex. */
    private fun sign(params: Map<String, String>): String {
        val sb = StringBuilder()
        for (key in params.keys.sorted()) sb.append(key).append('=').append(params[key])
        sb.append(SignTool.KEY_TYPE_DEF)
        val digest = MessageDigest.getInstance("MD5").digest(sb.toString().toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02X".format(it.toInt() and 0xff) }
    }

    internal fun decodeForm(raw: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (raw.isNullOrEmpty()) return map
        for (pair in raw.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val name = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            map[URLDecoder.decode(name, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return map
    }

    private fun host(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Host")?.substringBefore(':')

    internal fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
