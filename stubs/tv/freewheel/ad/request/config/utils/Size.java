// Stand-in for the FreeWheel SDK's Size (the SDK is not served): a width and a height in pixels.
package tv.freewheel.ad.request.config.utils;

import java.io.Serializable;

public class Size implements Serializable {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
