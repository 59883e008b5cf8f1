package com.welsatra.photofiltterandeffect;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;

/**
 * The bulge distortion with a negative scale: it pinches the image towards the centre.
 */
public class GPUImageBulgeNegativeDistortionFilter extends GPUImageBulgeDistortionFilter {

    /**
     * The context is not used; the pinch is centred on the middle of the image.
     */
    public GPUImageBulgeNegativeDistortionFilter(Context context) {
        super(0.25f, -0.5f, new PointF(0.5f, 0.5f));
    }
}
