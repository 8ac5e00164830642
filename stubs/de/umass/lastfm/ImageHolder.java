/*
 * Stand-in for de.umass.lastfm.ImageHolder of lastfm-java 0.1.2, which lets no
 * caller set an image. It keeps what the served package's classes use of it (the
 * imageUrls map and loadImages) and adds setImageURL, which the album page uses
 * to give an album's tracks the album's cover.
 */
package de.umass.lastfm;

import de.umass.xml.DomElement;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class ImageHolder {
    protected Map<ImageSize, String> imageUrls = new HashMap<>();

    public String getImageURL(ImageSize size) {
        return imageUrls.get(size);
    }

    public void setImageURL(ImageSize size, String url) {
        imageUrls.put(size, url);
    }

    /** Reads Last.fm's {@code <image size="...">url</image>} children; sizes it doesn't know are skipped. */
    protected static void loadImages(ImageHolder holder, DomElement element) {
        for (DomElement image : element.getChildren("image")) {
            String size = image.getAttribute("size");
            for (ImageSize known : ImageSize.values()) {
                if (known.name().equals(size.toUpperCase(Locale.ENGLISH))) {
                    holder.imageUrls.put(known, image.getText());
                }
            }
        }
    }
}
