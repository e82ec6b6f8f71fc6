// Stand-in for the app's own server: what a handler of one path is.
package stubserver;

/**
 * Handles one path. The answer is sent with status 200: a JsonElement or any other object as JSON,
 * a String as it is. A thrown exception answers 500.
 */
public interface Endpoint {
    Object handle(StubRequest request) throws Exception;
}
