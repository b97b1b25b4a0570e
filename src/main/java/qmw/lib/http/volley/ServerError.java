/*
 * VolleyError subtype that can carry the server's NetworkResponse, or nothing.
 */
package qmw.lib.http.volley;

public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError() {
        super();
    }
}
