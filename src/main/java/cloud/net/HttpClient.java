/*
 * Performs one blocking HTTP exchange through HttpURLConnection and returns the whole response
 * body. A non-null body is sent as a JSON POST, and a null body gives a GET. The same timeout
 * bounds both connecting and each read. The connection is disconnected in finally, so this also
 * happens when a status check throws.
 */
package cloud.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    /**
     * Posts body to url, or gets url when body is null, and returns the answer; a status other
     * than 200 throws. timeout is in milliseconds.
     */
    public byte[] request(String url, byte[] body, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // Every status other than 200 is an error, including other 2xx codes such as 204, and
            // the error body is never read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
