// Stand-in for ImagePicker (com.lzy.imagepicker), which no registry serves: only the members this project calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image. */
public class ImageItem implements Serializable {
    /** The image file's path (the cropped copy when cropping is on). */
    public String path;
}
