/*
 * Runs CameraActivity and DisplayActivity under Robolectric with no real camera. The test reads
 * the output file from the capture intent, writes a picture there itself and feeds the activity a
 * result. It checks the success path to DisplayActivity, that a cancelled capture just finishes,
 * and that DisplayActivity shows the static bitmap and shares the matching file Uri. Paths come
 * from GalleryActivityTest's helpers, so both tests use one pictures folder.
 */
package com.welsatra.photofiltterandeffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraAndDisplayTest {

    @Before
    public void hostWithoutMediaScanner() {
        // Robolectric has no media provider, which Android asks to turn a camera's file Uri into a
        // media Uri for apps that target an SDK below 30.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
    }

    @Test
    public void cameraPhotoOpensDisplay() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(camera);
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Reads the path back from the Uri because the file name holds a timestamp the test cannot
        // predict.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(GalleryActivityTest.appPictures(), photo.getParentFile());
        // A picture 13 pixels wide, so the width check below proves mBitmap was decoded from this
        // very file.
        GalleryActivityTest.writePicture(photo, 13);

        // Null data is enough, because the activity reads the file it named and not the result
        // intent.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent display = shadow.getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(photo.getName(), display.getStringExtra("picUri"));
        assertEquals(13, CameraActivity.mBitmap.getWidth());
        // The activity finishes in the same result callback that started DisplayActivity.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void cancelledCameraCloses() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(camera);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void displayShowsAndSharesTheFile() {
        // Set before the build because DisplayActivity reads the static field in onCreate.
        CameraActivity.mBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        Intent start = new Intent().putExtra("picUri", "17.jpg");
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, start).setup().get();
        ImageView image = (ImageView) display.findViewById(R.id.imageView);
        assertSame(CameraActivity.mBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

        display.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(GalleryActivityTest.appPictures(), "17.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Activity.RESULT_OK, shadowOf(display).getResultCode());
    }
}
