// Stand-in for an R8-merged Firebase class (stubs.MultiStub; kind 6 = Crashlytics' DisabledBreadcrumbSource).
package stubs;

import sources.SourceHandle;

public final class MultiStub implements SourceHandle {
    public final int kind;

    public MultiStub(int kind) {
        this.kind = kind;
    }
}
