package stubserver;

/**
 * A refusal by the replacement server. Code 200 (the default) is a business refusal: HTTP 200 with
 * status "Failure" and the message. Any other code is also the HTTP status (401 for a bad utoken, 404, ...).
 */
public class ApiError extends Exception {
    public final int httpCode;

    public ApiError(String message) {
        this(200, message);
    }

    public ApiError(int httpCode, String message) {
        super(message);
        this.httpCode = httpCode;
    }
}
