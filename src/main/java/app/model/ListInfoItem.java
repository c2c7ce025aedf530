/*
 * Serializable description of one list: its name, source, search URL, counters, group, tag, a
 * start and end range, a path and a remark. All fields start empty or zero except lastPlayIndex,
 * which starts at 1. The two- and three-argument constructors set name and source, and the
 * three-argument one also sets searchUrl; every other field keeps its default.
 */
package app.model;

import java.io.Serializable;

public class ListInfoItem implements Serializable {
	public String name = "";
	public String source = "";
	public String searchUrl = "";
	public int quality = 0;
	public long updateTime = 0;
	public int lastPlayIndex = 1;
	public int trackNumber = 0;
	public String groupName = "";//组名//
	private String tag = "";//分组信息标签标志//
	// 歌曲范围内的范围起点
	public int rangeStart = 0;
	//歌曲范围内的范围的终点//
	public int rangeEnd = 0;
	//歌曲的路径//
	public String path = "";
	//歌单的备注信息//
	public String remark="";
	public ListInfoItem() {
	}

	public ListInfoItem(String name, String source) {
		this.name = name;
		this.source = source;
	}

	public ListInfoItem(String name, String source, String url) {
		this.name = name;
		this.source = source;
		this.searchUrl = url;
	}

	public String getTag() {
		return tag;
	}

	//设置歌曲范围//
	public void setRange(int start, int end) {
		// Stores both ends as given, with no check that start does not exceed end.
		this.rangeStart = start;
		this.rangeEnd = end;
	}
	//设置标签//
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Leaves out tag, rangeStart, rangeEnd, path and remark, so two items that differ only in
	 * those fields print the same.
	 */
	@Override
	public String toString() {
		return "ListInfoItem [Name=" + name + ", Source=" + source
				+ ", SearchUrl=" + searchUrl + ", Quality=" + quality
				+ ", UpdateTime=" + updateTime + ", LastPlayIndex="
				+ lastPlayIndex + ", TrackNumber=" + trackNumber
				+ ", GroupName=" + groupName + "]";
	}
}
