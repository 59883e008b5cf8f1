// Stand-in for the GPU image library's view: no GPU here, so the picture is shown and saved as it is,
// unfiltered; the filter is only kept.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageView extends ImageView {
    private GPUImageFilter mFilter;
    private Bitmap mBitmap;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            mBitmap = BitmapFactory.decodeStream(in);
            setImageBitmap(mBitmap);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + uri, e);
        }
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    /**
     * Writes and calls back at once on the caller's thread, unlike the library, which saves in a
     * background task.
     */
    public void saveToPictures(String folderName, String fileName, OnPictureSavedListener listener) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        File file = new File(folder, fileName);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        listener.onBitmapFiltered(mBitmap);
        listener.onPictureSaved(Uri.fromFile(file));
    }

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);

        void onBitmapFiltered(Bitmap bitmap);
    }
}
