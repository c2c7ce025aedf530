/*
 * Preset queue entry: the base source fields plus a volume string.
 */
package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;

/**
 * A preset entry of a speaker's queue list (the name, key, source and press type of the base
 * entry) with the volume the preset plays at.
 */
public class PresetItem extends SourceItem {
    /**
     * Kept as text; empty until filled.
     */
    public String volume = "";
}
