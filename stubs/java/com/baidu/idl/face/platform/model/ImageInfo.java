package com.baidu.idl.face.platform.model;

/**
 * Stand-in for the Baidu face SDK's captured image (not served by any registry); the plain
 * stand-in captures none.
 */
public class ImageInfo {
}
