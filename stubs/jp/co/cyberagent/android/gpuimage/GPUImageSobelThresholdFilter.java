// Stand-in for this filter of the GPU image library: no GPU here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSobelThresholdFilter extends GPUImageFilter {
}
