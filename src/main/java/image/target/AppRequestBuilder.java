/*
 * Glide request builder that keeps a fluent chain typed as AppRequestBuilder: each overridden load
 * or option method calls the RequestBuilder version and casts its result back, so callers can keep
 * chaining without casts of their own. AppRequestManager.as creates it with that manager passed as
 * requestManager, and the same manager's asBitmap and asGif cast their results to it. Only lock
 * returns this directly, and getDownloadOnlyRequest just delegates with the base return type.
 */
package image.target;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestBuilder extends RequestBuilder {
    @Override
    public final AppRequestBuilder load(Object model) {
        // The cast holds because the base returns this builder, or a copy with the same runtime
        // class when auto-clone is on.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final AppRequestBuilder transform(Transformation transformation) {
        // Goes through the base class's transform(transformation, true).
        return (AppRequestBuilder) super.transform(transformation);
    }

    /**
     * Arguments go straight to RequestBuilder; transcodeClass is the resource type the built
     * request delivers to its target.
     */
    public AppRequestBuilder(Glide glideContext, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glideContext, requestManager, transcodeClass, context);
    }

    @Override
    public final AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final AppRequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final AppRequestBuilder decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestBuilder downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public final AppRequestBuilder lock() {
        // lock only flags the options as locked, so returning this keeps the subclass type without
        // a cast; Glide then rejects further option changes unless the builder is cloned first.
        super.lock();
        return this;
    }

    @Override
    public final AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final AppRequestBuilder override(int width, int height) {
        // width and height are the pixel size Glide loads at, in place of the size measured from
        // the target.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final AppRequestBuilder set(Option option, Object value) {
        // The value is stored under option in this builder's options, replacing any earlier value
        // for the same option.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final AppRequestBuilder signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }


    @Override
    public final AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final AppRequestBuilder fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final RequestBuilder getDownloadOnlyRequest() {
        return super.getDownloadOnlyRequest();
    }
}
