package com.lansano.otpublishers.headless.Internal.Helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansano.otpublishers.headless.UI.extensions.LogoLoadListener;

/** Loads the logos of the SDK's screens. */
public final class InternalHelper {
    private InternalHelper() {
    }

    /**
     * Loads the logo at url into the image view at the given size; a failed load is retried once
     * with the fallback. Without a url the view keeps what it shows.
     */
    public static void setLogoInsideImageView(ImageView imageView, String url, String fallbackUrl,
                                              int width, int height, String navigatedFrom) {
        if (com.lansano.otpublishers.headless.Internal.InternalHelper.isNullOrEmpty(url)) {
            return;
        }
        Glide.with(imageView).load(url).override(width, height)
                .listener(new LogoLoadListener(navigatedFrom, url, fallbackUrl, imageView, width, height))
                .into(imageView);
    }

    /** Loads the logo at url, with no other to fall back to. */
    public static void setLogoInsideImageView(ImageView imageView, String url, int width, int height,
                                              String navigatedFrom) {
        setLogoInsideImageView(imageView, url, url, width, height, navigatedFrom);
    }
}
