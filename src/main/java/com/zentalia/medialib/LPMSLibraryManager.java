/*
 * Reads the device's MediaStore external audio table and turns its rows into LPMSLibraryPlayItem
 * results for songs, albums, artists, folder song lists and album art. Each public search method
 * normalizes an LPPlayHeader, starts a new thread, runs one private query method and passes an
 * LPPlayMusicList to the listener's success callback on that worker thread. The per-track queries
 * also register every accepted track in the shared ContentTree, both under the root container and
 * by its "audio-item-<_ID>" key with its file path. Play and image URLs point at this device's
 * IPv4 address and MediaServer.port. One instance is created lazily, and creating it registers an
 * LPMSLibraryProtocol with LPMDPKitManager.
 */
package com.zentalia.medialib;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import com.zentalia.lpmdpkit.LPMDPKitManager;
import com.zentalia.lpmdpkit.LPPlaySourceType;
import com.zentalia.lpmdpkit.bean.LPAccount;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.bean.LPPlayMusicList;
import com.zentalia.medialib.server.MediaServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.WriteStatus;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.MusicTrack;
import org.teleal.common.util.MimeType;

/**
 * 本地音乐数据处理类
 */
public class LPMSLibraryManager {

    /**
     * Single shared instance; it holds the Application used for every ContentResolver query and IP
     * lookup.
     */
    private static LPMSLibraryManager instance;
    private Application application;

    /**
     * Only the first call's Application is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static LPMSLibraryManager getInstance(Application context) {
        if (null == instance) {
            synchronized (LPMSLibraryManager.class) {
                if (null == instance) {
                    instance = new LPMSLibraryManager(context);
                }
            }
        }
        return instance;
    }

    private LPMSLibraryManager(Application context) {
        application = context;

        // Runs inside the constructor, so the protocol is added only when the singleton is first
        // built.
        LPMDPKitManager.getInstance().addStreamServiceProtocol(new LPMSLibraryProtocol());
    }

    /**
     * Builds a fresh account on each call, with source, user id and user name all set to the same
     * LP_LOCALMUSIC constant.
     */
    public LPAccount getAccount() {
        LPAccount lpAccount = new LPAccount();
        lpAccount.setSource(LPPlaySourceType.LP_LOCALMUSIC);
        lpAccount.setUserId(LPPlaySourceType.LP_LOCALMUSIC);
        lpAccount.setUserName(LPPlaySourceType.LP_LOCALMUSIC);
        return lpAccount;
    }

    /**
     * Counts rows whose MIME subtype passes isSupportedSubType, e.g. "audio/mpeg" gives "mpeg" and
     * is counted, while a null MIME type leaves subType "" and is not. Unlike searchAudios, it
     * does not check duration, size or isSupportedMimeType and does not fall back to the file
     * extension. If an exception is thrown, the count reached so far is returned.
     */
    public int getCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            String[] columns = new String[]{AudioColumns._ID,
                    MediaColumns.MIME_TYPE};

            cursor = application.getApplicationContext().getContentResolver().query(
                    Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mimeType = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(MediaColumns.MIME_TYPE));

                    // Stays "" when the MIME type is null or has no slash, and "" never passes
                    // isSupportedSubType.
                    String subType = "";
                    if (mimeType != null && mimeType.contains("/")) {
                        try {
                            subType = mimeType.substring(mimeType.indexOf('/') + 1);
                        } catch (Exception e) {

                        }
                    }

