package image.target;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import j3.o_2;

import q3.n_2;

/**
 * Like AppRequestOptions, each override casts the base result back to AppRequestBuilder so chained
 * builder calls keep this type.
 */
public final class AppRequestBuilder extends RequestBuilder {
    @Override
    public final AppRequestBuilder D(Object model) {
        // D is routed through F, so the model passes through the same path F takes.
        return (AppRequestBuilder) F(model);
    }

    @Override
    public final x3.a_2 v(q3.j_2 target) {
        // Calls super.s with true as its second argument.
        return (AppRequestBuilder) super.s(target, true);
    }

    public AppRequestBuilder(Glide glideContext, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glideContext, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder A_2() {
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final RequestBuilder y_4(x3.a_2 requestOptions) {
        return (AppRequestBuilder) super.y_4(requestOptions);
    }

    @Override
    public final x3.a_2 a(x3.a_2 requestOptions) {
        // a() is routed to y_4, so both option-applying entry points behave the same.
        return (AppRequestBuilder) super.y_4(requestOptions);
    }

    @Override
    public final x3.a_2 c_3() {
        // c_3() and clone() both delegate to A_2(), so they return the same kind of result.
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final x3.a_2 d(Class resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final x3.a_2 e(o_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public final x3.a_2 f(n_2 transformation) {
        return (AppRequestBuilder) super.f(transformation);
    }

    @Override
    public final x3.a_2 h() {
        // Sets flag C directly and returns this without calling super.h().
        this.C = true;
        return this;
    }

    @Override
    public final x3.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public final x3.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final x3.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final x3.a_2 m(int width, int height) {
        return (AppRequestBuilder) super.m(width, height);
    }

    @Override
    public final x3.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final x3.a_2 p(h3.i_2 decodeFormat, n_2 transformation) {
        return (AppRequestBuilder) super.p(decodeFormat, transformation);
    }

    @Override
    public final x3.a_2 q(a4.b_2 signature) {
        return (AppRequestBuilder) super.q(signature);
    }


    @Override
    public final x3.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final x3.a_2 w() {
        return (AppRequestBuilder) super.w();
    }

    @Override
    public final RequestBuilder x() {
        return (AppRequestBuilder) super.x();
    }
}
