/*
 * Holds one parsed play queue: the total-queue text, the current list name and the source records
 * found, with lookups that match a record's Name or Source exactly.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue;

import java.util.ArrayList;
import java.util.List;

public class PlayQueue {
	public String totalQueue = "";
	public String currentPlayListName = "";
	public List<SourceItem> items = new ArrayList<SourceItem>();

	public SourceItem getPandoraItem() {
		for (SourceItem item : items) {
			if (item.Name != null && item.Name.equals("Pandora"))
				return item;
		}
		return null;
	}

	/**
	 * Builds a new list on each call, so an unmatched source gives an empty list rather than null.
	 */
	public List<SourceItem> getItemsBySource(String source) {
		List<SourceItem> selectedItems = new ArrayList<SourceItem>();
		for (SourceItem item : items) {
			if (item.Source != null && item.Source.equals(source))
				selectedItems.add(item);
		}
		return selectedItems;
	}


}
