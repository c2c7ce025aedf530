/*
 * Lets Retrofit move raw file contents in both directions. The response converter takes only
 * responses declared as File and streams the body into a new, uniquely named file under dir. The
 * request converter takes only File parameters and wraps them as an octet-stream body. Returning
 * null for any other type makes Retrofit ask the next factory; factories are asked in the order
 * they were added.
 */
package com.selvavia.retrofit.fileconverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for {@link File}: a response declared as File is written to a new file in
 * the given directory, and a File sent as a body goes out as application/octet-stream. Other types
 * are left to the factories added after this one.
 */
public final class FileConverterFactory extends Converter.Factory {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final File dir;

    private FileConverterFactory(File dir) {
        this.dir = dir;
    }

    public static FileConverterFactory create(File dir) {
        return new FileConverterFactory(dir);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Compared by identity, so only the plain File type matches and every other type goes on
        // to the next factory.
        if (type != File.class) {
            return null;
        }
        return new Converter<ResponseBody, File>() {
            @Override
            public File convert(ResponseBody body) throws IOException {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // createTempFile picks a name not yet used in dir; the file is left for the caller
                // to keep or delete.
                File file = File.createTempFile("download", ".bin", dir);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    // A partly written file is removed before the error goes on, so no truncated
                    // download is returned; the body is closed in finally on both paths.
                    file.delete();
                    throw e;
                } finally {
                    body.close();
                }
                return file;
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != File.class) {
            return null;
        }
        return new Converter<File, RequestBody>() {
            @Override
            public RequestBody convert(File file) {
                // The body reads the file when the request is written out, so the file must still
                // exist when the call runs.
                return RequestBody.create(file, OCTET_STREAM);
            }
        };
    }
}
