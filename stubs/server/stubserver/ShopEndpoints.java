// Stand-in for the app's own server: the endpoints of one part of the app.
package stubserver;

final class ShopEndpoints {

    private ShopEndpoints() {
    }

    static void register(StubServer s) {
    }
}
