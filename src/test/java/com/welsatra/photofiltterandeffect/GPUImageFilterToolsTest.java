/*
 * Checks GPUImageFilterTools against fixed tables indexed by FilterType ordinal. Each type must
 * build a filter of the class at its index, and a new instance on every call. filterList must give
 * one entry per type, in order, with its thumbnail drawable and only the first entry selected.
 * Adding or reordering a type means updating both arrays.
 */
package com.welsatra.photofiltterandeffect;

import com.welsatra.photofiltterandeffect.GPUImageFilterTools.FilterList;
import com.welsatra.photofiltterandeffect.GPUImageFilterTools.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.cyberagent.android.gpuimage.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GPUImageFilterToolsTest {

    @Test
    public void everyTypeGetsANewFilterOfItsClass() {
        Class<?>[] expected = {GPUImageFilter.class, GPUImageEmbossFilter.class, GPUImagePosterizeFilter.class,
                GPUImageSobelThresholdFilter.class, GPUImageBulgeDistortionFilter.class,
                GPUImageBulgeNegativeDistortionFilter.class, GPUImageStretchDistortionFilter.class,
                GPUImageSwirlFilter.class, GPUImageCrosshatchFilter.class, GPUImageWeakPixelInclusionFilter.class,
                GPUImageNonMaximumSuppressionFilter.class, GPUImageSobelEdgeDetection.class,
                GPUImageFilterGroup.class, GPUImageColorInvertFilter.class, GPUImagePixelationFilter.class,
                GPUImage3x3ConvolutionFilter.class};
        for (FilterType type : FilterType.values()) {
            GPUImageFilter filter = GPUImageFilterTools.createFilterForType(RuntimeEnvironment.getApplication(), type);
            // Compares exact classes, so a subclass such as the negative bulge filter is told
            // apart from its parent.
            assertEquals(type.name(), expected[type.ordinal()], filter.getClass());
            assertNotSame(filter, GPUImageFilterTools.createFilterForType(RuntimeEnvironment.getApplication(), type));
        }
    }

    @Test
    public void filterListPairsEachTypeWithItsThumbnailFirstSelected() {
        int[] thumbnails = {1, 7, 12, 15, 2, 3, 4, 5, 6, 8, 9, 10, 11, 13, 14, 16};
        int i = 0;
        for (FilterList entry : GPUImageFilterTools.filterList()) {
            assertEquals(i, entry.getFilterNumber());
            assertEquals(FilterType.values()[i], entry.getFilterType());
            // Thumbnails do not follow type order; for example, entry 1 uses effect7. The table
            // therefore pins each pairing by resource name.
            assertEquals("effect" + thumbnails[i], RuntimeEnvironment.getApplication().getResources().getResourceEntryName(entry.getImageResId()));
            assertEquals(i++ == 0, entry.isSelected());
        }
        assertEquals(16, i);
    }
}
