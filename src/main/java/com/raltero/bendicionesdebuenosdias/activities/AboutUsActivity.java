/*
 * Shows the About screen with a code-built banner ad, an interstitial shown on entry, and a
 * navigation drawer tied to the toolbar. The website and privacy texts each get an
 * AboutClickListener, with index 0 and index 1, and the consent card is always hidden. Drawer
 * selections either open MainActivity, start Utils sharing, rating or more-apps actions, or do
 * nothing for unmatched ids. Every selection closes the drawer.
 */
package com.raltero.bendicionesdebuenosdias.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.raltero.bendicionesdebuenosdias.R;
import com.google.android.material.navigation.NavigationView;

import listeners.AboutClickListener;

import app.ads.manager.AdManager;

public final class AboutUsActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        RelativeLayout adParent = findViewById(R.id.adView);
        // The banner is created in code and added to the RelativeLayout with id adView; it is
        // configured only after it is attached.
        AdView bannerView = new AdView(this);
        adParent.addView(bannerView);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        TextView website = findViewById(R.id.website);
        TextView privacy = findViewById(R.id.tos_title);
        CardView consentCard = findViewById(R.id.cv_consent);
        Context context = getApplicationContext();
        AdManager.showInterstitial(this, context);
        AdManager.configureBanner(this, bannerView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about_title));
        setSupportActionBar(toolbar);

        /*** OPEN DRAWER ***/
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar toggle icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        /*** ITEMS MENU ***/
        navigationView.setNavigationItemSelectedListener(this);
        website.setOnClickListener(new AboutClickListener(this, 0));
        privacy.setOnClickListener(new AboutClickListener(this, 1));
        consentCard.setVisibility(View.GONE);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Home finishes this screen so Back does not return to it; the favourites branch starts
        // MainActivity with fragment_id 4 and keeps this screen on the stack.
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
        else if(id == R.id.nav_favorite){
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("fragment_id", 4);
            startActivity(i);
        }

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // This runs for every item, matched or not, and returning true marks the selection as
        // handled.
        drawerLayout.closeDrawers();
        return true;
    }

}
