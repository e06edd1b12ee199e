// Stand-in for com.opensource.svgaplayer.SVGAParser of SVGAPlayer-Android (not served by Maven
// Central). It reads an SVGA file off the main thread and takes from it the movie parameters
// (canvas size, fps, frame count): an SVGA 2 file is a zlib stream of a protobuf MovieEntity whose
// field 2 holds them; an SVGA 1 file is a zip holding either that protobuf as movie.binary or JSON as
// movie.spec. Images and sprites are skipped. The result is reported on the main thread: onComplete
// with the entity, or onError when the file cannot be read or is not SVGA.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Both decode methods read the whole source on a shared pool of daemon threads and turn any
 * exception, including a non-2xx HTTP status, into a null entity. They then post the result
 * through deliver to the main looper, so callbacks never run on a worker thread. parse recognises
 * a zip by its PK header and a zlib stream by a first byte of 0x78. parseMovieEntity scans the
 * top-level message once to locate field 2, then reads only that span with a second ProtoReader,
 * and a missing or zero fps becomes DEFAULT_FPS.
 */
public class SVGAParser {

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SVGAParser");
        thread.setDaemon(true);
        return thread;
    });
    private static final int DEFAULT_FPS = 20;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        WORKER.execute(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = context.getAssets().open(name)) {
                entity = parse(readAll(in));
            } catch (Exception e) {
                entity = null;
            }
            deliver(entity, callback);
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        WORKER.execute(() -> {
            SVGAVideoEntity entity;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                if (connection instanceof HttpURLConnection
                        && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    entity = parse(readAll(in));
                }
            } catch (Exception e) {
                entity = null;
            }
            deliver(entity, callback);
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The movie parameters of an SVGA file; throws when the bytes are no SVGA. */
    static SVGAVideoEntity parse(byte[] bytes) throws Exception {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().endsWith("movie.binary")) {
                        return parseMovieEntity(readAll(zip));
                    }
                    if (entry.getName().endsWith("movie.spec")) {
                        return parseMovieSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("zip without movie.binary or movie.spec");
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0x78) {
            try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes))) {
                return parseMovieEntity(readAll(in));
            }
        }
        throw new IOException("not an SVGA file");
    }

    private static SVGAVideoEntity parseMovieSpec(String json) throws Exception {
        JSONObject movie = new JSONObject(json).getJSONObject("movie");
        JSONObject viewBox = movie.optJSONObject("viewBox");
        float width = viewBox == null ? 0f : (float) viewBox.optDouble("width", 0);
        float height = viewBox == null ? 0f : (float) viewBox.optDouble("height", 0);
        return new SVGAVideoEntity(width, height, fpsOrDefault(movie.optInt("fps", 0)),
                movie.optInt("frames", 0));
    }

    /** MovieEntity: field 2 is MovieParams {1 viewBoxWidth, 2 viewBoxHeight: float; 3 fps, 4 frames}. */
    private static SVGAVideoEntity parseMovieEntity(byte[] message) throws IOException {
        ProtoReader entity = new ProtoReader(message, 0, message.length);
        boolean hasParams = false;
        int paramsStart = 0;
        int paramsEnd = 0;
        while (entity.hasMore()) {
            int key = (int) entity.readVarint();
            int field = key >>> 3;
            int wireType = key & 7;
            if (field == 2 && wireType == 2) {
                int length = (int) entity.readVarint();
                hasParams = true;
                paramsStart = entity.position;
                paramsEnd = paramsStart + length;
                entity.skipBytes(length);
            } else {
                entity.skip(wireType);
            }
        }
        if (!hasParams) {
            throw new IOException("no movie parameters");
        }
        float width = 0f;
        float height = 0f;
        int fps = 0;
        int frames = 0;
        ProtoReader reader = new ProtoReader(message, paramsStart, paramsEnd);
        while (reader.hasMore()) {
            int key = (int) reader.readVarint();
            int field = key >>> 3;
            int wireType = key & 7;
            if (field == 1 && wireType == 5) {
                width = Float.intBitsToFloat(reader.readFixed32());
            } else if (field == 2 && wireType == 5) {
                height = Float.intBitsToFloat(reader.readFixed32());
            } else if (field == 3 && wireType == 0) {
                fps = (int) reader.readVarint();
            } else if (field == 4 && wireType == 0) {
                frames = (int) reader.readVarint();
            } else {
                reader.skip(wireType);
            }
        }
        return new SVGAVideoEntity(width, height, fpsOrDefault(fps), frames);
    }

    private static int fpsOrDefault(int fps) {
        return fps > 0 ? fps : DEFAULT_FPS;
    }

    /** Reads protobuf wire format from bytes[position, end). */
    private static final class ProtoReader {
        private final byte[] bytes;
        private final int end;
        int position;

        ProtoReader(byte[] bytes, int start, int end) throws IOException {
            if (end > bytes.length || start > end) {
                throw new IOException("truncated message");
            }
            this.bytes = bytes;
            this.position = start;
            this.end = end;
        }

        boolean hasMore() {
            return position < end;
        }

        long readVarint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = readByte();
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("malformed varint");
        }

        int readFixed32() throws IOException {
            return (readByte() & 0xff) | (readByte() & 0xff) << 8 | (readByte() & 0xff) << 16
                    | (readByte() & 0xff) << 24;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    readVarint();
                    break;
                case 1:
                    skipBytes(8);
                    break;
                case 2:
                    skipBytes((int) readVarint());
                    break;
                case 5:
                    skipBytes(4);
                    break;
                default:
                    throw new IOException("unknown wire type " + wireType);
            }
        }

        void skipBytes(int count) throws IOException {
            if (count < 0 || count > end - position) {
                throw new IOException("truncated message");
            }
            position += count;
        }

        private byte readByte() throws IOException {
            if (position >= end) {
                throw new IOException("truncated message");
            }
            return bytes[position++];
        }
    }
}
