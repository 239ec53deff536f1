package image.target;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import u3.l_2;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, u3.f_2 lifecycle, l_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final AppRequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final void p(x3.e_2 requestOptions) {
        // Options of any other type are applied onto a fresh AppRequestOptions, so s is always
        // stored as this subclass.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().a(requestOptions);
        }
        // s receives a clone (c_3) with b() applied, never the caller's object itself.
        synchronized (this) {
            s = (x3.e_2) ((x3.e_2) requestOptions.c_3()).b();
        }
    }

    @Override
    public final RequestBuilder k(Class resourceClass) {
        return new AppRequestBuilder(a, this, resourceClass, b);
    }

    public final AppRequestBuilder asGif() {
        // Builds a request for s3.c_2 resources with RequestManager.u applied.
        return ((AppRequestBuilder) k(s3.c_2.class).y_4(RequestManager.u));
    }
}
