// Stand-in for the app's own server: the endpoints of one part of the app.
package stubserver;

final class ManualBillEndpoints {

    private ManualBillEndpoints() {
    }

    static void register(StubServer s) {
    }
}
