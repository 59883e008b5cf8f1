/*
 * Fires the system camera at a new timestamp-named JPEG in the app's public pictures folder. On a
 * successful result it decodes that file into the static mBitmap and starts DisplayActivity with
 * the file's name as the "picUri" extra. The static field is the hand-off: DisplayActivity reads
 * it in its onCreate, so it must be set before that start. Any result, success or not, finishes
 * this activity.
 */
package com.welsatra.photofiltterandeffect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

/**
 * Takes a photo with the device camera into the app's pictures folder and shows it in
 * DisplayActivity.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 2;
    /**
     * The picture handed to DisplayActivity, which shows it.
     */
    public static Bitmap mBitmap;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        folder.mkdirs();
        // The millisecond timestamp gives each shot its own name. DisplayActivity later rebuilds
        // the full path from this name and the same folder rule.
        photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            mBitmap = BitmapFactory.decodeFile(photoFile.getPath());
            startActivity(new Intent(getApplicationContext(), DisplayActivity.class).putExtra("picUri", photoFile.getName()));
        }
        finish();
    }
}
