// Stand-in for the Play services appset reply parcel (appset.AppSetResult), declared only: id and scope.
package appset;

public final class AppSetResult {
    public String id;
    public int scope;
}
