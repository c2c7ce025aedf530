/*
 * A plain mutable holder of public fields with no behaviour.
 */
package playqueue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A speaker's play queue: how many lists it holds, the name of the list now playing and the
 * lists by name.
 */
public class PlayQueue {
    public int totalQueue = 0;
    public String currentListName = "";
    /**
     * A LinkedHashMap keeps the lists in insertion order. Putting a name that is already present
     * replaces that entry in its old position.
     */
    public Map<String, PlayListInfo> lists = new LinkedHashMap<>();
}
