/*
 * Drives GalleryActivity under Robolectric with the stub ad SDKs and the stub GPUImageView. Every
 * test starts from the same setup. The launcher intent must resolve to GalleryActivity, which
 * opens an image picker on start, and the setup answers that picker with an 11-pixel-wide PNG from
 * the cache folder. The tests cover the title and shown picture, the single interstitial, the
 * filter strip, saving, sharing and the camera button. CameraAndDisplayTest also uses the static
 * helpers.
 */
package com.welsatra.photofiltterandeffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private GalleryActivity activity;
    private ShadowActivity shadow;
    private GPUImageView view;

    /**
     * Writes a PNG at the given width and a height of 7, creating parent folders. Callers tell
     * pictures apart by width.
     */
    static File writePicture(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The folder the activities build from the app name; the title check below expects the same
     * text.
     */
    static File appPictures() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Filter and Effect");
    }

    @Before
    public void startAndPick() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent proves GalleryActivity is the manifest's entry point, not
        // merely that the class can start.
        assertEquals(GalleryActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);
        activity = Robolectric.buildActivity(GalleryActivity.class, launch).setup().get();
        shadow = shadowOf(activity);
        view = (GPUImageView) activity.findViewById(R.id.gpuImageView);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());
        File picture = writePicture(new File(activity.getCacheDir(), "in.png"), 11);
        // Answering the picker here means each test begins with the picture already loaded.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void startShowsTitleAndPickedPictureAndCancelCloses() {
        assertEquals("Photo Filter and Effect", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Width 11 ties the shown bitmap to the picture written in setup.
        assertEquals(11, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.btn_camera_album).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneInterstitialIsShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Counts log lines from either ad stub, since both log this prefix under the tag
            // "Ads".
            shown += item.msg.startsWith("Interstitial shown: ") ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void stripTapSetsThatFilterAndMovesTheMark() {
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.filter_listView);
        assertEquals(16, strip.getAdapter().getItemCount());
        assertTrue(marked(strip, 0));

        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Drains the main looper so any work posted during the tap has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        GPUImageFilter posterize = view.getFilter();
        assertTrue(posterize instanceof GPUImagePosterizeFilter);
        assertTrue(marked(strip, 2));
        assertFalse(marked(strip, 0));

        // The adapter passes a freshly made filter on every tap, so keeping the same object means
        // switchFilterTo ignores a repeat of the current type.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertSame(posterize, view.getFilter());
    }

    private static boolean marked(RecyclerView strip, int position) {
        // A selected row has an opaque colour and an unselected one is transparent, so alpha tells
        // them apart.
        return ((ColorDrawable) strip.findViewHolderForAdapterPosition(position).itemView.getBackground()).getAlpha() != 0;
    }

    @Test
    public void saveWritesJpegAndToasts() throws Exception {
        activity.findViewById(R.id.imageViewDownload).performClick();
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = appPictures().listFiles();
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFFD8 is the JPEG start-of-image marker, read as two bytes in big-endian order.
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }
    }

    @Test
    public void shareSavesAndOpensDisplayThenClosesOnOk() {
        // Cleared first so the width check proves the share click set it.
        CameraActivity.mBitmap = null;
        activity.findViewById(R.id.button_share).performClick();
        ShadowActivity.IntentForResult display = shadow.getNextStartedActivityForResult();
        // 108 is the request that DisplayActivity's RESULT_OK answers.
        assertEquals(108, display.requestCode);
        assertEquals(DisplayActivity.class.getName(), display.intent.getComponent().getClassName());
        assertTrue(new File(appPictures(), display.intent.getStringExtra("picUri")).isFile());
        assertEquals(11, CameraActivity.mBitmap.getWidth());
        // The gallery stays open until that result arrives.
        assertFalse(activity.isFinishing());
        shadow.receiveResult(display.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraButtonOpensCameraAndCloses() {
        activity.findViewById(R.id.imageViewCamera).performClick();
        assertEquals(CameraActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
