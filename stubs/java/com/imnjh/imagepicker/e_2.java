package com.imnjh.imagepicker;

import java.util.ArrayList;

/**
 * Stand-in for the image picker's picking screen under its minified name e_2, as an interceptor
 * sees it: Q hands the chosen files back as the result.
 */
public interface e_2 {
    void Q(ArrayList<String> imageFiles, boolean original, int resultCode);
}
