package image.target;

import j3.o_2;

import q3.n_2;

/**
 * Every override delegates to the base class and casts the result, so chained calls keep the
 * AppRequestOptions type. A cast throws ClassCastException if the base returns some other type.
 */
public final class AppRequestOptions extends x3.e_2 {
    @Override
    public final x3.a_2 v(q3.j_2 j_) {
        // Calls s with true as its second argument.
        return (AppRequestOptions) s(j_, true);
    }

    @Override
    public final x3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final x3.a_2 c_3() {
        return (AppRequestOptions) super.c_3();
    }

    @Override
    public final Object clone() {
        // clone() goes through c_3(), so clone() and c_3() give the same result.
        return (AppRequestOptions) super.c_3();
    }

    @Override
    public final x3.a_2 d(Class c) {
        return (AppRequestOptions) super.d(c);
    }

    @Override
    public final x3.a_2 e(o_2 o_) {
        return (AppRequestOptions) super.e(o_);
    }

    @Override
    public final x3.a_2 f(n_2 n_) {
        return (AppRequestOptions) super.f(n_);
    }

    @Override
    public final x3.a_2 h() {
        // Sets flag C directly and returns this without calling super.h().
        this.C = true;
        return this;
    }

    @Override
    public final x3.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final x3.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final x3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final x3.a_2 m(int i, int i1) {
        return (AppRequestOptions) super.m(i, i1);
    }

    @Override
    public final x3.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final x3.a_2 p(h3.i_2 i_, n_2 n_) {
        return (AppRequestOptions) super.p(i_, n_);
    }

    @Override
    public final x3.a_2 q(a4.b_2 b_) {
        return (AppRequestOptions) super.q(b_);
    }

    @Override
    public final x3.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final x3.a_2 w() {
        return (AppRequestOptions) super.w();
    }

    @Override
    public final AppRequestOptions a(x3.a_2 a_) {
        return (AppRequestOptions) super.a(a_);
    }
}
