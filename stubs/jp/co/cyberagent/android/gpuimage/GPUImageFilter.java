// Stand-in for the GPU image library's base filter: no GL here, so the GL-time members do nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageFilter {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main(){\n" +
            "\tgl_Position = position;\n" +
            "\ttextureCoordinate = inputTextureCoordinate.xy;\n" +
            "}\n";

    public GPUImageFilter() {
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
    }

    public void onInit() {
    }

    public void onInitialized() {
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    /**
     * Always 0 here, unlike the library, where it returns the GL program made at init.
     */
    public int getProgram() {
        return 0;
    }

    protected void setFloat(int location, float floatValue) {
    }

    protected void setPoint(int location, PointF point) {
    }
}
