// Stand-in for an R8-merged Firebase class (stubs.MultiStub; kind 6 = Crashlytics' DisabledBreadcrumbSource), declared only.
package stubs;

import sources.SourceHandle;

public final class MultiStub implements SourceHandle {
    public MultiStub(int kind) {
    }
}
