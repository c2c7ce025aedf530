/*
 * Source record that also carries a list of AlbumInfo entries, starting empty.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue;

import java.util.ArrayList;
import java.util.List;

import app.model.AlbumInfo;

public class SourceItemList extends SourceItem {
	public List<AlbumInfo> items = new ArrayList<AlbumInfo>();
}
