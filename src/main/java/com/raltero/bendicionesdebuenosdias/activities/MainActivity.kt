/*
 * MainActivity is the app's main screen: a three-page pager (home, categories, favourites) with
 * tabs and a navigation drawer, plus a banner ad, a one-time interstitial and an exit overlay that
 * shows a native ad. onCreate builds the views, starts ads through the shared AdManager object,
 * and wires the tabs and drawer to the pager. onBackPressed never leaves the screen itself; it
 * shows the exit overlay, takes the next native ad from AdManager's queue and asks for another
 * one. The native ad being shown is kept in a field so the next back press or onDestroy can
 * release it.
 */
package com.raltero.bendicionesdebuenosdias.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import androidx.core.content.ContextCompat
import com.raltero.bendicionesdebuenosdias.utils.Utils
import com.raltero.bendicionesdebuenosdias.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ExitClickListener
import app.listeners.PageChangeListener
import app.ui.adapter.ViewPagerAdapter
import app.ads.manager.AdManager
import app.ui.slider.CategoryFragment
import app.ui.slider.FavoriteFragment
import app.ui.slider.HomeFragment

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Page index of the home tab, also the default page when the fragment_id extra cannot be
         * read as an int.
         */
        const val startPosition = 0
    }


    /**
     * Assigned in onCreate; getViewPager and the drawer handler rely on that having run.
     */
    private lateinit var viewPager: ViewPager
    /**
     * The native ad now shown on the exit overlay, or null when the queue was empty; only this
     * activity destroys it.
     */
    private var nativeAd: NativeAd? = null


    /**
     * super.onBackPressed is never called, so back only opens the confirmation overlay and the
     * buttons decide what happens next; the listeners are set again on every press.
     */
    public override fun onBackPressed() {

        findViewById<RelativeLayout>(R.id.confirmExitLayout).visibility = View.VISIBLE

        findViewById<Button>(R.id.btnExit).setOnClickListener(ExitClickListener(this, 0))
        findViewById<Button>(R.id.btnCancelExit).setOnClickListener(
            ExitClickListener(
                findViewById(R.id.confirmExitLayout), 1
            )
        )

        // With native ads disabled, the overlay still appears but the ad frame is left as it is.
        if (AdManager.nativeEnabled) {
            // poll() removes the ad from the shared queue, so each ad is shown once; an empty
            // queue gives null and leads to the INVISIBLE branch below. The ad shown before is
            // released first.
            nativeAd?.destroy()
            nativeAd = AdManager.nativeAdQueue.poll() as NativeAd?

            if (AdManager.adRequest == null) AdManager.adRequest = AdRequest.Builder().build()

            AdManager.adRequest?.let {
                // Asks the shared loader for another ad on each back press; the !! requires
                // AdManager to have set the loader whenever nativeEnabled is true.
                AdManager.nativeAdLoader!!.loadAd(it)
            }

            val inflater = layoutInflater
            // Inflated with no parent because the view is only attached to the frame once an ad is
            // present to fill it.
            @SuppressLint("InflateParams")
            val inflatedView: NativeAdView = inflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
            val nativeAdLayout = findViewById<FrameLayout>(R.id.frame_exit_native_ad)

            // Populate the native ad view
            var adLoaded = false
            if (nativeAd != null) {
                adLoaded = true
                // Non-null local copy so the asset reads below need no further null checks on the
                // field.
                val nat = nativeAd as NativeAd
                // Set the media view
                inflatedView.mediaView = inflatedView.findViewById<MediaView>(R.id.ad_media)

                // Set other ad assets
                inflatedView.headlineView = inflatedView.findViewById(R.id.ad_headline)
                // Each asset view must be registered on the NativeAdView before setNativeAd, so
                // the SDK knows which views belong to which asset.
                inflatedView.bodyView = inflatedView.findViewById(R.id.ad_body)
                inflatedView.callToActionView = inflatedView.findViewById(R.id.ad_call_to_action)
                inflatedView.iconView = inflatedView.findViewById(R.id.ad_app_icon)
                inflatedView.priceView = inflatedView.findViewById(R.id.ad_price)
                inflatedView.starRatingView = inflatedView.findViewById(R.id.ad_stars)
                inflatedView.storeView = inflatedView.findViewById(R.id.ad_store)
                inflatedView.advertiserView = inflatedView.findViewById(R.id.ad_advertiser)
                (inflatedView.headlineView!! as TextView).text = nat.headline

                // The headline is guaranteed to be in every NativeAd.
                if (nat.body == null) {
                    // INVISIBLE keeps the body's space in the layout, so the other assets stay in
                    // place when an ad has no body.
                    inflatedView.bodyView?.visibility = View.INVISIBLE
                } else {
                    inflatedView.bodyView?.visibility = View.VISIBLE
                    (inflatedView.bodyView!! as TextView).text = nat.body
                }

                // These assets aren't guaranteed to be in every NativeAd, so it's important to
                // check before trying to display them.
                if (nat.callToAction == null) {
                    inflatedView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    inflatedView.callToActionView?.visibility = View.VISIBLE
                    (inflatedView.callToActionView!! as Button).text = nat.callToAction
                }

                // The icon uses GONE rather than INVISIBLE, so a missing icon gives up its space
                // instead of leaving a gap.
                if (nat.icon == null) {
                    inflatedView.iconView?.visibility = View.GONE
                } else {
                    (inflatedView.iconView!! as ImageView).setImageDrawable(
                        nat.icon?.drawable
                    )
                    inflatedView.iconView?.visibility = View.VISIBLE
                }

                if (nat.price == null) {
                    inflatedView.priceView?.visibility = View.INVISIBLE
                } else {
                    inflatedView.priceView?.visibility = View.VISIBLE
                    (inflatedView.priceView!! as TextView).text = nat.price
                }

                if (nat.store == null) {
                    inflatedView.storeView?.visibility = View.INVISIBLE
                } else {
                    inflatedView.storeView?.visibility = View.VISIBLE
                    (inflatedView.storeView!! as TextView).text = nat.store
                }

                // starRating is a Double; RatingBar takes a Float, so a rating of 4.5 is shown as
                // 4.5f stars.
                if (nat.starRating == null) {
                    inflatedView.starRatingView?.visibility = View.INVISIBLE
                } else {
                    (inflatedView.starRatingView!! as RatingBar).rating = nat.starRating!!.toFloat()
                    inflatedView.starRatingView?.visibility = View.VISIBLE
                }

                if (nat.advertiser == null) {
                    inflatedView.advertiserView?.visibility = View.INVISIBLE
                } else {
                    (inflatedView.advertiserView!! as TextView).text = nat.advertiser
                    inflatedView.advertiserView?.visibility = View.VISIBLE
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                inflatedView.setNativeAd(nat)
            }
            // adLoaded is true only when the queue gave an ad; otherwise the frame is hidden
            // rather than showing an earlier, already destroyed ad.
            if (adLoaded ) {
                nativeAdLayout.run {
                    // Show the ad.
                    removeAllViews()
                    addView(inflatedView)
                    visibility = View.VISIBLE
                }
            } else {
                nativeAdLayout.visibility = View.INVISIBLE
            }
        }
    }

    @SuppressLint("WrongViewCast")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The application context goes to showInterstitial along with the activity.
        val ctx : Context = applicationContext
        // The flag is set before showInterstitial, so this runs at most once while AdManager keeps
        // its state, even when the activity is recreated.
        if (!AdManager.ready){
            AdManager.ready = true
            // count is only set on first run; on later runs it keeps the value AdManager
            // already holds.
            if (AdManager.canShowInt) AdManager.count = 3
            AdManager.showInterstitial(this , ctx)
        }

        val bannerAdContainer = findViewById<RelativeLayout>(R.id.adView)
        val ad = AdView(this)
        // The banner is placed in its container before configureBanner is called.
        bannerAdContainer.addView(ad)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val tabLayout =
            findViewById<TabLayout>(R.id.tabLayout)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        viewPager = findViewById(R.id.viewPager)

        AdManager.configureBanner(this, ad)

        toolbar.title = getString(R.string.tabbar_home)
        setSupportActionBar(toolbar)
        // apply registers the toggle as the drawer listener and syncs the toolbar's drawer icon
        // with the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ).apply {
            drawerLayout.addDrawerListener(this)
            syncState()
        }
        navigationView.setNavigationItemSelectedListener(this)

        // Create an adapter that knows which fragment should be shown on each page
        val adapter =
            ViewPagerAdapter(
                supportFragmentManager
            )
        // fragments and titles are parallel lists: the order of the adds fixes the page indexes 0
        // home, 1 category, 2 favourites, and the tab code below assumes exactly these three.
        val fragments = adapter.fragments
        val titles = adapter.titles
        fragments.add(HomeFragment())
        titles.add(getString(R.string.tabbar_home))
        fragments.add(CategoryFragment())
        titles.add(getString(R.string.tabbar_category))
        fragments.add(FavoriteFragment())
        titles.add(getString(R.string.tabbar_fav))
        // Set the adapter onto the view pager
        viewPager.adapter = adapter

        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(viewPager)

        // Tabs are created from the adapter by setupWithViewPager, so getTabAt is non-null only
        // for indexes 0 to 2; the !! calls depend on the three pages added above.
        tabLayout.getTabAt(0)!!.setIcon(R.drawable.ic_action_home)
        tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_action_category)
        tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_action_favorite)
        tabLayout.getTabAt(0)!!.tag = getString(R.string.tabbar_home)
        tabLayout.getTabAt(1)!!.tag = getString(R.string.tabbar_category)
        tabLayout.getTabAt(2)!!.tag = getString(R.string.tabbar_fav)
        val pageListener = PageChangeListener(this, viewPager)
        tabLayout.addOnTabSelectedListener(pageListener)
        // Tab 0 starts selected, so it gets the tab icon colour; the other tabs get white icons
        // and empty text.
        val iconColor = ContextCompat.getColor(this, R.color.tabIconColor)
        val color = ContextCompat.getColor(this, R.color.white)
        tabLayout.getTabAt(0)!!.icon!!.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        for (i in 1 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)!!.icon!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            tabLayout.getTabAt(i)!!.setText("")
        }

        // Lets another screen open a given page; for example an extra fragment_id of 2 opens the
        // favourites page, and the default of 0 is used only if the extra is not an int.
        if (intent.hasExtra("fragment_id")) {
            viewPager.arrowScroll(View.FOCUS_RIGHT)
            viewPager.setCurrentItem(intent.getIntExtra("fragment_id", startPosition))
        }
    }

    /**
     * Returns true for every item so it is shown as handled, and the drawer is closed whichever
     * item was picked, even the share and rate actions.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == R.id.nav_home) {
            // Home goes back to page 0 through startPosition, the same index the tabs give the
            // home fragment.
            viewPager.arrowScroll(View.FOCUS_LEFT)
            viewPager.setCurrentItem(startPosition)
        } else if (id == R.id.nav_share) {
            Utils.shareApp(this)
        } else if (id == R.id.rate_app) {
            Utils.rateApp(this)
        } else if (id == R.id.more_apps) {
            Utils.moreApps(this)
        } else if (id == R.id.about_us) {
            startActivity(Intent(this, AboutUsActivity::class.java))
        } else if (id == R.id.nav_favorite) {
            viewPager.arrowScroll(View.FOCUS_RIGHT)
            viewPager.setCurrentItem(4)
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawers()
        return true
    }

    /**
     * Releases the last ad shown on the exit overlay before the activity is torn down.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Calling this before onCreate has assigned viewPager throws
     * UninitializedPropertyAccessException, since the field is lateinit.
     */
    fun getViewPager(): ViewPager {
        return viewPager
    }
}
