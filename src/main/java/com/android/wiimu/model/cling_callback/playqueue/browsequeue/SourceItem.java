/*
 * Serializable record for one music source entry, filled by the queue parsers. Its fields are
 * public and mutable, with defaults of empty strings, page counts of one and string keys of "0".
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue;

import java.io.Serializable;

public class SourceItem implements Serializable{
	public String Name = "";
	public String Source = "";
	public String SearchUrl = "";
	public String PicUrl = "";
	public String Quality = "";
	public String UpdateTime = "";
	public String LastPlayIndex = "";
	public String TrackNumber = "";
	public boolean isRadio = false;
	public boolean hasMedia = true;
	public String SrcParent = "";
	public int CurrentPage = 1;
	public int TotalPages = 1;
	public int toneid = 1;
	public String PresetName = "";
	public String PresetKey = "0";
	public String PressType = "0";

	/**
	 * Resets the given object, which need not be this one, and only the first ten fields;
	 * SrcParent, the page and tone numbers and the preset fields keep their values.
	 */
	public void clear(SourceItem sourceItemBase)
	{
		sourceItemBase.Name = "";
		sourceItemBase.Source = "";
		sourceItemBase.SearchUrl = "";
		sourceItemBase.PicUrl = "";
		sourceItemBase.Quality = "";
		sourceItemBase.UpdateTime = "";
		sourceItemBase.LastPlayIndex = "";
		sourceItemBase.TrackNumber = "";
		sourceItemBase.isRadio = false;
		sourceItemBase.hasMedia = true;
	}
	
	@Override
	public String toString() {
		// Prints eight of the string fields under the label SourceItemBase.
		return "SourceItemBase [Name=" + Name + ", Source=" + Source + ", SearchUrl=" + SearchUrl + ", PicUrl="
				+ PicUrl + ", Quality=" + Quality + ", UpdateTime=" + UpdateTime + ", LastPlayIndex=" + LastPlayIndex
				+ ", TrackNumber=" + TrackNumber + "]";
	}
}
