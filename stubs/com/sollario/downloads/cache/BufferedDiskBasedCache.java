// Small working replacement for the maker's library com.sollario.downloads (not served): Volley's
// DiskBasedCache, plus reading and writing single cache files by path in the same format.
package com.sollario.downloads.cache;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.toolbox.DiskBasedCache;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request queue's disk cache. Each entry is one file named getFilenameForKey(key), holding
 * Volley's cache header (magic number, key, etag, dates, TTLs, response headers, little-endian) and
 * then the body. writeEntry and readEntry do the same for a file at any path, so entries kept outside
 * the queue's folder use the queue's format.
 */
public class BufferedDiskBasedCache extends DiskBasedCache {

    /**
     * The number every cache file starts with (Volley's, so either side reads the other's files).
     */
    private static final int CACHE_MAGIC = 0x20150306;
    /**
     * Room for the queue's own entries before the oldest are pruned.
     */
    private static final int MAX_CACHE_SIZE = 50 * 1024 * 1024;

    public BufferedDiskBasedCache(File rootDirectory) {
        super(rootDirectory, MAX_CACHE_SIZE);
    }

    /**
     * The file name for a key, as Volley's DiskBasedCache makes it: the hash code of the key's first
     * half followed by the hash code of its second half.
     */
    public static String getFilenameForKey(String key) {
        int firstHalfLength = key.length() / 2;
        return String.valueOf(key.substring(0, firstHalfLength).hashCode()) + key.substring(firstHalfLength).hashCode();
    }

    /**
     * Writes the entry under the key to the file, replacing it.
     */
    public static void writeEntry(File file, String key, Cache.Entry entry) throws IOException {
        List<Header> headers = entry.allResponseHeaders;
        if (headers == null) {
            headers = new ArrayList<>();
            if (entry.responseHeaders != null) {
                for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                    headers.add(new Header(header.getKey(), header.getValue()));
                }
            }
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            writeInt(out, CACHE_MAGIC);
            writeString(out, key);
            writeString(out, entry.etag == null ? "" : entry.etag);
            writeLong(out, entry.serverDate);
            writeLong(out, entry.lastModified);
            writeLong(out, entry.ttl);
            writeLong(out, entry.softTtl);
            writeInt(out, headers.size());
            for (Header header : headers) {
                writeString(out, header.getName());
                writeString(out, header.getValue());
            }
            out.write(entry.data);
        }
    }

    /**
     * Reads an entry written by writeEntry or by the queue's cache.
     */
    public static Cache.Entry readEntry(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (readInt(in) != CACHE_MAGIC) {
                throw new IOException("Not a cache file: " + file);
            }
            readString(in); // the key
            Cache.Entry entry = new Cache.Entry();
            String etag = readString(in);
            entry.etag = etag.isEmpty() ? null : etag;
            entry.serverDate = readLong(in);
            entry.lastModified = readLong(in);
            entry.ttl = readLong(in);
            entry.softTtl = readLong(in);
            int headerCount = readInt(in);
            List<Header> headers = new ArrayList<>(headerCount);
            Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < headerCount; i++) {
                Header header = new Header(readString(in), readString(in));
                headers.add(header);
                headerMap.put(header.getName(), header.getValue());
            }
            entry.allResponseHeaders = Collections.unmodifiableList(headers);
            entry.responseHeaders = headerMap;
            entry.data = IOUtils.toByteArray(in);
            return entry;
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        for (int shift = 0; shift < 32; shift += 8) {
            out.write((value >> shift) & 0xff);
        }
    }

    private static void writeLong(OutputStream out, long value) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            out.write((int) (value >>> shift) & 0xff);
        }
    }

    private static void writeString(OutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeLong(out, bytes.length);
        out.write(bytes);
    }

    private static int readInt(InputStream in) throws IOException {
        int value = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            value |= readByte(in) << shift;
        }
        return value;
    }

    private static long readLong(InputStream in) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            value |= (long) readByte(in) << shift;
        }
        return value;
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[(int) readLong(in)];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static int readByte(InputStream in) throws IOException {
        int value = in.read();
        if (value == -1) {
            throw new EOFException();
        }
        return value;
    }
}
