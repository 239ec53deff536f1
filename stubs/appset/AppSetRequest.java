// Stand-in for the Play services appset request parcel (appset.AppSetRequest).
package appset;

public final class AppSetRequest {
    public final String clientAppPackageName;
    public final String callingPackageName;

    public AppSetRequest(String clientAppPackageName, String callingPackageName) {
        this.clientAppPackageName = clientAppPackageName;
        this.callingPackageName = callingPackageName;
    }
}
