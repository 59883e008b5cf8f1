/*
 * Shows the bitmap left in CameraActivity's static field. The share button sends, through a
 * chooser, the JPEG found by joining the app's pictures folder and the "picUri" name. The shown
 * image and the shared file are linked only because whoever starts this screen sets both the field
 * and the extra.
 */
package com.welsatra.photofiltterandeffect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows CameraActivity.mBitmap and shares its saved file, named by the "picUri" extra.
 */
public class DisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        ((ImageView) findViewById(R.id.imageView)).setImageBitmap(CameraActivity.mBitmap);
        final String picUri = getIntent().getStringExtra("picUri");
        findViewById(R.id.button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the same folder rule as CameraActivity, so the name alone is enough
                // to find the file.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(folder, picUri)));
                startActivity(Intent.createChooser(share, "Share"));
                // The gallery opened this screen for request 108 and closes itself on RESULT_OK.
                setResult(RESULT_OK);
            }
        });
    }
}
