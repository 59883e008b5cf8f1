// Stand-in for this filter of the GPU image library: no GPU here.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    public GPUImageBulgeDistortionFilter() {
    }

    public GPUImageBulgeDistortionFilter(float radius, float scale, PointF center) {
    }
}
