package app.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.s;
import androidx.lifecycle.m_2;

import app.ads.model.ImageModel;
import app.ui.slider.ImageSliderFragment;

import format.KeyFormat;

import java.util.ArrayList;

import pager.PagesAdapter;

/**
 * Both `fragments` and `savedStates` are indexed by page position and padded with nulls so set()
 * can reach any index. All fragment changes are batched in currentTransaction and committed once
 * in finishUpdate.
 */
public final class ImagePagerAdapter extends PagesAdapter {
    public boolean committing;
    public a_2 currentTransaction = null;
    public s currentPrimary = null;
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public final ArrayList images;
    public final int behavior;
    public final o0_2 fragmentManager;

    public ImagePagerAdapter(o0_2 fragmentManager, ArrayList images) {
        this.fragmentManager = fragmentManager;
        // behavior is always 1 here, so pages take the m_2.STARTED / RESUMED calls rather than the
        // Q calls.
        this.behavior = 1;
        this.images = images;
    }

    @Override
    public final void destroyItem(int position, Object object) {
        s fragment = (s) object;
        a_2 transaction = this.currentTransaction;
        o0_2 manager = this.fragmentManager;
        // Opened lazily and shared by every destroy and instantiate call until finishUpdate.
        if (transaction == null) {
            this.currentTransaction = new a_2(manager);
        }
        ArrayList states;
        // Pads with nulls until position is a valid index. For example, size 2 and position 4 adds
        // three nulls.
        while (true) {
            states = this.savedStates;
            if (states.size() > position) {
                break;
            }
            states.add(null);
        }
        // State is kept only when s() is true. Otherwise null is stored and the page is later
        // rebuilt without state.
        states.set(position, fragment.s() ? manager.Z(fragment) : null);
        this.fragments.set(position, null);
        this.currentTransaction.j(fragment);
        // Forgetting the destroyed fragment keeps setPrimaryItem from acting on it later.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        a_2 transaction = this.currentTransaction;
        if (transaction != null) {
            // Prevents a nested commit while one is in progress. The transaction is still dropped
            // either way.
            if (!this.committing) {
                try {
                    this.committing = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.p.z(transaction, true);
                } finally {
                    // Runs even if the commit throws, so later updates can commit again.
                    this.committing = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        ArrayList images = this.images;
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public final int getItemPosition() {
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((ImageModel) this.images.get(position)).getImage_name();
    }

    @Override
    public final s instantiateItem(ViewGroup container, int position) {
        s fragment;
        ArrayList fragments = this.fragments;
        // A cached fragment at this position is returned as is. Only an empty slot builds a new
        // page.
        if (fragments.size() <= position || (fragment = (s) fragments.get(position)) == null) {
            a_2 transaction = this.currentTransaction;
            o0_2 manager = this.fragmentManager;
            if (transaction == null) {
                this.currentTransaction = new a_2(manager);
            }
            int defaultIndex = ImageSliderFragment.defaultIndex;
            ArrayList images = this.images;
            ImageSliderFragment imageSliderFragment = new ImageSliderFragment(images, position);
            ArrayList states = this.savedStates;
            // Any saved state for this position is applied to the new fragment before it is added.
            if (states.size() > position) {
                r_2 savedState = (r_2) states.get(position);
                if (savedState != null) {
                    if (imageSliderFragment.B != null) {
                        throw new IllegalStateException("Fragment already added");
                    }
                    Bundle bundle = savedState.a;
                    imageSliderFragment.b = bundle != null ? bundle : null;
                }
            }
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            // New pages start with P(false). Only setPrimaryItem passes true, and only for the
            // current page.
            imageSliderFragment.P(false);
            int behavior = this.behavior;
            if (behavior == 0) {
                imageSliderFragment.Q(false);
            }
            fragments.set(position, imageSliderFragment);
            this.currentTransaction.f(container.getId(), imageSliderFragment, (String) null, 1);
            if (behavior == 1) {
                this.currentTransaction.k(imageSliderFragment, m_2.STARTED);
            }
            return imageSliderFragment;
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((s) object).P == view;
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList states = this.savedStates;
        int index = 0;
        // "states" is written only when at least one entry exists. With both lists empty, this
        // returns null.
        if (states.size() > 0) {
            bundle = new Bundle();
            r_2[] stateArray = new r_2[states.size()];
            states.toArray(stateArray);
            bundle.putParcelableArray("states", stateArray);
        } else {
            bundle = null;
        }
        while (true) {
            ArrayList fragments = this.fragments;
            if (index >= fragments.size()) {
                return bundle;
            }
            s fragment = (s) fragments.get(index);
            if (fragment != null && fragment.s()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // restoreState treats every key starting with "f" as a fragment index. Any other
                // key in this bundle must therefore avoid a leading "f", since "states" passes
                // only because it starts with "s".
                String key = KeyFormat.indexed("f", index);
                this.fragmentManager.U(bundle, key, fragment);
            }
            index++;
        }
    }

    @Override
    public final void setPrimaryItem(Object object) {
        s fragment = (s) object;
        s previous = this.currentPrimary;
        // Setting the same primary again does nothing.
        if (fragment != previous) {
            o0_2 manager = this.fragmentManager;
            int behavior = this.behavior;
            if (previous != null) {
                previous.P(false);
                if (behavior == 1) {
                    if (this.currentTransaction == null) {
                        this.currentTransaction = new a_2(manager);
                    }
                    // currentPrimary still equals `previous` at this point.
                    this.currentTransaction.k(this.currentPrimary, m_2.STARTED);
                } else {
                    this.currentPrimary.Q(false);
                }
            }
            fragment.P(true);
            if (behavior == 1) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = new a_2(manager);
                }
                this.currentTransaction.k(fragment, m_2.RESUMED);
            } else {
                fragment.Q(true);
            }
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // A container without an id (-1) is rejected, because fragments are added by
        // container.getId().
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // A null state leaves both lists unchanged.
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            // Both lists are rebuilt from the bundle, discarding what was held before.
            states.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (parcelableArray != null) {
                for (int index = 0; index < parcelableArray.length; index++) {
                    states.add((r_2) parcelableArray[index]);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // A key with "f" and a non-integer suffix throws NumberFormatException.
                    int parseInt = Integer.parseInt(key.substring(1));
                    s fragment = this.fragmentManager.F(bundle, key);
                    if (fragment != null) {
                        while (fragments.size() <= parseInt) {
                            fragments.add(null);
                        }
                        fragment.P(false);
                        fragments.set(parseInt, fragment);
                    } else {
                        // The slot for this key stays null, so instantiateItem builds a fresh
                        // fragment there.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }
}
