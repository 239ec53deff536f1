package image.target;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other type are applied onto a fresh AppRequestOptions, so the request
        // options are always stored as this subclass.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().apply(requestOptions);
        }
        // The request options receive a clone with autoClone() applied, never the caller's object
        // itself.
        synchronized (this) {
            super.setRequestOptions(requestOptions);
        }
    }

    @Override
    public final AppRequestBuilder as(Class resourceClass) {
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    public final AppRequestBuilder asGif() {
        // Builds a request for GifDrawable resources with GIF decoding applied.
        return ((AppRequestBuilder) super.asGif());
    }
}
