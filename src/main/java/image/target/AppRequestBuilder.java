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

/**
 * Like AppRequestOptions, each override casts the base result back to AppRequestBuilder so chained
 * builder calls keep this type.
 */
public final class AppRequestBuilder extends RequestBuilder {
    @Override
    public final AppRequestBuilder load(Object model) {
        // D is routed through F, so the model passes through the same path F takes.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final BaseRequestOptions transform(Transformation target) {
        // Calls super.s with true as its second argument.
        return (AppRequestBuilder) super.transform(target);
    }

    public AppRequestBuilder(Glide glideContext, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glideContext, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy transformation) {
        return (AppRequestBuilder) super.downsample(transformation);
    }

    @Override
    public final BaseRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions set(Option decodeFormat, Object transformation) {
        return (AppRequestBuilder) super.set(decodeFormat, transformation);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }


    @Override
    public final BaseRequestOptions centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final RequestBuilder getDownloadOnlyRequest() {
        return super.getDownloadOnlyRequest();
    }
}
