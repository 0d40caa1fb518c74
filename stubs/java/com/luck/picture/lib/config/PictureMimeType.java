// Stand-in for PictureSelector (com.luck.picture.lib), the device's photo/video gallery: the kind
// of media a gallery is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Open the gallery on images only. */
    public static int ofImage() {
        return 1;
    }
}
