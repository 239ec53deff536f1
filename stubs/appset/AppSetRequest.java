// Stand-in for the Play services appset request parcel (appset.AppSetRequest), declared only.
package appset;

public final class AppSetRequest {
    public AppSetRequest(String clientAppPackageName, String callingPackageName) {
    }
}
