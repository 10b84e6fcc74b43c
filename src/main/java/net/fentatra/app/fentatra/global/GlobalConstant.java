/*
 * Holds app-wide integer constants; callers pass CHOOSE_PHOTO to tag a photo-picking request.
 */
package net.fentatra.app.fentatra.global;

public class GlobalConstant {

    /** 从相册选择图片 */
    public static final int CHOOSE_PHOTO = 1;
}
