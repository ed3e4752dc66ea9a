/*
 * Callback set for one image load, covering start, float progress, the loaded ImageSource, two
 * display stages, and an error message.
 */
package com.prinonor.core.imageLoader.callback;

import com.davemorrissey.labs.subscaleview.ImageSource;

public interface OnLoadImageInterface {
    void onError(String str);

    void onImageShowing();

    void onImageShown();

    void onLoaded(ImageSource imageSource);

    void onProgress(float f);

    void onStart();
}
