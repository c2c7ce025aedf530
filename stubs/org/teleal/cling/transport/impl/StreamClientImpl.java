// Stands in for Cling 1.x org.teleal.cling.transport.impl.StreamClientImpl (not served): the HTTP
// client of the UPnP stack (descriptor GETs, SOAP POSTs, GENA SUBSCRIBE/UNSUBSCRIBE), as a jUPnP
// StreamClient handed on to OkHttp, which carries any method name and reads chunked answers.
package org.teleal.cling.transport.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.transport.spi.AbstractStreamClient;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.StreamClientConfiguration;

public class StreamClientImpl extends AbstractStreamClient<StreamClientConfiguration, Call> {

    /** Seconds a request may take, connecting included. */
    public static final int TIMEOUT_SECONDS = 10;

    private final StreamClientConfiguration configuration;
    private final OkHttpClient client;

    public StreamClientImpl(ExecutorService requestExecutor) {
        this.configuration = new AbstractStreamClientConfiguration(requestExecutor, TIMEOUT_SECONDS) {
        };
        this.client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followRedirects(false)
                .build();
    }

    @Override
    public StreamClientConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    protected Call createRequest(StreamRequestMessage requestMessage) {
        Request.Builder builder = new Request.Builder().url(requestMessage.getOperation().getURI().toString());
        UpnpHeaders headers = requestMessage.getHeaders();
        if (!headers.containsKey(UpnpHeader.Type.USER_AGENT)) {
            builder.header("User-Agent", configuration.getUserAgentValue(
                    requestMessage.getUdaMajorVersion(), requestMessage.getUdaMinorVersion()));
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addHeader(entry.getKey(), value);
            }
        }
        RequestBody body = null;
        if (requestMessage.hasBody()) {
            String contentType = headers.getFirstHeaderString(UpnpHeader.Type.CONTENT_TYPE);
            byte[] bytes = requestMessage.getBodyType() == UpnpMessage.BodyType.STRING
                    ? requestMessage.getBodyString().getBytes(requestMessage.getContentTypeCharset())
                    : requestMessage.getBodyBytes();
            body = RequestBody.create(bytes, contentType == null ? null : MediaType.parse(contentType));
        } else if ("POST".equals(requestMessage.getOperation().getHttpMethodName())) {
            body = RequestBody.create(new byte[0], null);
        }
        builder.method(requestMessage.getOperation().getHttpMethodName(), body);
        return client.newCall(builder.build());
    }

    @Override
    protected Callable<StreamResponseMessage> createCallable(StreamRequestMessage requestMessage, final Call call) {
        return new Callable<StreamResponseMessage>() {
            @Override
            public StreamResponseMessage call() throws Exception {
                try (Response response = call.execute()) {
                    StreamResponseMessage responseMessage =
                            new StreamResponseMessage(new UpnpResponse(response.code(), response.message()));
                    UpnpHeaders headers = new UpnpHeaders();
                    for (String name : response.headers().names()) {
                        for (String value : response.headers(name)) {
                            headers.add(name, value);
                        }
                    }
                    responseMessage.setHeaders(headers);
                    ResponseBody body = response.body();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    if (bytes.length > 0) {
                        if (responseMessage.isContentTypeMissingOrText()) {
                            responseMessage.setBodyCharacters(bytes);
                        } else {
                            responseMessage.setBody(UpnpMessage.BodyType.BYTES, bytes);
                        }
                    }
                    return responseMessage;
                }
            }
        };
    }

    @Override
    protected void abort(Call call) {
        call.cancel();
    }

    @Override
    protected boolean logExecutionException(Throwable t) {
        return false;
    }

    @Override
    public void stop() {
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }
}
