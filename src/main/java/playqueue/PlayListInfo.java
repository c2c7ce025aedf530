/*
 * A plain mutable holder of public fields with no behaviour. Every field starts as an empty string
 * or zero, so none is null unless a caller assigns null.
 */
package playqueue;

/**
 * One play list of a speaker's play queue, as the queue XML describes it: its name, the source it
 * comes from, the search URL it was made from, quality, last update, the index last played and
 * the number of tracks.
 */
public class PlayListInfo {
    public String name = "";
    public String source = "";
    public String searchUrl = "";
    public int quality = 0;
    public long updateTime = 0;
    public int lastPlayIndex = 0;
    public int trackNumber = 0;
}
