package image.target;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override delegates to the base class and casts the result, so chained calls keep the
 * AppRequestOptions type. A cast throws ClassCastException if the base returns some other type.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override
    public final AppRequestOptions transform(Transformation j_) {
        // Calls s with true as its second argument.
        return (AppRequestOptions) super.transform(j_);
    }

    @Override
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions decode(Class c) {
        return (AppRequestOptions) super.decode(c);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy o_) {
        return (AppRequestOptions) super.diskCacheStrategy(o_);
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy n_) {
        return (AppRequestOptions) super.downsample(n_);
    }

    @Override
    public final AppRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final AppRequestOptions override(int i, int i1) {
        return (AppRequestOptions) super.override(i, i1);
    }

    @Override
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final AppRequestOptions set(Option i_, Object n_) {
        return (AppRequestOptions) super.set(i_, n_);
    }

    @Override
    public final AppRequestOptions signature(Key b_) {
        return (AppRequestOptions) super.signature(b_);
    }

    @Override
    public final AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions a_) {
        return (AppRequestOptions) super.apply(a_);
    }
}
