/*
 * Lets the user pick a gallery photo, preview GPU filters on it, then save it or hand it on for
 * sharing. onCreate opens the picker straight away; the picked URI arrives in onActivityResult and
 * is loaded into the GPUImageView, and a cancelled pick closes the screen. Saving runs through
 * GPUImageView.saveToPictures, whose two callbacks read the shareRequested flag set just before.
 * When sharing, the filtered bitmap goes to DisplayActivity through a static field on
 * CameraActivity. One interstitial ad, AdMob or Facebook, is also chosen at random and shown as
 * soon as it loads.
 */
package com.welsatra.photofiltterandeffect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class GalleryActivity extends AppCompatActivity implements GPUImageView.OnPictureSavedListener {

    /**
     * Request code for the gallery picker; 108 is used for the DisplayActivity share screen.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Filter currently applied to the preview, or null before the first switch.
     */
    private GPUImageFilter mFilter;
    private GPUImageView gpuImageView;
    private Toolbar toolbar;
    private ImageView btn_camera_album;
    private ImageView button_share;
    /**
     * Set by saveImage and read later by the save callbacks to decide between a toast and opening
     * the share screen.
     */
    boolean shareRequested;
    private String fileName;
    private ImageView imageViewDownload;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Center the toolbar title and set its font
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            CharSequence title = toolbar.getTitle();
            ArrayList<View> outViews = new ArrayList<View>(1);
            // Finds the toolbar's title TextView by its text; the centring and font change happen
            // only if such a view is found.
            toolbar.findViewsWithText(outViews, title, View.FIND_VIEWS_WITH_TEXT);
            if (!outViews.isEmpty()) {
                TextView tv = (TextView) outViews.get(0);
                tv.setGravity(Gravity.CENTER);
                Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) tv.getLayoutParams();
                // The title view must span the whole toolbar, otherwise centred gravity would
                // centre the text only within its own narrow width.
                layoutParams.width = Toolbar.LayoutParams.MATCH_PARENT;
                toolbar.requestLayout();
                Typeface myTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Muli-Regular.ttf");
                tv.setTypeface(myTypeface);
            }
        }
        gpuImageView = (GPUImageView) findViewById(R.id.gpuImageView);
        btn_camera_album = (ImageView) findViewById(R.id.btn_camera_album);
        button_share = (ImageView) findViewById(R.id.button_share);
        imageViewDownload = (ImageView) findViewById(R.id.imageViewDownload);
        imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(false);
            }
        });
        btn_camera_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(true);
            }
        });
        // The picker opens as soon as the screen is created, so a photo is chosen before any
        // filter is applied.
        selectImage();
        initFilterLayout();
        findViewById(R.id.imageViewCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CameraActivity.class));
                // Finishing here replaces this screen with the camera instead of stacking it.
                finish();
            }
        });

        // Randomly pick between the AdMob and the Facebook interstitial
        String[] value = new String[]{"banner","facebook"};
        // adNetwork is 0 or 1, so exactly one of the two ad loaders runs.
        int adNetwork = new Random().nextInt(value.length);
        Log.e("newactvitiy","newactivityl"+adNetwork);
        // An index of 1 loads the AdMob interstitial and 0 the Facebook one; the strings in value
        // serve only to fix the count at two.
        if(adNetwork==1) {
            firsttimeloadad();
        }
        if(adNetwork==0) {
            facebookads();
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result when picking image from gallery
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    handleImage(uri);
                } else {
                    // Backing out of the picker without a photo closes the screen, since there is
                    // nothing to filter.
                    this.finish();
                }
                break;
            case 108:
                // A RESULT_OK from the share screen closes this screen as well.
                if (resultCode == RESULT_OK) {
                    this.finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void selectImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent,
                REQUEST_PICK_IMAGE);
    }

    private void saveImage(boolean share) {
        shareRequested = share;
        // The current time in milliseconds makes a distinct name for each save, e.g.
        // 1700000000000.jpg, placed in a folder named after the app.
        fileName = System.currentTimeMillis() + ".jpg";
        gpuImageView.saveToPictures(getResources().getString(R.string.app_name), fileName, this);
    }

    private void initFilterLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView mFilterListView = (RecyclerView) findViewById(R.id.filter_listView);
        // Both steps are skipped if the layout has no filter list view.
        if (mFilterListView != null) {
            mFilterListView.setLayoutManager(linearLayoutManager);
        }
        FilterGalleryAdapter mAdapter = new FilterGalleryAdapter(this, GPUImageFilterTools.filterList());
        if (mFilterListView != null) {
            mFilterListView.setAdapter(mAdapter);
        }

    }


    /**
     * A filter is applied if none is set yet, or if the new one is non-null and of a different
     * class. Choosing another instance of the same class leaves the preview unchanged, and null is
     * ignored once a filter exists.
     */
    public void switchFilterTo(final GPUImageFilter filter) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            gpuImageView.setFilter(mFilter);
        }
    }


    private void handleImage(final Uri selectedImage) {
        gpuImageView.setImage(selectedImage);
    }


    @Override
    public void onPictureSaved(Uri uri) {
        if (!shareRequested) {
            Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBitmapFiltered(Bitmap bitmap) {
        if (shareRequested) {
            // The bitmap goes to DisplayActivity through this static field rather than inside the
            // Intent; the file name travels as the picUri extra.
            CameraActivity.mBitmap = bitmap;
            startActivityForResult(new Intent(getApplicationContext(), DisplayActivity.class).putExtra("picUri", fileName), 108);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void firsttimeloadad() {
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        adMobInterstitialAd.setAdUnitId(getResources().getString(R.string.intersial_id));
        // load the interstitial ad and show it once loaded

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd, and onAdLoaded checks isLoaded before showing, so
        // the ad appears the moment it is ready.
        adMobInterstitialAd.setAdListener(new ToastAdListener(getApplicationContext()){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                if(adMobInterstitialAd.isLoaded()){
                    adMobInterstitialAd.show();
                }
            }



            @Override
            public void onAdFailedToLoad(int errorCode){
                // Only the base listener's handling runs, and that ignores the failure, so nothing
                // is shown and nothing is retried.
                super.onAdFailedToLoad(errorCode);


            }


        });
    }


    public void facebookads() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intersial_id));
        // Set listeners for the Interstitial Ad
        AdSettings.addTestDevice("9ac8b64b3779d8c9c6b43985a0d22656");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial as soon as it finishes loading, without waiting for any
                // user action.
                interstitialAd.show();
                // Show the ad when it's done loading.
            }

            @Override
            public void onAdClicked(Ad ad) {

                // Ad clicked callback
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The Facebook interstitial holds this activity; release it with the screen.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
