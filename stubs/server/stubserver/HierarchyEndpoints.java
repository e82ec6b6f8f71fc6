// Stand-in for the app's own server: the endpoints of one part of the app.
package stubserver;

final class HierarchyEndpoints {

    private HierarchyEndpoints() {
    }

    static void register(StubServer s) {
    }
}
