// Stand-in for this filter of the GPU image library: no GPU here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
    public void setConvolutionKernel(float[] convolutionKernel) {
    }
}
