/*
 * RequestOptions subclass whose overridden option methods call the RequestOptions version and cast
 * the result back, so a chain of options stays typed as AppRequestOptions.
 * AppRequestManager.setRequestOptions turns any other RequestOptions into this type by calling
 * apply on a new instance. As in AppRequestBuilder, lock returns this without a cast.
 */
package image.target;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final AppRequestOptions transform(Transformation transformation) {
        // Goes through the base class's transform(transformation, true).
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public final AppRequestOptions autoClone() {
        // autoClone also locks the options; from then on each option call returns a changed copy
        // and leaves this object as it was.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions clone() {
        // The copy keeps the runtime class, which is what lets every cast in this class succeed.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public final AppRequestOptions lock() {
        // Marks the options locked; changing them afterwards fails unless autoClone was used or a
        // clone is taken.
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
    public final AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final AppRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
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
    public final AppRequestOptions apply(BaseRequestOptions options) {
        // Copies the settings that options has set onto this one, so its values win over those
        // already here.
        return (AppRequestOptions) super.apply(options);
    }
}
