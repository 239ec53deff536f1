// Stand-in for Play services AppSetIdInfo (appset.AppSetInfo), declared only.
package appset;

public final class AppSetInfo {
    public AppSetInfo(String id, int scope) {
    }
}
