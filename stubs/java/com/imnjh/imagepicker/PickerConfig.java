package com.imnjh.imagepicker;

/**
 * Stand-in for the image picker's global configuration (not served by any registry). The plain
 * stand-in picker uses the system's picker, which needs none of it.
 */
public class PickerConfig {
}
