// Stand-in for Play services AppSetIdInfo (appset.AppSetInfo).
package appset;

public final class AppSetInfo {
    private final String id;
    private final int scope;

    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
