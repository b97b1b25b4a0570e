/*
 * Issues a GET request with no body and turns the response bytes into a JSONArray. The bytes are
 * decoded with the charset HttpHeaderParser takes from the headers, and cache metadata is
 * attached. A failure to decode the bytes or a JSON syntax error comes back as an error Response
 * holding a ParseError, not as a thrown exception.
 */
package qmw.lib.http.toolbox;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

import qmw.lib.http.volley.NetworkResponse;
import qmw.lib.http.volley.ParseError;
import qmw.lib.http.volley.Response;

/**
 * poorman的json请求是一种处理响应{ @link JSONArray
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // The body argument is null because a GET sends no content.
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

        Response<JSONArray> volleyResponse = null;
        try {

            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));


            volleyResponse = Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            // Raised when the charset name is not supported by the String constructor.
            volleyResponse = Response.error(new ParseError(e));

        } catch (JSONException je) {
            volleyResponse = Response.error(new ParseError(je));
        }

        return volleyResponse;
    }

}
