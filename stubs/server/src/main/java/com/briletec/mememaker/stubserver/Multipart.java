// Stand-in for the app's backend server (not the app's code): reads a multipart/form-data body, as
// the app's SearchTemplate upload sends it; every field goes to files, fields without a file name
// also to params as text.
package com.briletec.mememaker.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private Multipart() {
    }

    static void read(byte[] body, String contentType, Map<String, List<String>> params, Map<String, byte[]> files) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            throw new IllegalArgumentException("Multipart body without a boundary");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            part(Arrays.copyOfRange(body, skipLine(body, start), trimLineEnd(body, next)), params, files);
            at = next;
        }
    }

    private static void part(byte[] part, Map<String, List<String>> params, Map<String, byte[]> files) {
        int headersEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int gap = 4;
        if (headersEnd < 0) {
            headersEnd = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            gap = 2;
        }
        if (headersEnd < 0) {
            return;
        }
        String headers = new String(part, 0, headersEnd, StandardCharsets.UTF_8);
        Matcher name = NAME.matcher(headers);
        if (!name.find()) {
            return;
        }
        byte[] content = Arrays.copyOfRange(part, headersEnd + gap, part.length);
        files.put(name.group(1).toLowerCase(Locale.ROOT), content);
        if (!headers.toLowerCase(Locale.ROOT).contains("filename=")) {
            MemeServer.add(params, name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int skipLine(byte[] b, int from) {
        while (from < b.length && b[from] != '\n') {
            from++;
        }
        return Math.min(from + 1, b.length);
    }

    // The CRLF before a delimiter belongs to the delimiter.
    private static int trimLineEnd(byte[] b, int end) {
        if (end > 0 && b[end - 1] == '\n') {
            end--;
        }
        if (end > 0 && b[end - 1] == '\r') {
            end--;
        }
        return end;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
