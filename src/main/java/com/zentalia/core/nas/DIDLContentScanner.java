/*
 * Each public check runs one keyword test with its own word list: the container's upnp:class, plus
 * its title when the class is absent or plain, is lowercased and searched for any listed word. A
 * folder can match more than one kind, and a null container matches none.
 */
package com.zentalia.core.nas;

import java.util.Locale;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.container.Container;

/**
 * Tells what kind of media a media-server folder holds, from its upnp:class (for example
 * "object.container.album.musicAlbum" or "object.container.album.photoAlbum") and, for the plain
 * "object.container" folders servers use at the top, from its title ("Music", "Pictures", ...).
 */
public class DIDLContentScanner {

    private static final String[] AUDIO = {"music", "audio", "song", "artist"};
    private static final String[] IMAGE = {"photo", "picture", "image"};
    private static final String[] VIDEO = {"video", "movie"};

    public static boolean isAudio(Container container) {
        return matches(container, AUDIO);
    }

    public static boolean isImage(Container container) {
        return matches(container, IMAGE);
    }

    public static boolean isVedio(Container container) {
        return matches(container, VIDEO);
    }

    private static boolean matches(Container container, String[] words) {
        if (container == null) {
            return false;
        }
        DIDLObject.Class clazz = container.getClazz();
        String clazzValue = clazz == null ? "" : clazz.getValue();
        // A null class counts as plain, so the title alone decides.
        boolean plain = clazz == null || "object.container".equals(clazzValue);
        // Example: class "object.container.album.musicAlbum" contains "music" and is audio; a
        // plain container titled "Movies" becomes "object.container movies" and matches "movie".
        // Locale.ROOT keeps the lowering the same under every phone locale.
        String text = (clazzValue + " "
                + (!plain || container.getTitle() == null ? "" : container.getTitle())).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
