/*
 * Shows a two-column image grid for one catalogue category, chosen by the "category_id" intent
 * extra as an index into CategoryHolder's category list. ImageAdapter receives only that index,
 * and the images looked up here serve only to set the toolbar title from the first image's
 * category name. The screen also shows an interstitial, adds a banner, and wires a navigation
 * drawer like the other screens, with an extra About entry. onResume rebinds the grid each time
 * the screen comes back.
 */
package com.raltero.bendicionesdebuenosdias.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.raltero.bendicionesdebuenosdias.R;
import com.google.android.material.navigation.NavigationView;

import app.ads.model.ImageModel;

import app.ui.adapter.ImageAdapter;

import app.ads.manager.AdManager;

import image.target.CategoryHolder;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryDetailActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout mDrawerLayout;
    /**
     * Stays 0 when the extra is absent; the adapter then gets index 0 while the local image list
     * stays empty.
     */
    public int category_id = 0;
    public ImageAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        RelativeLayout adParent = findViewById(R.id.adView);
        AdView bannerView = new AdView(this);
        adParent.addView(bannerView);
        AdManager.showInterstitial(this, getApplicationContext());

        ArrayList<ImageModel> category_images = new ArrayList<>();
        if(getIntent().hasExtra("category_id")) {
            int categoryIndex = getIntent().getIntExtra("category_id", 0);
            category_id = categoryIndex;
            // This needs CategoryHolder.instance.categoryList to be loaded already. An index outside
            // the list throws.
            category_images.addAll(CategoryHolder.instance.categoryList.getCategories()
                    .get(categoryIndex).getCategory_images());
        }

        adapter = new ImageAdapter(this, category_id);
        // Span count 2 gives two images per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        RecyclerView categoryRecyclerView = findViewById(R.id.rv_category);
        categoryRecyclerView.setLayoutManager(mLayoutManager);
        categoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) Objects.requireNonNull(categoryRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        categoryRecyclerView.setAdapter(adapter);
        AdManager.configureBanner(this, bannerView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // With no extra or an empty category, the toolbar keeps the title from the layout.
        if(category_images.size() > 0)
            toolbar.setTitle(category_images.get(0).getCategory().getCategory_name());
        setSupportActionBar(toolbar);

        /*** OPEN DRAWER ***/
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        /*** ITEMS MENU ***/
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check skips the refresh when onCreate did not reach the line that creates the
        // adapter.
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_share)
            Utils.shareApp(this);
        else if (id == R.id.rate_app)
            Utils.rateApp(this);
        else if (id == R.id.more_apps)
            Utils.moreApps(this);
        else if(id == R.id.about_us){
            // About is started without finishing this screen, so Back returns to the same
            // category.
            Intent i = new Intent(this, AboutUsActivity.class);
            startActivity(i);
        } else if(id == R.id.nav_favorite){
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("fragment_id", 4);
            startActivity(i);
        }

        // The drawer is looked up again rather than read from mDrawerLayout; it closes after every
        // selection, and true marks the item as handled.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawers();
        return true;
    }

}