                    if (isSupportedSubType(subType)) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            // The cursor is closed on every path, including after a caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Runs one MediaStore query shaped by msi and returns one item per accepted row, or one per
     * album or artist when grouping. Results live in a HashMap keyed by "audio-item-<_ID>", so the
     * descending _ID order of the query is not kept in the returned collection. A null msi gives
     * an empty collection.
     */
    private Collection<LPMSLibraryPlayItem> searchAudios(MusicSplitPageItem msi) {
        HashMap<String, LPMSLibraryPlayItem> m_audioMap = new HashMap<String, LPMSLibraryPlayItem>();
        if (msi == null) {
            return m_audioMap.values();
        }
        // Build the tree
        ContentNode rootNode = ContentTree.getRootNode();

        // Audio container
        Container audioContainer = new Container("2", "0", "Audios",
                "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        audioContainer.setRestricted(true); // Should be restricted...
        audioContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);

        String[] cursor_cols;
        // Stays null for LP_GENRE or when the search key is not to be used, which makes the query
        // return every audio row.
        String selectionString = null;
        cursor_cols = new String[]{AudioColumns._ID, MediaColumns.TITLE,
                MediaColumns.DATA, AudioColumns.ARTIST, MediaColumns.MIME_TYPE,
                MediaColumns.SIZE, AudioColumns.DURATION,
                AudioColumns.ALBUM, AudioColumns.ALBUM_ID,
                AudioColumns.TRACK, AudioColumns.ARTIST_ID};

        // Album and artist keys are matched as exact quoted literals; for LP_SONGS the key is
        // placed inside an IN list, so it must be a comma-separated list of _ID values such as
        // "12,15".
        if (msi.classify == ELocSearchType.LP_ALBUM) {
            if (msi.shouldExecuteSearchKey)
                selectionString = "album= '" + msi.searchKey + "' ";

        } else if (msi.classify == ELocSearchType.LP_ARTIST) {
            if (msi.shouldExecuteSearchKey)
                selectionString = "artist= '" + msi.searchKey + "' ";

        } else if (msi.classify == ELocSearchType.LP_SONGS) {
            if (msi.shouldExecuteSearchKey)
                selectionString = AudioColumns._ID + " IN (" + msi.searchKey
                        + ")";

        }

        Cursor cursor = null;
        try {
            // Newest rows by _ID come first, so the first accepted row of an album or artist is
            // the one with the highest _ID.
            String sortOrder = AudioColumns._ID + " desc";
            cursor = application.getContentResolver().query(
                    Audio.Media.EXTERNAL_CONTENT_URI, cursor_cols,
                    selectionString, null, sortOrder);
            if (cursor == null) {
                return m_audioMap.values();
            }
            while (cursor.moveToNext()) {
                int artistId = cursor
                        .getInt(cursor
                                .getColumnIndex(AudioColumns.ARTIST_ID));
                String id = "audio-item-"
                        + cursor.getInt(cursor.getColumnIndex(AudioColumns._ID));
                String name = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaColumns.TITLE));
                String album = cursor.getString(cursor
                        .getColumnIndexOrThrow(AudioColumns.ALBUM));
                String artist = cursor.getString(cursor
                        .getColumnIndexOrThrow(AudioColumns.ARTIST));
                String filePath = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaColumns.DATA));


                // Without a search key, an album row is skipped when an accepted item already has
                // the same album name, leaving one item per album. Stored names are "" instead of
                // null, so rows with a null album never match each other and are each kept.
                if (msi.classify == ELocSearchType.LP_ALBUM) {
                    if (!msi.shouldExecuteSearchKey) {
                        boolean isHave = false;
                        Set<String> keySet = m_audioMap.keySet();
                        Iterator<String> it = keySet.iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            LPMSLibraryPlayItem item = m_audioMap.get(key);
                            if (TextUtils.equals(item.getAlbumName(), album)) {
                                isHave = true;
                                break;
                            }
                        }
                        if (isHave) {
                            continue;
                        }
                    }

                } else if (msi.classify == ELocSearchType.LP_ARTIST) {
                    // Without a search key, rows collapse to one item per artist, and each later
                    // row by that artist adds one to the first item's song count. The count is
                    // raised before the duration and MIME checks below, so those later rows are
                    // counted even if they would fail them.
                    if (!msi.shouldExecuteSearchKey) {
                        boolean isHave = false;
                        Set<String> keySet = m_audioMap.keySet();
                        Iterator<String> it = keySet.iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            LPMSLibraryPlayItem item = m_audioMap.get(key);
                            if (TextUtils.equals(item.getTrackArtist(), artist)) {
                                isHave = true;
                                item.setSongCount(item.getSongCount() + 1);
                                break;
                            }
                        }
                        if (isHave) {
                            continue;
                        }
                    }

                }

                String mimeType = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaColumns.MIME_TYPE));
                long size = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaColumns.SIZE));
                long duration = cursor.getLong(cursor
                        .getColumnIndexOrThrow(AudioColumns.DURATION));
                String album_id = cursor.getString(cursor
                        .getColumnIndexOrThrow(AudioColumns.ALBUM_ID));

                String track = cursor.getString(cursor
                        .getColumnIndexOrThrow(AudioColumns.TRACK));


                // Rows with no duration or size are dropped before any node or item is created.
                if (duration <= 0 || size <= 0) {
                    continue;
                }

                // Splits e.g. "audio/mpeg" into type "audio" and subType "mpeg"; a null MIME type
                // leaves type null and subType "".
                String type = mimeType;
                String subType = "";
                if (mimeType != null && mimeType.contains("/")) {
                    type = mimeType.substring(0, mimeType.indexOf("/"));
                    try {
                        subType = mimeType.substring(mimeType.indexOf('/') + 1);
                    } catch (Exception e) {

                    }
                }
                // When the stored MIME type is missing or not audio, the file extension decides:
                // "/sdcard/a.flac" gives suffix ".flac" and mimeType "audio/.flac", which then
                // passes the check below. The type and subType used for the Res were taken before
                // this fallback and are not updated.
                if (mimeType == null || !mimeType.contains("audio")) {
                    int pos = filePath.lastIndexOf(".");
                    if (pos > -1) {
                        String suffix = filePath.substring(pos);
                        if (isSupportedSubType(suffix)) {
                            mimeType = "audio/" + suffix;
                        }
                    }
                }
                if (!isSupportedMimeType(mimeType)) {
                    continue;
                }

                Res res = new Res(new MimeType(type, subType), size, "http://" + "#IP_Param#" + id);
                // Formats milliseconds as unpadded h:m:s, e.g. 3725000 gives 3725000/3600000 = 1,
                // (3725000%3600000)/60000 = 2 and (3725000%60000)/1000 = 5, so "1:2:5".
                res.setDuration(duration / (1000 * 60 * 60) + ":" + duration % (1000 * 60 * 60) / (1000 * 60) + ":" + duration % (1000 * 60) / 1000);

                // Parent id "2" is the same id given to the audio container built above.
                MusicTrack musicTrack = new MusicTrack(id, "2", name, artist,
                        album, new PersonWithRole(artist, "Performer"),
                        res);
                // Each accepted row is appended to the shared content tree root and registered by
                // id; a track already in the root container is not added again.
                addTrackToRoot(rootNode.getContainer(), musicTrack);

                ContentTree.addNode(id,
                        new ContentNode(id, musicTrack, filePath));

                LPMSLibraryPlayItem item = new LPMSLibraryPlayItem();
                item.setAlbumName(album == null ? "" : album);
                item.setTrackImage("");
                item.setTrackArtist(artist == null ? "" : artist);
                item.setTrackUrl("http://"
                        + FinalDataUtil.makeIPV4IP(application) + ":"
                        + MediaServer.port + "/" + id);
                item.setLocal_id(id);
                item.setTrackName(name == null ? "" : name);
                item.setTrackDuration((int) duration);
                item.setArtistId("" + artistId);
                item.setAlbumId(album_id);
                // A missing, blank or "0" track number becomes "2147483647", the value of
                // Integer.MAX_VALUE.
                if (track == null || track.trim().length() == 0 || track.trim().equals("0") || track.trim().equals("")) {
                    track = "2147483647";
                }
                item.setTrack(track);
                item.setTrackId(id);
                item.setSongCount(1);
                // Genre is looked up only for LP_GENRE; the prefix is stripped back to the numeric
                // _ID, e.g. "audio-item-42" gives 42, with one extra query per accepted row.
                if (msi.classify == ELocSearchType.LP_GENRE) {
                    String genreId = id.replaceAll("audio-item-", "");
                    //根据歌曲id获取风格
                    String genreName = getGenreName(Integer.parseInt(genreId));
                    item.setGenreName(genreName);
                }
                // Put under the row's own id, so when grouping, the map key is the id of the first
                // accepted row of that album or artist.
                m_audioMap.put(id, item);

            }
        } catch (Exception e) {
            // Any exception ends the scan; items gathered before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return m_audioMap.values();
    }

    /**
     * Fills defaults into the caller's header object in place (page below 1 becomes 1, perPage
     * below 1 becomes 50) and runs a keyed searchAudios on a new thread. The key must not be null,
     * because replace is called on it inside the thread.
     */
    private void searchSongsByKey(
            LPPlayHeader header,
            final String key, final ELocSearchType classify,
            final LPSearchMediaResultListener listener) {

        if (header == null)
            header = new LPPlayHeader();

        if (header.getCurrentPage() < 1)
            header.setCurrentPage(1);
        else
            header.setCurrentPage(header.getCurrentPage());

        if (header.getPerPage() < 1)
            header.setPerPage(50);
        else
            header.setPerPage(header.getPerPage());

        header.setMediaType("SONGLIST-LOCAL");
        header.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);
        final LPPlayHeader transPlayHeader = header;
        // Each call starts its own thread, so success runs off the caller's thread. There is no
        // failure callback: errors inside searchAudios are caught and give a partial or empty
        // list.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Doubling single quotes keeps the key inside the quoted SQL literal built in
                // searchAudios, e.g. "Rock'n" becomes "Rock''n".
                MusicSplitPageItem msi = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage(), classify, key.replace("'", "''"), true);
                Collection<LPMSLibraryPlayItem> result = searchAudios(msi);
                if (listener != null) {
                    List<LPMSLibraryPlayItem> list = new ArrayList<>();
                    list.addAll(result);
                    LPPlayMusicList resultModel = new LPPlayMusicList();
                    resultModel.setHeader(transPlayHeader);
                    resultModel.setList(list);
                    listener.success(resultModel);
                }
            }
        }).start();

    }

    /**
     * Same flow as searchSongsByKey but without a key, so searchAudios adds no key to its
     * selection. Here perPage is kept as given, even zero or negative, instead of defaulting to
     * 50.
     */
    private void search(
            LPPlayHeader header, final ELocSearchType classify,
            final LPSearchMediaResultListener listener) {

        if (header == null)
            header = new LPPlayHeader();

        if (header.getCurrentPage() < 1)
            header.setCurrentPage(1);
        else
            header.setCurrentPage(header.getCurrentPage());

        header.setPerPage(header.getPerPage());
        header.setMediaType("SONGLIST-LOCAL");
        header.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);
        final LPPlayHeader transPlayHeader = header;
        new Thread(new Runnable() {

            @Override
            public void run() {
                MusicSplitPageItem msi = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage(), classify);
                Collection<LPMSLibraryPlayItem> result = searchAudios(msi);
                if (listener != null) {
                    List<LPMSLibraryPlayItem> list = new ArrayList<>();
                    list.addAll(result);
                    LPPlayMusicList resultModel = new LPPlayMusicList();
                    resultModel.setHeader(transPlayHeader);
                    resultModel.setList(list);
                    listener.success(resultModel);
                }
            }
        }).start();

    }

    /**
     * Songs whose artist column equals the given name exactly.
     */
    public void searchArtistSongs(final String artist,
                                  LPPlayHeader header, final LPSearchMediaResultListener listener) {
        searchSongsByKey(header, artist, ELocSearchType.LP_ARTIST, listener);
    }

    /**
     * Songs whose album column equals the given name exactly.
     */
    public void searchAlbumSongs(final String album,
                                 LPPlayHeader header, final LPSearchMediaResultListener listener) {
        searchSongsByKey(header, album, ELocSearchType.LP_ALBUM, listener);
    }

    /**
     * Unkeyed LP_SONGS search, one item per accepted track.
     */
    public void searchSongs(LPPlayHeader header, final LPSearchMediaResultListener listener) {
        search(header, ELocSearchType.LP_SONGS, listener);
    }

    /**
     * Unkeyed album search; searchAudios collapses rows by album name when the key is not applied.
     */
    public void searchAlbums(LPPlayHeader header, final LPSearchMediaResultListener listener) {
        search(header, ELocSearchType.LP_ALBUM, listener);
    }

    /**
     * Unkeyed artist search; searchAudios collapses rows by artist and counts songs when the key
     * is not applied.
     */
    public void searchArtists(LPPlayHeader header, final LPSearchMediaResultListener listener) {
        search(header, ELocSearchType.LP_ARTIST, listener);
    }

    /**
     * Groups audio rows by parent directory into one item per folder, keyed by the id of the
     * folder's first row in ascending _ID order. Unlike the per-track searches, this does not
     * check duration or size, and it adds nothing to the ContentTree.
     */
    private Collection<LPMSLibraryPlayItem> searchSonglists(MusicSplitPageItem msi) {
        HashMap<String, LPMSLibraryPlayItem> m_audioMap = new HashMap<String, LPMSLibraryPlayItem>();
        // Audio container
        Container audioContainer = new Container("2", "0", "Audios",
                "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        audioContainer.setRestricted(true); // Should be restricted...
        audioContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);

        String[] cursor_cols;

        // Only id, path and MIME type are needed, since items here describe folders rather than
        // tracks.
        cursor_cols = new String[]{AudioColumns._ID, MediaColumns.DATA, MediaColumns.MIME_TYPE};
        Cursor cursor = null;
        int page = msi.page;
        int pageSize = msi.pageSize;
        try {
            String sortOrder = "  " + AudioColumns._ID + " ";
            cursor = application.getContentResolver().query(
                    Audio.Media.EXTERNAL_CONTENT_URI, cursor_cols,
                    null, null, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int idInt = cursor.getInt(cursor.getColumnIndex(AudioColumns._ID));
                    String id = "audio-item-" + idInt;
                    String filePath = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaColumns.DATA));

                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.MIME_TYPE));
                    // Same extension fallback as in searchAudios, so a file with an unhelpful MIME
                    // type can still be accepted from a suffix such as ".mp3".
                    if (mimeType == null || !mimeType.contains("audio")) {
                        int pos = filePath.lastIndexOf(".");
                        if (pos > -1) {
                            String suffix = filePath.substring(pos);
                            if (isSupportedSubType(suffix)) {
                                mimeType = "audio/" + suffix;
                            }
                        }
                    }
                    if (!isSupportedMimeType(mimeType)) {
                        continue;
                    }
                    LPMSLibraryPlayItem item = new LPMSLibraryPlayItem();
                    item.setFileId(idInt);
                    // The full parent path is the grouping key; getFolderName keeps only its last
                    // part for display.
                    item.setSonglist(getFileDir(filePath));
                    item.setFolderName(getFolderName(filePath));
                    item.setLocal_id(id);

                    // Each row copies the current items into a list and scans it for the same
                    // folder path, so work grows with rows times folders.
                    boolean match = false;
                    List<LPMSLibraryPlayItem> allLists = new ArrayList<LPMSLibraryPlayItem>();
                    allLists.addAll(m_audioMap.values());
                    for (int i = 0; i < allLists.size(); i++) {
                        LPMSLibraryPlayItem audioItem = allLists.get(i);
                        if (audioItem.getSonglist().equals(item.getSonglist())) {
                            match = true;
                            audioItem.setSongCount(audioItem.getSongCount() + 1);
                            break;
                        }

                    }

                    // The first row of a folder adds one to the new item's starting count; each
                    // later row in that folder adds one to the stored item.
                    if (!match) {
                        item.setSongCount(item.getSongCount() + 1);
                        m_audioMap.put(id, item);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return m_audioMap.values();
    }

    /**
     * Normalizes the header like searchSongsByKey, then runs searchSonglists on a new thread and
     * reports through success.
     */
    public void searchSonglists(LPPlayHeader header, final LPSearchMediaResultListener listener) {

        if (header == null)
            header = new LPPlayHeader();

        if (header.getCurrentPage() < 1)
            header.setCurrentPage(1);
        else
            header.setCurrentPage(header.getCurrentPage());

        if (header.getPerPage() < 1)
            header.setPerPage(50);
        else
            header.setPerPage(header.getPerPage());

        header.setMediaType("SONGLIST-LOCAL");
        header.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);
        final LPPlayHeader transPlayHeader = header;
        new Thread(new Runnable() {

            @Override
            public void run() {
                MusicSplitPageItem msi = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage());
                Collection<LPMSLibraryPlayItem> result = searchSonglists(msi);
                if (listener != null) {
                    LPPlayMusicList resultModel = new LPPlayMusicList();
                    resultModel.setHeader(transPlayHeader);
                    List<LPMSLibraryPlayItem> list = new ArrayList<>();
                    list.addAll(result);
                    resultModel.setList(list);
                    listener.success(resultModel);
                }
            }
        }).start();

    }


    /**
     * Scans all audio rows in ascending _ID order and keeps those whose parent directory equals
     * msi.searchKey exactly, so files in subfolders are excluded. The folder is matched in Java,
     * not in the SQL selection, and msi.searchKey must not be null.
     */
    private Collection<LPMSLibraryPlayItem> searchSongsBySonglist(MusicSplitPageItem msi) {
        HashMap<String, LPMSLibraryPlayItem> m_audioMap = new HashMap<String, LPMSLibraryPlayItem>();
        if (msi == null) {
            return m_audioMap.values();
        }
        // Build the tree
        ContentNode rootNode = ContentTree.getRootNode();

        // Audio container
        Container audioContainer = new Container("2", "0", "Audios",
                "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        audioContainer.setRestricted(true); // Should be restricted...
        audioContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);

        String[] cursor_cols;

        cursor_cols = new String[]{AudioColumns._ID, MediaColumns.TITLE,
                MediaColumns.DATA, AudioColumns.ARTIST, MediaColumns.MIME_TYPE,
                MediaColumns.SIZE, AudioColumns.DURATION,
                AudioColumns.ALBUM, AudioColumns.ALBUM_ID,
                AudioColumns.TRACK, AudioColumns.ARTIST_ID};

        Cursor cursor = null;
        int page = msi.page;
        int pageSize = msi.pageSize;

        try {
            String sortOrder = " " + AudioColumns._ID + " ";
            cursor = application.getContentResolver().query(
                    Audio.Media.EXTERNAL_CONTENT_URI, cursor_cols,
                    null, null, sortOrder);
            if (cursor == null) {
                return m_audioMap.values();
            }
            while (cursor.moveToNext()) {
                int artistId = cursor.getInt(cursor.getColumnIndex(AudioColumns.ARTIST_ID));
                int idInt = cursor.getInt(cursor.getColumnIndex(AudioColumns._ID));
                String id = "audio-item-" + idInt;

                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.TITLE));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ARTIST));
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DATA));

                String dir = getFileDir(filePath);
                // e.g. key "/storage/emulated/0/Music" matches ".../Music/a.mp3" but not
                // ".../Music/Live/b.mp3".
                if (!msi.searchKey.equals(dir)) {
                    continue;
                }
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.MIME_TYPE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumns.SIZE));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.DURATION));
                String album_id = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM_ID));

                String track = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.TRACK));

                // Same duration, size and MIME rules as searchAudios, so a folder's song list can
                // be shorter than the count from searchSonglists.
                if (duration <= 0 || size <= 0) {
                    continue;
                }

                String type = mimeType;
                String subType = "";
                if (mimeType != null && mimeType.contains("/")) {
                    type = mimeType.substring(0, mimeType.indexOf("/"));
                    try {
                        subType = mimeType.substring(mimeType.indexOf('/') + 1);
                    } catch (Exception e) {

                    }
                }
                if (mimeType == null || !mimeType.contains("audio")) {
                    int pos = filePath.lastIndexOf(".");
                    if (pos > -1) {
                        String suffix = filePath.substring(pos);
                        if (isSupportedSubType(suffix)) {
                            mimeType = "audio/" + suffix;
                        }
                    }
                }
                if (!isSupportedMimeType(mimeType)) {
                    continue;
                }

                Res res = new Res(new MimeType(type, subType), size, "http://" + "#IP_Param#" + id);
                res.setDuration(duration / (1000 * 60 * 60) + ":" + duration % (1000 * 60 * 60) / (1000 * 60) + ":" + duration % (1000 * 60) / 1000);

                MusicTrack musicTrack = new MusicTrack(id, "2", name, artist,
                        album, new PersonWithRole(artist, "Performer"),
                        res);
                // Registers the track in the shared tree just as searchAudios does, so either
                // search makes the track servable by id.
                addTrackToRoot(rootNode.getContainer(), musicTrack);

                ContentTree.addNode(id, new ContentNode(id, musicTrack, filePath));

                LPMSLibraryPlayItem item = new LPMSLibraryPlayItem();
                item.setAlbumName(album == null ? "" : album);
                item.setTrackImage("");
                item.setTrackArtist(artist == null ? "" : artist);
                item.setTrackUrl("http://"
                        + FinalDataUtil.makeIPV4IP(application) + ":"
                        + MediaServer.port + "/" + id);
                item.setLocal_id(id);
                item.setTrackName(name == null ? "" : name);
                item.setTrackDuration((int) duration);
                item.setArtistId("" + artistId);
                item.setAlbumId(album_id);

                item.setTrackId(id);
                item.setFileId(idInt);
                item.setSonglist(getFileDir(filePath));
                item.setFolderName(getFolderName(filePath));
                item.setFilePath(filePath);
                // Path parts under external storage, e.g. ["Music", "Live"] for a folder in
                // Music/Live.
                item.setCurrDirArr(getCurrDir(getFileDir(filePath)));

                // Same Integer.MAX_VALUE replacement for a missing or zero track number as in
                // searchAudios.
                if (track == null || track.trim().length() == 0 || track.trim().equals("0") || track.trim().equals(""))
                    track = "2147483647";
                item.setTrack(track);
                m_audioMap.put(id, item);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return m_audioMap.values();
    }

    /**
     * The folder path is passed as given, without quote escaping, because searchSongsBySonglist
     * compares it in Java rather than in SQL.
     */
    public void searchSonglistSongs(final String songlist, LPPlayHeader header, final LPSearchMediaResultListener listener) {

        if (header == null)
            header = new LPPlayHeader();

        if (header.getCurrentPage() < 1)
            header.setCurrentPage(1);
        else
            header.setCurrentPage(header.getCurrentPage());

        if (header.getPerPage() < 1)
            header.setPerPage(50);
        else
            header.setPerPage(header.getPerPage());

        header.setMediaType("SONGLIST-LOCAL");
        header.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);
        final LPPlayHeader transPlayHeader = header;
        new Thread(new Runnable() {

            @Override
            public void run() {
                MusicSplitPageItem msi = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage(), ELocSearchType.LP_SONGS, songlist, true);
                Collection<LPMSLibraryPlayItem> result = searchSongsBySonglist(msi);
                if (listener != null) {
                    List<LPMSLibraryPlayItem> list = new ArrayList<>();
                    list.addAll(result);
                    LPPlayMusicList resultModel = new LPPlayMusicList();
                    resultModel.setHeader(transPlayHeader);
                    resultModel.setList(list);
                    listener.success(resultModel);
                }
            }
        }).start();

    }

    /**
     * Finds the album art for an item and returns it as an http URL on this device's media server,
     * or "" when there is no item, no track name or no art. The passed item is changed: its album
     * id and track image are overwritten.
     */
    public String getAlbumArt(LPMSLibraryPlayItem playItem) {
        String image = "";

        if(playItem == null){
            return image;
        }

        // Returns null when the track name is empty; otherwise the same item, now holding the
        // local art path in its track image.
        playItem = getImageFromLocal(playItem);
        if(playItem == null)
            return image;
        if (!TextUtils.isEmpty(playItem.getTrackImage())) {
            // When FileUtils has no file for this art path it is saved first, so the path from
            // getSDFilePath can be served.
            FileUtils fileUtils = FileUtils.getInstance(application.getApplicationContext());
            File fileRet = fileUtils.getFile(playItem.getTrackImage());
            if (fileRet == null) {
                fileUtils.saveFile(playItem.getTrackImage());
            }
            String path = fileUtils.getSDFilePath(playItem.getTrackImage());
            // Replaces the local path with a URL built from the device IPv4 address and
            // MediaServer.port.
            playItem.setTrackImage(getLocalIPUrl(FinalDataUtil.makeIPV4IP(application), path));
        }

        image = playItem.getTrackImage() == null ? "" : playItem.getTrackImage();

        return image;
    }

    /**
     * Looks up the album id by title and duration, then reads the album's art path; a lookup error
     * is printed and the item is still returned with whatever was set before it.
     */
    private LPMSLibraryPlayItem getImageFromLocal(LPMSLibraryPlayItem p) {
        if (p == null || TextUtils.isEmpty(p.getTrackName())) {
            return null;
        }
        try {
            // Gives 0 when no row matches; that 0 is stored as the album id and used in the art
            // query.
            long albumID = getAlbumIDByAlbum(p);
            p.setAlbumId("" + albumID);
            String album_cover = getAlbumArt(albumID);
            p.setTrackImage(album_cover);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Finds the album of the first row, in TITLE_KEY order, whose title and duration equal the
     * item's, and returns 0 when no row matches. Both values are bound as selection arguments,
     * with the duration turned into a string first.
     */
    private long getAlbumIDByAlbum(LPMSLibraryPlayItem playItem) {
        String[] colums_audio = {AudioColumns.ALBUM_ID};
        String selection = AudioColumns.TITLE + "=? and "
                + AudioColumns.DURATION + "=?";
        String[] selectionArgs = {playItem.getTrackName(),
                String.valueOf(playItem.getTrackDuration())};
        Cursor cursor_audio_all = application.getApplicationContext().getContentResolver()
                .query(Audio.Media.EXTERNAL_CONTENT_URI, colums_audio, selection,
                        selectionArgs, AudioColumns.TITLE_KEY);
        long id_album = 0;

        if (null != cursor_audio_all) {

            if (cursor_audio_all.getCount() > 0
                    && cursor_audio_all.getColumnCount() > 0) {
                cursor_audio_all.moveToFirst();
                // The single projected column is ALBUM_ID, read as a string and parsed as a long.
                id_album = Long
                        .parseLong(cursor_audio_all.getString(0));
            }
            cursor_audio_all.close();
        }
        return id_album;
    }

    /**
     * Reads the ALBUM_ART column of the album row found by appending the id to the albums content
     * URI. Returns "" when the cursor is null or empty, and whatever getString yields for the
     * first row otherwise.
     */
    private String getAlbumArt(long Album_Id) {
        String album_art = "";
        String mUriAlbums = "content://media/external/audio/albums";
        String[] projection_trackId = new String[]{Audio.AlbumColumns.ALBUM_ART};
        Cursor cursor = application.getApplicationContext().getContentResolver().query(
                Uri.parse(mUriAlbums + "/" + Long.toString(Album_Id)),
                projection_trackId, null, null, null);
        if (null != cursor) {

            if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
                cursor.moveToNext();
                album_art = cursor.getString(0);
            }
            cursor.close();
        }
        return album_art;
    }

    private String getLocalIPUrl(String ip, String iconurl) {
        if (TextUtils.isEmpty(iconurl)) {
            return "";
        }
        StringBuffer buff = new StringBuffer();
        buff.append("");

        if (!iconurl.startsWith("http://")) {
            buff.append("http://");
            buff.append(ip + ":" + MediaServer.port);
            buff.append(iconurl);
        }

        return buff.toString();
    }

    /**
     * Locks the root container because several search threads can add tracks at once; an id
     * already present is skipped, and the child count rises only when a track is really added.
     */
    private void addTrackToRoot(Container root, MusicTrack musicTrack) {
        synchronized (root) {
            for (Item existing : root.getItems()) {
                if (TextUtils.equals(existing.getId(), musicTrack.getId())) {
                    return;
                }
            }
            root.addItem(musicTrack);
            root.setChildCount(root.getChildCount() + 1);
        }
    }

    /**
     * 获取歌曲风格
     */
    private String getGenreName(int songId) {
        // Returns the name of the first genre row for the song, or "unknown" when there is none,
        // the name is blank, or the lookup throws, a null name included.
        String name = "unknown";
        Cursor cursor = null;
        try {
            Uri genres = MediaStore.Audio.Genres.getContentUriForAudioId("external", songId);
            String[] genres_PROJECTION = {MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME};
            cursor = application.getContentResolver().query(genres, genres_PROJECTION, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String genre = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME));
                if (!TextUtils.isEmpty(genre.trim()))
                    name = genre;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * 根据地址获取相应的文件夹
     */
    private String getFileDir(String path) {
        // Returns the part before the last slash, e.g. "/sdcard/Music/a.mp3" gives
        // "/sdcard/Music"; a path with no slash, or one whose only slash comes first as in
        // "/a.mp3", gives "".
        if (path == null || path.length() <= 0)
            return "";
        int curr = path.lastIndexOf("/");
        if (curr == -1)
            return "";
        String result = path.substring(0, curr);
        if (result == null || result.length() <= 0)
            return "";
        return result;
    }

    /**
     * 获取歌单名字
     */
    private String getFolderName(String path) {
        // Returns the last part of the parent directory, e.g. "/sdcard/Music/a.mp3" gives "Music";
        // "Music/a.mp3" gives "" because the parent "Music" has no slash.
        if (path == null || path.length() <= 0)
            return "";
        int curr = path.lastIndexOf("/");
        if (curr == -1)
            return "";
        String result = path.substring(0, curr);
        if (result == null || result.length() <= 0)
            return "";

        curr = result.lastIndexOf("/");
        if (curr == -1)
            return "";

        result = result.substring(curr + 1);
        if (result == null || result.length() <= 0)
            return "";

        return result;
    }

    /**
     * 1. 祛除根目录的路径
     * 2. 返回一个数组。是层级目录，从根目录开始
     */
    private static String[] getCurrDir(String path) {
        // Removes every occurrence of the external storage root plus a separator and splits the
        // rest on "/", e.g. root "/storage/emulated/0" and path "/storage/emulated/0/Music/Live"
        // give ["Music", "Live"]. A path outside the root keeps its leading slash, so the first
        // element is "". Null, empty, or exactly the root gives null.
        String[] currDir = null;
        if (path != null && path.length() > 0) {

            String root = Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + File.separator;

            if (path.contains(root)) {
                path = path.replace(root, "");

            }

            if (!TextUtils.isEmpty(path)) {
                currDir = path.split("/");
            }

        }

        return currDir;
    }

    /**
     * Case-insensitive substring test, so it accepts a MIME subtype such as "mpeg" or "x-ms-wma"
     * and a file suffix such as ".MP3" alike; null gives false.
     */
    private boolean isSupportedSubType(String subtype) {
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("aac") || subtype.contains("m4a")
                    || subtype.contains("mp3") || subtype.contains("flac")
                    || subtype.contains("ape") || subtype.contains("wma")
                    || subtype.contains("mpeg") || subtype.contains("mp4")
                    || subtype.contains("ogg") || subtype.contains("wav")
                    || subtype.contains("monkeys")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires "audio" in the lowercased type and then rejects the listed families, e.g.
     * "audio/midi" fails on "mid" and "audio/x-aiff" on "aiff", while "audio/.flac" from the
     * extension fallback passes; null gives false.
     */
    private boolean isSupportedMimeType(String mimeType) {
        if (mimeType != null) {
            mimeType = mimeType.toLowerCase();
            if (!mimeType.contains("audio")
                    || (mimeType.contains("mid") || mimeType.contains("basic")
                    || mimeType.contains("aiff")
                    || mimeType.contains("real")
                    || mimeType.contains("scpls")
                    || mimeType.contains("musicnet") || mimeType.contains("liquid"))) {
                return false;
            }
            return true;
        }
        return false;
    }
}
