package com.android.wiimu.model.cling_callback.playqueue.browsequeue.ttpod;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;

/**
 * A TTPod (天天动听) source entry of a speaker's queue; it has the fields of any source entry.
 */
public class SourceItemTtpod extends SourceItem {
}
