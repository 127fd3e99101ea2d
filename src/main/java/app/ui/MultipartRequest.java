/*
 * Sends a Volley POST as multipart/form-data and delivers the raw NetworkResponse. getBody writes
 * every text parameter from getParams and then every file from getFileParams, each one framed by
 * the per-request boundary, and finishes with the closing boundary. Subclasses supply both maps.
 * The boundary set in the constructor also appears in getBodyContentType, so the header and the
 * body always agree.
 */
package app.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MultipartRequest extends Request<NetworkResponse> {
    /**
     * Built once per request from the current time, for example "apiclient-1700000000000", and
     * used for every part and for the Content-Type header.
     */
    public final String boundary;
    public final Response.ErrorListener errorListener;
    public final Response.Listener<NetworkResponse> listener;

    /**
     * Holds one file's bytes with the filename and optional MIME type written into its part
     * headers.
     */
    public final class FilePart {
        public final String contentType;
        public final byte[] data;
        public final String filename;

        public FilePart(String filename, byte[] data, String contentType) {
            this.filename = filename;
            this.data = data;
            this.contentType = contentType;
        }
    }

    public MultipartRequest(String url, Response.Listener<NetworkResponse> responseListener, Response.ErrorListener requestErrorListener) {
        // Method 1 is POST; the error listener goes to the superclass and is also kept for
        // deliverError.
        super(1, url, requestErrorListener);
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.listener = responseListener;
        this.errorListener = requestErrorListener;
    }

    /**
     * Writes each entry as a part: the boundary, the Content-Disposition with field name and
     * filename, an optional Content-Type, a blank line, the bytes and a trailing CRLF.
     */
    public final void writeFileParts(DataOutputStream dataOutputStream, HashMap<String, FilePart> fileParts) throws IOException {
        for (Map.Entry entry : fileParts.entrySet()) {
            FilePart filePart = (FilePart) entry.getValue();
            String name = (String) entry.getKey();
            dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
            StringBuilder disposition = new StringBuilder();
            disposition.append("Content-Disposition: form-data; name=\"");
            disposition.append(name);
            disposition.append("\"; filename=\"");
            disposition.append(filePart.filename);
            disposition.append("\"\r\n");
            dataOutputStream.writeBytes(disposition.toString());
            String contentType = filePart.contentType;
            // When the type is null or blank, the Content-Type line is omitted entirely.
            if (!(contentType == null || contentType.trim().isEmpty())) {
                dataOutputStream.writeBytes("Content-Type: " + contentType + "\r\n");
            }
            dataOutputStream.writeBytes("\r\n");
            // copy the file bytes in chunks of at most 1 MiB
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(filePart.data);
            // The buffer is sized from the first read, capped at 1 MiB; for 2.5 MiB of data, 1 MiB
            // is written, then 1 MiB, then 0.5 MiB.
            int chunkSize = Math.min(byteArrayInputStream.available(), 1048576);
            byte[] buffer = new byte[chunkSize];
            // Stops when read returns 0 or -1, so empty data writes no bytes but still gets its
            // part headers.
            for (int read = byteArrayInputStream.read(buffer, 0, chunkSize); read > 0; read = byteArrayInputStream.read(buffer, 0, chunkSize)) {
                dataOutputStream.write(buffer, 0, read);
                chunkSize = Math.min(byteArrayInputStream.available(), 1048576);
            }
            // The CRLF ends the part's data before the next boundary line.
            dataOutputStream.writeBytes("\r\n");
        }
    }

    /**
     * Writes each map entry through writeTextPart, in the map's iteration order.
     */
    public final void writeTextParts(DataOutputStream dataOutputStream, HashMap<String, String> textParts) throws IOException {
        try {
            for (Map.Entry entry : textParts.entrySet()) {
                writeTextPart(dataOutputStream, (String) entry.getKey(), (String) entry.getValue());
            }
        } catch (UnsupportedEncodingException e) {
            // The encoding exception is rethrown unchecked, so getBody's IOException handler does
            // not catch it.
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }

    @Override
    public final void deliverError(VolleyError error) {
        this.errorListener.onErrorResponse(error);
    }

    @Override
    public final void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            Map<String, String> params = getParams();
            // Text parts always come before file parts in the body.
            if (params.size() > 0) {
                writeTextParts(dataOutputStream, (HashMap) params);
            }
            Map<String, FilePart> fileParams = getFileParams();
            if (fileParams.size() > 0) {
                writeFileParts(dataOutputStream, (HashMap) fileParams);
            }
            // The closing boundary has a trailing "--", which marks the end of the multipart body.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure while building the body yields a null body.
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    /**
     * Subclasses override this to supply the files to upload.
     */
    public Map<String, FilePart> getFileParams() {
        throw null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // No extra headers are added; the content type comes from getBodyContentType.
        return Collections.emptyMap();
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The response is passed through unchanged, with cache headers parsed; any exception
            // becomes a ParseError.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * writeBytes writes one byte per char (its low eight bits), so the name and value are written
     * byte for byte.
     */
    public final void writeTextPart(DataOutputStream dataOutputStream, String name, String value) throws IOException {
        dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes(value + "\r\n");
    }
}
