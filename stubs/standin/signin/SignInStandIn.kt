/*
 * Stand-in for the Alexa sign-in service (Login with Amazon) the app's alexa/request code uses: the
 * splash page (alexa-voice-service-setup.amazon.com/splash-screen), the sign-in page
 * (www.amazon.com/ap/oa, or apac.account.amazon.com) and the token answer (POST
 * api.amazon.com/auth/o2/token, grant_type=authorization_code). Nothing of the real service is
 * rebuilt: the sign-in page asks to allow or cancel; allowing issues a one-time code for the client
 * and redirect URI asked, cancelling redirects with error=access_denied; the token answer trades a
 * code, once, with the client and redirect URI it was issued for, for an access and a refresh token.
 *
 * A JDK HttpServer on loopback. The app's fixed https hosts (HOSTS) reach it through CloudStandIn's
 * tunnel, which routes them here: start CloudStandIn first. Under Robolectric a WebView loads
 * nothing, so a test fetches the page the app's WebView was given from baseUrl, submits its form
 * and hands the redirect it answers to the WebViewClient the app registered.
 * Tests: SignInStandIn.start() (in @BeforeClass, after CloudStandIn.start()); expireCodes() lets the
 * codes issued so far lapse.
 */
package standin.signin

import com.sun.net.httpserver.HttpExchange
import standin.cloud.CloudStandIn
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object SignInStandIn {

    /** The service's hosts the app names (AlexaRequestUtil). */
    val HOSTS = listOf(
        "www.amazon.com",
        "apac.account.amazon.com",
        "api.amazon.com",
        "alexa-voice-service-setup.amazon.com",
    )

    private class Grant(val clientId: String, val redirectUri: String, val scope: String)

    private val codes = ConcurrentHashMap<String, Grant>()

    /** The stand-in's loopback address, e.g. http://127.0.0.1:40123, once started. */
    var baseUrl: String? = null
        private set

    /** Starts the server and has CloudStandIn's tunnel route HOSTS to it. */
    fun start() {
        val http = CloudStandIn.loopbackServer("sign-in-stand-in", ::handle) { exchange, e ->
            json(exchange, 500, mapOf("error" to "server_error", "error_description" to e.toString()))
        }.first
        CloudStandIn.route(HOSTS, http.address.port)
        baseUrl = "http://127.0.0.1:${http.address.port}"
    }

    /** The codes issued so far lapse: trading one is refused. */
    fun expireCodes() {
        codes.clear()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            path == "/ap/oa" && method == "GET" -> signInPage(exchange)
            path == "/ap/oa/consent" && method == "POST" -> consent(exchange)
            path == "/auth/o2/token" && method == "POST" -> token(exchange)
            path == "/splash-screen" && method == "GET" -> splashPage(exchange)
            else -> json(exchange, 404, mapOf("error" to "not_found", "error_description" to "$method $path"))
        }
    }

    /** The sign-in page: a form that allows or cancels the request it was opened with. */
    private fun signInPage(exchange: HttpExchange) {
        val q = CloudStandIn.decodeForm(exchange.requestURI.rawQuery)
        val clientId = q["client_id"].orEmpty()
        val redirectUri = q["redirect_uri"].orEmpty()
        if (clientId.isEmpty() || redirectUri.isEmpty() || q["response_type"] != "code" || q["scope"].isNullOrEmpty()) {
            html(exchange, 400, "<p>invalid_request: client_id, scope, response_type=code and redirect_uri are required</p>")
            return
        }
        fun hidden(name: String, value: String) =
            "<input type=\"hidden\" name=\"$name\" value=\"${value.replace("&", "&amp;").replace("\"", "&quot;")}\">"
        html(
            exchange, 200,
            "<form method=\"post\" action=\"/ap/oa/consent\">" +
                hidden("client_id", clientId) + hidden("redirect_uri", redirectUri) + hidden("scope", q["scope"]!!) +
                "<button name=\"decision\" value=\"allow\">Allow</button>" +
                "<button name=\"decision\" value=\"cancel\">Cancel</button></form>",
        )
    }

    /** The page's answer: a redirect to the client with a new code, or with access_denied. */
    private fun consent(exchange: HttpExchange) {
        val form = CloudStandIn.decodeForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val redirectUri = form["redirect_uri"].orEmpty()
        val clientId = form["client_id"].orEmpty()
        if (redirectUri.isEmpty() || clientId.isEmpty()) {
            html(exchange, 400, "<p>invalid_request</p>")
            return
        }
        val sep = if ('?' in redirectUri) "&" else "?"
        val location = if (form["decision"] == "allow") {
            val code = "ANSI" + UUID.randomUUID().toString().replace("-", "")
            val scope = form["scope"].orEmpty()
            codes[code] = Grant(clientId, redirectUri, scope)
            "$redirectUri${sep}code=$code&scope=${enc(scope)}"
        } else {
            "$redirectUri${sep}error_description=${enc("The user denied the request.")}&error=access_denied"
        }
        exchange.responseHeaders.set("Location", location)
        exchange.sendResponseHeaders(302, -1)
    }

    /** Trades a code issued for this client and redirect URI, once, for tokens. */
    private fun token(exchange: HttpExchange) {
        val form = CloudStandIn.decodeForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        // Only grant_type=authorization_code is taken here, so a refresh_token grant gets
        // unsupported_grant_type; the real token endpoint trades a refresh token for a new access
        // token.
        if (form["grant_type"] != "authorization_code") {
            json(exchange, 400, mapOf("error" to "unsupported_grant_type", "error_description" to "grant_type"))
            return
        }
        // Any non-empty client_id and client_secret pass this check, unlike the real token
        // endpoint, which checks the secret against the one registered for that client.
        if (form["client_id"].isNullOrEmpty() || form["client_secret"].isNullOrEmpty()) {
            json(exchange, 401, mapOf("error" to "invalid_client", "error_description" to "client authentication failed"))
            return
        }
        val grant = form["code"]?.let { codes.remove(it) }
        if (grant == null || grant.clientId != form["client_id"] || grant.redirectUri != form["redirect_uri"]) {
            json(exchange, 400, mapOf("error" to "invalid_grant", "error_description" to "The request has an invalid grant parameter : code"))
            return
        }
        // Token text without "|", which the speaker stand-in's HTTP server does not take raw in a query.
        val access = "Atza-" + UUID.randomUUID()
        json(
            exchange, 200,
            mapOf("access_token" to access, "refresh_token" to "Atzr-" + UUID.randomUUID(), "token_type" to "bearer", "expires_in" to 3600),
        )
    }

    /** The splash page: its two buttons call the page's AlexaSplashScreen interface. */
    private fun splashPage(exchange: HttpExchange) {
        val q = CloudStandIn.decodeForm(exchange.requestURI.rawQuery)
        if (q["client_id"].isNullOrEmpty()) {
            html(exchange, 400, "<p>invalid_request: client_id</p>")
            return
        }
        html(
            exchange, 200,
            "<button onclick=\"AlexaSplashScreen.setUpAlexa('')\">Set up Alexa</button>" +
                "<button onclick=\"AlexaSplashScreen.skipAlexa('')\">Skip</button>",
        )
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun html(exchange: HttpExchange, status: Int, body: String) {
        val bytes = "<!DOCTYPE html><html><body>$body</body></html>".toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun json(exchange: HttpExchange, status: Int, body: Any) = CloudStandIn.reply(exchange, status, body)
}
