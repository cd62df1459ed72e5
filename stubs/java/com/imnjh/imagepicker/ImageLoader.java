package com.imnjh.imagepicker;

/**
 * Stand-in for the image picker's thumbnail loader (not served by any registry). The stand-in
 * picker shows no grid of thumbnails, so it asks nothing of the loader the app configures.
 */
public interface ImageLoader {
}
