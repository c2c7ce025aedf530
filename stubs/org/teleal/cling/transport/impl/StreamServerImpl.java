// Stands in for Cling 1.x org.teleal.cling.transport.impl.StreamServerImpl (not served): the HTTP
// server of the UPnP stack, where devices send GENA event NOTIFYs. A jUPnP StreamServer on a plain
// ServerSocket; each request is handed to jUPnP's protocols through an UpnpStream.
package org.teleal.cling.transport.impl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.jupnp.model.message.Connection;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.protocol.ProtocolFactory;
import org.jupnp.transport.Router;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;
import org.jupnp.transport.spi.UpnpStream;

public class StreamServerImpl implements StreamServer<StreamServerConfiguration> {

    /** Seconds a connection may stay silent while its request is read. */
    private static final int READ_TIMEOUT_SECONDS = 10;

    private final StreamServerConfiguration configuration;
    private Router router;
    private ServerSocket serverSocket;
    private volatile boolean stopped;

    public StreamServerImpl(final int listenPort) {
        this.configuration = new StreamServerConfiguration() {
            @Override
            public int getListenPort() {
                return listenPort;
            }
        };
    }

    @Override
    public synchronized void init(InetAddress bindAddress, Router router) throws InitializationException {
        this.router = router;
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(bindAddress, configuration.getListenPort()));
        } catch (IOException e) {
            throw new InitializationException("Could not bind HTTP server on " + bindAddress, e);
        }
    }

    @Override
    public synchronized int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public StreamServerConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                Socket socket = serverSocket.accept();
                router.received(new SocketUpnpStream(router.getProtocolFactory(), socket));
            } catch (SocketException e) {
                if (!stopped) {
                    stopped = true;
                }
            } catch (IOException e) {
                // one failed accept; keep serving
            }
        }
    }

    @Override
    public synchronized void stop() {
        stopped = true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    /** One HTTP/1.1 request on a connection, answered and closed. */
    private static class SocketUpnpStream extends UpnpStream {
        private final Socket socket;

        SocketUpnpStream(ProtocolFactory protocolFactory, Socket socket) {
            super(protocolFactory);
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                socket.setSoTimeout(READ_TIMEOUT_SECONDS * 1000);
                InputStream in = new BufferedInputStream(socket.getInputStream());
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                if (parts.length < 2) {
                    writeResponse(new StreamResponseMessage(
                            new org.jupnp.model.message.UpnpResponse(400, "Bad Request")));
                    return;
                }
                UpnpRequest.Method method = UpnpRequest.Method.getByHttpName(parts[0]);
                StreamRequestMessage request = new StreamRequestMessage(method, URI.create(parts[1]));
                UpnpHeaders headers = new UpnpHeaders();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
                request.setHeaders(headers);
                // The body is read without first sending 100 Continue, unlike the JDK HTTP server
                // behind Cling's, which answers Expect: 100-continue before the client sends its
                // body.
                byte[] body = readBody(in, headers);
                if (body.length > 0) {
                    if (request.isContentTypeMissingOrText()) {
                        request.setBodyCharacters(body);
                    } else {
                        request.setBody(UpnpMessage.BodyType.BYTES, body);
                    }
                }
                final InetAddress remote = socket.getInetAddress();
                final InetAddress local = socket.getLocalAddress();
                request.setConnection(new Connection() {
                    @Override
                    public boolean isOpen() {
                        return !socket.isClosed();
                    }

                    @Override
                    public InetAddress getRemoteAddress() {
                        return remote;
                    }

                    @Override
                    public InetAddress getLocalAddress() {
                        return local;
                    }
                });
                StreamResponseMessage response = process(request);
                if (response == null) {
                    response = new StreamResponseMessage(new org.jupnp.model.message.UpnpResponse(404, "Not Found"));
                }
                writeResponse(response);
                responseSent(response);
            } catch (Exception e) {
                responseException(e);
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                    // closed already
                }
            }
        }

        private void writeResponse(StreamResponseMessage response) throws IOException {
            byte[] body = new byte[0];
            if (response.hasBody()) {
                body = response.getBodyType() == UpnpMessage.BodyType.STRING
                        ? response.getBodyString().getBytes(response.getContentTypeCharset())
                        : response.getBodyBytes();
            }
            StringBuilder head = new StringBuilder();
            head.append("HTTP/1.1 ").append(response.getOperation().getStatusCode()).append(' ')
                    .append(response.getOperation().getStatusMessage()).append("\r\n");
            for (Map.Entry<String, List<String>> entry : response.getHeaders().entrySet()) {
                if ("content-length".equalsIgnoreCase(entry.getKey())
                        || "connection".equalsIgnoreCase(entry.getKey())) {
                    continue;
                }
                for (String value : entry.getValue()) {
                    head.append(entry.getKey()).append(": ").append(value).append("\r\n");
                }
            }
            head.append("Content-Length: ").append(body.length).append("\r\n");
            // Every response closes the connection, and the response's own Content-Length and
            // Connection headers are replaced. Cling's server, on the JDK's
            // com.sun.net.httpserver, can instead keep a connection open for further requests.
            head.append("Connection: close\r\n\r\n");
            OutputStream out = socket.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    break;
                }
                if (c != '\r') {
                    line.write(c);
                }
            }
            if (c == -1 && line.size() == 0) {
                return null;
            }
            return line.toString(StandardCharsets.ISO_8859_1.name());
        }

        private static byte[] readBody(InputStream in, UpnpHeaders headers) throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            String encoding = firstHeader(headers, "Transfer-Encoding");
            if (encoding != null && encoding.toLowerCase().contains("chunked")) {
                while (true) {
                    String sizeLine = readLine(in);
                    if (sizeLine == null) {
                        break;
                    }
                    int semicolon = sizeLine.indexOf(';');
                    int size = Integer.parseInt((semicolon >= 0 ? sizeLine.substring(0, semicolon) : sizeLine).trim(), 16);
                    if (size == 0) {
                        while ((sizeLine = readLine(in)) != null && !sizeLine.isEmpty()) {
                            // trailers
                        }
                        break;
                    }
                    copy(in, body, size);
                    readLine(in);
                }
            } else {
                String length = firstHeader(headers, "Content-Length");
                if (length != null) {
                    copy(in, body, Integer.parseInt(length.trim()));
                }
            }
            return body.toByteArray();
        }

        private static String firstHeader(UpnpHeaders headers, String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        private static void copy(InputStream in, ByteArrayOutputStream out, int count) throws IOException {
            byte[] buffer = new byte[4096];
            int remaining = count;
            while (remaining > 0) {
                int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
                if (n == -1) {
                    break;
                }
                out.write(buffer, 0, n);
                remaining -= n;
            }
        }
    }
}
