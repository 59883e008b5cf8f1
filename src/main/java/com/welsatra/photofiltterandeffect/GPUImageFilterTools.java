/*
 * Builds the catalogue of selectable image filters and turns a chosen entry into a configured
 * GPUImage filter object. filterList walks the FilterType constants in declaration order, pairs
 * each with a thumbnail by position and marks only the first as selected. createFilterForType maps
 * one constant to a new filter instance, and some cases also set it up, such as fixing a
 * convolution kernel or chaining three filters. The enum order and the thumbnail array must stay
 * in step, because the list index doubles as the filter number.
 */
package com.welsatra.photofiltterandeffect;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelThresholdFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWeakPixelInclusionFilter;

public class GPUImageFilterTools {

    /**
     * Returns one FilterList per FilterType, in enum order, so index i, filterNumber i and ordinal
     * i always refer to the same filter.
     */
    public static ArrayList<FilterList> filterList() {
        int i = 0;
        ArrayList<FilterList> lstFilter = new ArrayList<FilterList>();
        // Thumbnails matched to FilterType by position: entry 0 belongs to ORIGINAL, entry 1 to
        // EMBOSS, and so on. There are 16 entries for 16 constants, and a new constant without a
        // new entry here throws ArrayIndexOutOfBoundsException.
        int imgRes[] = {R.mipmap.effect1, R.mipmap.effect7, R.mipmap.effect12, R.mipmap.effect15, R.mipmap.effect2, R.mipmap.effect3, R.mipmap.effect4, R.mipmap.effect5,
                R.mipmap.effect6, R.mipmap.effect8, R.mipmap.effect9, R.mipmap.effect10, R.mipmap.effect11, R.mipmap.effect13, R.mipmap.effect14, R.mipmap.effect16};

        for (FilterType type : FilterType.values()) {
            // Only the first entry (ORIGINAL) starts selected, so the list opens with the
            // unfiltered image highlighted.
            if (i == 0) {
                lstFilter.add(i, new FilterList(i, type, true, imgRes[i]));
            } else {
                lstFilter.add(i, new FilterList(i, type, false, imgRes[i]));
            }
            i++;
        }
        return lstFilter;
    }

    /**
     * Returns a fresh filter on each call, so callers never share GL state between uses. Context
     * is needed only by the two distortion filters built in this package. A null type throws
     * NullPointerException at the switch.
     */
    public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
        switch (type) {
            case INVERT:
                return new GPUImageColorInvertFilter();
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case SWIRL:
                return new GPUImageSwirlFilter();
            case BULGE_DISTORTION:
                return new GPUImageBulgeDistortionFilter();
            case BULGE_NEGATIVE_DISTORTION:
                return new GPUImageBulgeNegativeDistortionFilter(context);
            case STRETCH_DISTORTION:
                return new GPUImageStretchDistortionFilter(context);
            case SOBEL_EDGE_DETECTION:
                return new GPUImageSobelEdgeDetection();
            case IMAGE_SOBEL_THRESHOLD:
                return new GPUImageSobelThresholdFilter();
            case THREE_X_THREE_CONVOLUTION:
                GPUImage3x3ConvolutionFilter convolutionFilter = new GPUImage3x3ConvolutionFilter();
                // Horizontal Sobel kernel: it weighs the right column against the left, so a flat
                // patch sums to 0 and a left-to-right brightness step gives a strong response,
                // which outlines vertical edges.
                convolutionFilter.setConvolutionKernel(new float[]{
                        -1.0f, 0.0f, 1.0f,
                        -2.0f, 0.0f, 2.0f,
                        -1.0f, 0.0f, 1.0f
                });
                return convolutionFilter;
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case GPU_IMAGE_CROSSHATCH_FILTER:
                return new GPUImageCrosshatchFilter();
            case GPU_IMAGE_WEAK_PIXEL_INCLUSION_FILTER:
                return new GPUImageWeakPixelInclusionFilter();
            case GPU_IMAGE_NON_MAXIMUM_SUPPRESSION_FILTER:
                return new GPUImageNonMaximumSuppressionFilter();
            case FILTER_GROUP:
                // The group runs its filters in list order: contrast first, then directional Sobel
                // edges, then grayscale on the edge output.
                List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());
                return new GPUImageFilterGroup(filters);
            case ORIGINAL:
                return new GPUImageFilter();
            // Every constant has a case above, so this is reached only if a new FilterType is
            // added without a matching case.
            default:
                throw new IllegalStateException("No filter of that type!");
        }

    }

    /**
     * One row of the filter picker: its position, the filter it stands for, whether it is
     * highlighted, and its thumbnail resource.
     */
    public static class FilterList
    {
        private int filterNumber;
        private FilterType filterType;
        private boolean selected;
        private int imageResId;

        public FilterList(int filterNumber, FilterType filterType, boolean selected, int imageResId) {
            this.filterNumber = filterNumber;
            this.filterType = filterType;
            this.selected = selected;
            this.imageResId = imageResId;
        }

        public int getImageResId() {
            return imageResId;
        }

        public void setImageResId(int imageResId) {
            this.imageResId = imageResId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getFilterNumber() {
            return filterNumber;
        }

        public void setFilterNumber(int filterNumber) {
            this.filterNumber = filterNumber;
        }

        public FilterType getFilterType() {
            return filterType;
        }

        public void setFilterType(FilterType filterType) {
            this.filterType = filterType;
        }
    }

    /**
     * Declaration order is significant: filterList numbers entries by it and pairs them with the
     * thumbnail array in the same order.
     */
    public enum FilterType implements Serializable
    {
        ORIGINAL,
        EMBOSS,
        POSTERIZE,
        IMAGE_SOBEL_THRESHOLD,
        BULGE_DISTORTION,
        BULGE_NEGATIVE_DISTORTION,
        STRETCH_DISTORTION,
        SWIRL,
        GPU_IMAGE_CROSSHATCH_FILTER,
        GPU_IMAGE_WEAK_PIXEL_INCLUSION_FILTER,
        GPU_IMAGE_NON_MAXIMUM_SUPPRESSION_FILTER,
        SOBEL_EDGE_DETECTION,
        FILTER_GROUP,
        INVERT,
        PIXELATION,
        THREE_X_THREE_CONVOLUTION,
    }
}
