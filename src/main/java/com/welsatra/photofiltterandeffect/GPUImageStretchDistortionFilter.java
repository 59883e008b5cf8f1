/*
 * A fragment shader that magnifies the area around a centre point and blends smoothly back to the
 * unchanged image farther out. onInit looks up the uniform locations once the program exists, and
 * onInitialized then pushes the stored centre, so setCenter called before initialisation is simply
 * replayed. The output size is also turned into a height-to-width ratio whenever it changes.
 */
package com.welsatra.photofiltterandeffect;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Stretches the image around a centre point, magnifying the middle.
 */
public class GPUImageStretchDistortionFilter extends GPUImageFilter {
    /**
     * Each axis is handled on its own. For an offset d from the centre in [-1,1] space, |d| under
     * 0.25 samples at 0.5·d (2× zoom), and |d| of 0.5 or more is left unchanged, e.g. 0.8 gives
     * 0.4+0.4=0.8. Values in between blend through smoothstep, and sign() restores the direction.
     */
    public static final String STRETCH_FRAGMENT_SHADER = "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "void main(){\n" +
            "\thighp vec2 normCoord = 2.0 * textureCoordinate - 1.0;\n" +
            "\thighp vec2 normCenter = 2.0 * center - 1.0;\n" +
            "\tnormCoord -= normCenter;\n" +

            "\tmediump vec2 s = sign(normCoord);\n" +
            "\tnormCoord = abs(normCoord);\n" +
            "\tnormCoord = 0.5 * normCoord + 0.5 * smoothstep(0.25, 0.5, normCoord) * normCoord;\n" +
            "\tnormCoord = s * normCoord;\n" +

            "\tnormCoord += normCenter;\n" +
            "\tmediump vec2 textureCoordinateToUse = normCoord / 2.0 + 0.5;\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );\n" +
            "}\n";

    private PointF mCenter;
    private int mCenterLocation;
    private int mAspectRatioLocation;
    private float mAspectRatio;

    /**
     * The context goes unused; this constructor always centres the effect at the middle of the
     * image (0.5, 0.5).
     */
    public GPUImageStretchDistortionFilter(Context context) {
        this(new PointF(0.5f, 0.5f));
    }

    public GPUImageStretchDistortionFilter(final PointF center) {
        super(NO_FILTER_VERTEX_SHADER, STRETCH_FRAGMENT_SHADER);
        mCenter = center;
    }

    @Override
    public void onInit() {
        super.onInit();
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation  = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The centre uniform location exists only after onInit, so the stored point is sent here
        // rather than in the constructor.
        setCenter(mCenter);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // Ratio is height over width; for example a 1080×1920 output gives 1920/1080 ≈ 1.78.
        setAspectRatio((float) height / width);
        super.onOutputSizeChanged(width, height);
    }

    private void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, aspectRatio);
    }

    public void setCenter(final PointF center) {
        mCenter = center;
        setPoint(mCenterLocation, center);
    }
}
