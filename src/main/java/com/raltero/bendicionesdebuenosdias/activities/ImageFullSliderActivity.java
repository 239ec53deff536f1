/*
 * Shows one category's images in a swipeable full-screen pager, with a panel that slides in
 * holding like, set-as, save and share controls. onCreate reads a category id and a start position
 * from the intent's "data" bundle and takes the image list from CategoryHolder. It then fills the
 * pager adapter and wires listeners that receive this activity. The image field tracks the page on
 * screen; the page callback updates it and rebinds the category label and like state. saveImage
 * loads that image asynchronously and hands it to a save target built with the content resolver.
 */
package com.raltero.bendicionesdebuenosdias.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.LikeListener;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;
import com.like.LikeButton;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AnimationEndListener;
import app.listeners.ClickListener;
import app.ui.slider.HeightAnimation;

import image.loader.ImageLoader;

import app.ui.adapter.PagerFragmentAdapter;

import app.ads.manager.AdManager;

import kotlin.jvm.internal.Ref;

import app.ui.slider.SliderItem;

import app.ads.model.ImageModel;

import image.target.CategoryHolder;
import image.target.MediaStoreBitmapSaver;
import image.target.ImageSaveTask;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ImageFullSliderActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ViewPager2 viewPager;
    public ArrayList<ImageModel> images;
    /**
     * Starting page index, which stays 0 when the intent carries no usable "data" bundle.
     */
    public int selectedPosition;
    /**
     * Model of the page currently shown, which saveImage and bindCategoryAndLike both read.
     */
    public ImageModel image;
    public ImageView upArrow, backArrow;
    public RelativeLayout slideView;
    public RelativeLayout setWallpaperButton;
    public RelativeLayout saveButton;
    public RelativeLayout shareButton;
    public PagerFragmentAdapter adapter;

    public TextView categoryName;
    public LikeButton likeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_slider);

        viewPager = findViewById(R.id.viewPagerImageFullSlider);
        upArrow = findViewById(R.id.up_arrow);
        backArrow = findViewById(R.id.back_arrow);
        slideView = findViewById(R.id.slide_view);
        setWallpaperButton = findViewById(R.id.btn_set_as);
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        categoryName = findViewById(R.id.tv_category_name);
        likeButton = findViewById(R.id.like_button);

        // The banner view is created in code and added to the layout's container before AdManager
        // configures it, and an interstitial is requested on every onCreate.
        RelativeLayout adContainer = findViewById(R.id.adView);
        var adView = new AdView(this);
        adContainer.addView(adView);
        AdManager.configureBanner(this, adView);
        AdManager.showInterstitial(this, getApplicationContext());

        adapter = new PagerFragmentAdapter(this);

        // Without a "data" extra, or with a null bundle, images and image stay null and the pager
        // starts at 0. selectedPosition must be a valid index into the category's list, or
        // images.get throws.
        if (getIntent().hasExtra("data")) {
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null) {
                images = CategoryHolder.instance.getImages(bundle.getInt("category"));
                selectedPosition = bundle.getInt("selectedPositionImage");

                // Each model becomes one SliderItem in list order, so pager position n matches
                // images index n, which onPageSelected relies on.
                for (ImageModel imageModel : images) {
                    adapter.items.add(new SliderItem(imageModel));
                }
                image = images.get(selectedPosition);
            }
        }

        viewPager.setAdapter(adapter);
        // The adapter is set first so the requested start page exists in the pager.
        viewPager.setCurrentItem(selectedPosition);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps image in step with the visible page so later saves and the like state use
                // that page's model.
                image = images.get(position);
                bindCategoryAndLike();
            }
        });

        // Turns the arrow from 0 to 180 degrees; animateLayoutIn starts the same rotation again
        // before sliding the panel in.
        rotateArrow(upArrow, true);
        animateLayoutIn();

        // Each ClickListener gets this activity plus a distinct integer: 0 for the up arrow, 1 for
        // back, 2 for set-as, 3 for save and 4 for share.
        upArrow.setOnClickListener(new ClickListener(this, 0));

        likeButton.setOnLikeListener(new LikeListener(this, 2));

        backArrow.setOnClickListener(new ClickListener(this, 1));
        setWallpaperButton.setOnClickListener(new ClickListener(this, 2));
        saveButton.setOnClickListener(new ClickListener(this, 3));
        shareButton.setOnClickListener(new ClickListener(this, 4));

        // Binds the label and like state for the starting image, which needs image to have been
        // set from the bundle above.
        bindCategoryAndLike();
    }

    /**
     * Returns before anything is saved, because ImageLoader fetches the image and passes the
     * result to the target given to into(). A name starting with "http" is loaded as a URL, and
     * any other name is resolved through Utils.storageReference. The last constructor argument is
     * 1 for URL loads and 0 for local ones.
     */
    public final void saveImage() {
        String imageName = image.getImage_name();

        // Nombre sin los parámetros de la URL
        String nombreBase = imageName.contains("?")
                ? imageName.substring(0, imageName.indexOf('?'))
                : imageName;

        // Example: "pic.gif?alt=media" gives the base "pic.gif", so the GIF branch runs even
        // though the full name does not end in ".gif".
        if (nombreBase.endsWith(".gif")) {
            if (imageName.startsWith("http")) {
                // Si es una URL, cargar el GIF directamente desde ella
                ContentValues values = new ContentValues();
                // The display name is "Image_" plus the current time in milliseconds, so repeated
                // saves get distinct names unless two fall in the same millisecond.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + System.currentTimeMillis() + ".gif");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");

                // The RELATIVE_PATH column exists only from API 29 (Q), so on older devices these
                // values carry no subfolder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String appName = getString(R.string.app_name);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + appName);
                }

                ContentResolver contentResolver = getContentResolver();
                // Empty holders for a stream and a URI, passed to ImageSaveTask together with the
                // content values.
                Ref.ObjectRef<OutputStream> streamRef = new Ref.ObjectRef<>();
                Ref.ObjectRef<Uri> uriRef = new Ref.ObjectRef<>();

                ImageLoader.with(this)
                    .asGif()
                    .load(imageName)
                    .into(new ImageSaveTask(
                        uriRef, contentResolver, values, this, streamRef, 1));
            } else {
                // Si no es una URL, cargar a partir del nombre local
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + System.currentTimeMillis() + ".gif");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String appName = getString(R.string.app_name);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + appName);
                }

                ContentResolver contentResolver = getContentResolver();
                Ref.ObjectRef<OutputStream> streamRef = new Ref.ObjectRef<>();
                Ref.ObjectRef<Uri> uriRef = new Ref.ObjectRef<>();

                ImageLoader.with(this)
                    .asGif()
                    .load(Utils.storageReference(this, imageName))
                    .into(new ImageSaveTask(
                        uriRef, contentResolver, values, this, streamRef, 0));
            }
        } else {
            // Para imágenes normales
            if (imageName.startsWith("http")) {
                // Si es una URL, cargar la imagen directamente desde ella
                ContentResolver contentResolver = getContentResolver();
                // Bitmaps get no ContentValues here; only the resolver, this activity and the 1/0
                // source value are passed.
                ImageLoader.with(this)
                    .asBitmap()
                    .load(imageName)
                    .into(new MediaStoreBitmapSaver(contentResolver, this, 1));
            } else {
                // Si no es una URL, cargar a partir del nombre local
                ContentResolver contentResolver = getContentResolver();
                ImageLoader.with(this)
                    .asBitmap()
                    .load(Utils.storageReference(this, imageName))
                    .into(new MediaStoreBitmapSaver(contentResolver, this, 0));
            }
        }
    }

    public final void bindCategoryAndLike() {
        // Requires image and its category to be non-null.
        categoryName.setText(image.getCategory().getCategory_name());

        // The like state is stored per image name. For example, "rose.jpg" reads the boolean key
        // "rose.jpg_boolean", which defaults to false when it was never set. Reading it uses
        // ApplicationManager.instance, so that field must already be assigned.
        String key = image.getImage_name() + "_boolean";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance);
        likeButton.setLiked(sharedPreferences.getBoolean(key, false));
    }

    /**
     * With expanded true the arrow turns from 0 to 180 degrees, and with false from 180 back to 0,
     * about the view's centre over 500 ms. Fill-after on both the set and the rotation keeps the
     * final angle instead of snapping back.
     */
    public static void rotateArrow(ImageView arrowImageView, boolean expanded) {
        AnimationSet animSet = new AnimationSet(true);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setFillAfter(true);
        animSet.setFillEnabled(true);

        final RotateAnimation rotateAnimation = new RotateAnimation(
                expanded ? 0.0f : 180.0f, expanded ? 180.0f : 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        animSet.addAnimation(rotateAnimation);

        animSet.setAnimationListener(new AnimationEndListener());
        arrowImageView.startAnimation(animSet);
    }

    public final void animateLayoutIn() {
        rotateArrow(upArrow, true);

        // Measures with the exact screen width and an unspecified height to get the panel's
        // natural height before it is shown.
        slideView.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = slideView.getMeasuredHeight();

        // Collapses the panel to 1 pixel before it becomes visible, so it does not appear at full
        // height before HeightAnimation runs toward the measured height.
        slideView.getLayoutParams().height = 1;
        slideView.setVisibility(View.VISIBLE);
        Animation heightAnimation = new HeightAnimation(this, targetHeight, 1);
        heightAnimation.setDuration(500);
        slideView.startAnimation(heightAnimation);
    }
}
