/*
 * Supplies a ViewPager with one ImageSliderFragment per image and keeps a live fragment and a
 * saved state for each position in two position-indexed lists. The pager calls startUpdate first.
 * It then calls instantiateItem, destroyItem and setPrimaryItem, which only queue adds, removes
 * and lifecycle limits on one shared pending FragmentTransaction. Finally it calls finishUpdate,
 * which commits that transaction at once. Only the current page may reach RESUMED, and the others
 * are capped at STARTED. saveState and restoreState carry both lists across recreation in a
 * Bundle.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import app.ads.model.ImageModel;
import app.ui.slider.ImageSliderFragment;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * True while finishUpdate is committing; a nested finishUpdate in that time skips the commit
     * and only clears the pending transaction.
     */
    public boolean committing;
    /**
     * Pending transaction, begun lazily by whichever of destroyItem, instantiateItem or
     * setPrimaryItem needs it first, and cleared by finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The page currently allowed to reach RESUMED and show its menu; null when none has been set
     * or after it is destroyed.
     */
    public Fragment currentPrimary = null;
    /**
     * Saved fragment state per position; a null entry means the page starts without state.
     */
    public final ArrayList savedStates = new ArrayList();
    /**
     * Live fragment per position; null means none is attached and instantiateItem must create one.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList images;
    public final int behavior;
    public final FragmentManager fragmentManager;

    public ImagePagerAdapter(FragmentManager fragmentManager, ArrayList images) {
        this.fragmentManager = fragmentManager;
        // behavior is always BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT here, so pages take the STARTED /
        // RESUMED lifecycle limits rather than the setUserVisibleHint calls.
        this.behavior = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;
        this.images = images;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Reuses a transaction already open in this update pass, so all changes commit together.
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager manager = this.fragmentManager;
        if (transaction == null) {
            this.currentTransaction = manager.beginTransaction();
        }
        ArrayList states;
        // Pads savedStates with nulls until it has an entry for position: with size 2 and position
        // 4, three nulls are added, giving size 5.
        while (true) {
            states = this.savedStates;
            if (states.size() > position) {
                break;
            }
            states.add(null);
        }
        // State is kept only when isAdded() is true. Otherwise null is stored and the page is later
        // rebuilt without state.
        states.set(position, fragment.isAdded() ? manager.saveFragmentInstanceState(fragment) : null);
        // Relies on instantiateItem having already grown fragments past this position.
        this.fragments.set(position, null);
        // The removal is only queued; it runs when finishUpdate commits.
        this.currentTransaction.remove(fragment);
        // Forgets the primary page if it was removed, so setPrimaryItem will not set a lifecycle
        // limit on a removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    // Commits synchronously and does not throw if the host's state has already
                    // been saved; the finally block clears the flag even when the commit throws.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.committing = false;
                }
            }
            // Cleared even when the commit was skipped, so the next update pass begins a fresh
            // transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        ArrayList images = this.images;
        // A null image list yields an empty pager.
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and rebuild its pages on
        // notifyDataSetChanged, so they are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The page title is that image's name.
        return ((ImageModel) this.images.get(position)).getImage_name();
    }

    @Override
    public final Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        ArrayList fragments = this.fragments;
        // Returns the cached fragment when one exists for this position; otherwise builds a new
        // page.
        if (fragments.size() <= position || (fragment = (Fragment) fragments.get(position)) == null) {
            FragmentTransaction transaction = this.currentTransaction;
            FragmentManager manager = this.fragmentManager;
            if (transaction == null) {
                this.currentTransaction = manager.beginTransaction();
            }
            ArrayList images = this.images;
            // Each page gets the whole image list and its own position.
            ImageSliderFragment imageSliderFragment = new ImageSliderFragment(images, position);
            ArrayList states = this.savedStates;
            if (states.size() > position) {
                Fragment.SavedState savedState = (Fragment.SavedState) states.get(position);
                if (savedState != null) {
                    // Restores the state saved when this position was last destroyed. This must
                    // come before the add below, since a fragment's initial state can only be set
                    // while it is not yet added.
                    imageSliderFragment.setInitialSavedState(savedState);
                }
            }
            // Pads fragments with nulls so the set below has a slot at position.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            // New pages start with setMenuVisibility(false). Only setPrimaryItem passes true, and only for the
            // current page.
            imageSliderFragment.setMenuVisibility(false);
            int behavior = this.behavior;
            if (behavior == FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                imageSliderFragment.setUserVisibleHint(false);
            }
            fragments.set(position, imageSliderFragment);
            // Added into the pager's own container, which is why startUpdate insists on a view id.
            this.currentTransaction.add(container.getId(), imageSliderFragment);
            if (behavior == FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // New pages stop at STARTED until setPrimaryItem raises the current one to
                // RESUMED.
                this.currentTransaction.setMaxLifecycle(imageSliderFragment, Lifecycle.State.STARTED);
            }
            return imageSliderFragment;
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page matches a view when that view is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList states = this.savedStates;
        int index = 0;
        // Skips the states array when none were saved; bundle then stays null unless a fragment is
        // written below.
        if (states.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] stateArray = new Fragment.SavedState[states.size()];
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
            Fragment fragment = (Fragment) fragments.get(index);
            // Only added fragments are written, each under "f" plus its index, e.g. "f3" for
            // position 3; the result is null if there is nothing to save.
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = "f" + index;
                this.fragmentManager.putFragment(bundle, key, fragment);
            }
            index++;
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment previous = this.currentPrimary;
        // Nothing changes when the same page is set as primary again.
        if (fragment != previous) {
            FragmentManager manager = this.fragmentManager;
            int behavior = this.behavior;
            if (previous != null) {
                previous.setMenuVisibility(false);
                // The outgoing page loses its menu and is capped back to STARTED.
                if (behavior == FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (this.currentTransaction == null) {
                        this.currentTransaction = manager.beginTransaction();
                    }
                    this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
                } else {
                    this.currentPrimary.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = manager.beginTransaction();
                }
                // The new page shows its menu and may reach RESUMED; both changes ride in the
                // pending transaction that finishUpdate commits.
                this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // A container without an id (NO_ID) is rejected, because fragments are added by
        // container.getId().
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader lets the Bundle unparcel fragment states with the app's classes.
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            // Both lists are replaced outright by what was saved.
            states.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (parcelableArray != null) {
                for (int index = 0; index < parcelableArray.length; index++) {
                    states.add((Fragment.SavedState) parcelableArray[index]);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // The index comes from the key: "f3" gives 3, and fragments is padded to four
                    // entries before slot 3 is set.
                    int parseInt = Integer.parseInt(key.substring(1));
                    Fragment fragment = this.fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        while (fragments.size() <= parseInt) {
                            fragments.add(null);
                        }
                        // Restored fragments start with their menu hidden until setPrimaryItem
                        // picks the current page.
                        fragment.setMenuVisibility(false);
                        fragments.set(parseInt, fragment);
                    } else {
                        // A missing fragment leaves its slot null, so instantiateItem creates a
                        // fresh one there.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }
}
