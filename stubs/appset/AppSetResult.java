// Stand-in for the Play services appset reply parcel (appset.AppSetResult): id and scope.
package appset;

public final class AppSetResult {
    public final String id;
    public final int scope;

    public AppSetResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
