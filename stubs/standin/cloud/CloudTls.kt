/*
 * Stand-in for the cloud's TLS side and the network path to it: the app's cloud hosts are https
 * (HomeApplication.getBaseUrl, Api.uploadLog), so CloudStandIn's loopback server is reached through
 * a CONNECT tunnel that the JVM's https proxy setting points at. The tunnel lets through only the
 * cloud's hosts (and those CloudStandIn.route sends to another stand-in, standin.signin), ends TLS
 * with a certificate made by the JDK's keytool for those names, and relays the plain request to
 * CloudStandIn's HTTP server (or that stand-in's). The key is made at run time in a temporary
 * folder, once per JVM, and never written into the project.
 */
package standin.cloud

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

internal object CloudTls {

    class Material(val keyManagers: Array<KeyManager>, val trustStore: String, val password: String) {
        /**
         * A server context from the first provider that offers TLS at the time of the connection:
         * under Robolectric that is Conscrypt, put first for each test, as the app's OkHttp uses it.
         */
        fun sslContext(): SSLContext = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    }

    // Kept in system properties so that every Robolectric sandbox (its own class loader) of one JVM
    // uses the same certificate, the one the JVM's trust store was set to.
    private const val KEYSTORE_PROPERTY = "standin.cloud.keystore"
    private const val TRUSTSTORE_PROPERTY = "standin.cloud.truststore"
    private const val PASSWORD_PROPERTY = "standin.cloud.password"

    @Synchronized
    fun material(hosts: List<String>): Material {
        var keyStorePath = System.getProperty(KEYSTORE_PROPERTY)
        var trustStorePath = System.getProperty(TRUSTSTORE_PROPERTY)
        var password = System.getProperty(PASSWORD_PROPERTY)
        if (keyStorePath == null || trustStorePath == null || password == null || !File(keyStorePath).exists()) {
            val dir = Files.createTempDirectory("cloud-stand-in").toFile().apply { deleteOnExit() }
            password = UUID.randomUUID().toString()
            keyStorePath = File(dir, "server.p12").path
            trustStorePath = File(dir, "trust.p12").path
            makeKeyStore(keyStorePath, password, hosts)
            val server = load(keyStorePath, password)
            val trust = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            trust.setCertificateEntry("cloud-stand-in", server.getCertificate("cloud"))
            File(trustStorePath).outputStream().use { trust.store(it, password.toCharArray()) }
            File(keyStorePath).deleteOnExit()
            File(trustStorePath).deleteOnExit()
            System.setProperty(KEYSTORE_PROPERTY, keyStorePath)
            System.setProperty(TRUSTSTORE_PROPERTY, trustStorePath)
            System.setProperty(PASSWORD_PROPERTY, password)
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(load(keyStorePath, password), password.toCharArray())
        return Material(kmf.keyManagers, trustStorePath, password)
    }

    private fun load(path: String, password: String): KeyStore =
        KeyStore.getInstance("PKCS12").apply { File(path).inputStream().use { load(it, password.toCharArray()) } }

    /** keytool -genkeypair: a self-signed EC certificate naming every host in its SAN. */
    private fun makeKeyStore(path: String, password: String, hosts: List<String>) {
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-noprompt",
            "-alias", "cloud",
            "-keyalg", "EC", "-groupname", "secp256r1", "-sigalg", "SHA256withECDSA",
            "-dname", "CN=${hosts.first()}",
            "-ext", "SAN=" + hosts.joinToString(",") { "dns:$it" },
            "-validity", "3650",
            "-storetype", "PKCS12", "-keystore", path,
            "-storepass", password, "-keypass", password,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        if (process.waitFor() != 0) throw IllegalStateException("keytool failed: $output")
    }

    /**
     * An HTTP proxy on loopback that accepts CONNECT host:443 only for the hosts target gives a port,
     * ends TLS and relays the plain bytes to 127.0.0.1:port; any other request gets 403 and nothing more.
     */
    class Tunnel(private val target: (String) -> Int?, private val material: Material) {
        private val serverSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val port: Int get() = serverSocket.localPort

        fun start() {
            daemon("cloud-tunnel-accept") {
                while (!serverSocket.isClosed) {
                    val client = try {
                        serverSocket.accept()
                    } catch (e: Exception) {
                        break
                    }
                    daemon("cloud-tunnel") { serve(client) }
                }
            }
        }

        fun close() {
            serverSocket.close()
        }

        private fun serve(client: Socket) {
            try {
                val head = readHead(client.getInputStream())
                val requestLine = head?.lineSequence()?.firstOrNull()?.split(' ')
                val authority = requestLine?.getOrNull(1)
                val host = authority?.substringBeforeLast(':')?.lowercase()
                val port = authority?.substringAfterLast(':', "443")
                val targetPort = host?.let(target)
                if (requestLine?.firstOrNull() != "CONNECT" || targetPort == null || port != "443") {
                    client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    client.close()
                    return
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                client.getOutputStream().flush()
                val tls = material.sslContext().socketFactory.createSocket(client, host, client.port, true) as SSLSocket
                tls.useClientMode = false
                tls.startHandshake()
                val plain = Socket(InetAddress.getLoopbackAddress(), targetPort)
                daemon("cloud-tunnel-up") { pipe(tls.inputStream, plain.getOutputStream()) { plain.close(); tls.close() } }
                pipe(plain.getInputStream(), tls.outputStream) { tls.close(); plain.close() }
            } catch (e: Exception) {
                client.close()
            }
        }

        /** The request head up to the blank line, read byte by byte so nothing of TLS is taken. */
        private fun readHead(input: InputStream): String? {
            val out = ByteArrayOutputStream()
            var last4 = 0
            while (out.size() < 16384) {
                val b = input.read()
                if (b < 0) return null
                out.write(b)
                last4 = (last4 shl 8) or b
                if (last4 == 0x0D0A0D0A) return out.toString(Charsets.ISO_8859_1.name())
            }
            return null
        }

        private fun pipe(input: InputStream, output: OutputStream, done: () -> Unit) {
            try {
                val buffer = ByteArray(16384)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    output.flush()
                }
            } catch (e: Exception) {
            } finally {
                try {
                    done()
                } catch (e: Exception) {
                }
            }
        }

        private fun daemon(name: String, body: () -> Unit) {
            Thread(body, name).apply { isDaemon = true }.start()
        }
    }
}
