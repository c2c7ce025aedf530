/*
 * Serializable record of one media item's metadata, with public fields that callers may read
 * directly alongside the accessors. Instances start empty and are filled by setters, by fromItem
 * from a DIDL item, by updateFromTrack from a MusicTrack, or by copyFrom from another instance.
 * Strings default to empty and duration to 1, so any field none of these paths touches keeps that
 * value.
 */
package app.model;

import com.zentalia.core.nas.DIDLContentScanner;

import java.io.Serializable;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.MusicTrack;

public class AlbumInfo implements Serializable {

	public String title = "";
	public String album = "";
	public String creator = "";
	public String artist = "";
	public String albumArtUri = "";
	public String playUri = "";
	/**
	 * Defaults to 1 rather than 0; fromItem sets no duration, so items built there keep 1.
	 */
	public long duration = 1;
	public int sortOrderValue = 0;
	// 所属的媒体源
	public String sourceType = "";
	public int sortOrder = 0;
	public int rating = 0;
	public int pageIndex = 0;
	public String lyricText = "";

	public long songId = 0;
	public long singerId = 0;
	public String format = "";
	public String size = "";
	public String typeDescription = "";
	public int type = 0;
	public long albumId = 0;
	public String publishTime = "";
	public String coverArtPath = "";
	public int position = 0;
	public String subtitle = "";
	public String remark="";
	public String extraInfo="";

	public AlbumInfo() {
	}

	public String getAlbum() {
		return album;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * fm must be non-null. Copies the main metadata fields; sortOrderValue, pageIndex, lyricText,
	 * position, subtitle, remark and extraInfo are not copied and keep this object's values.
	 */
	public void copyFrom(AlbumInfo fm) {
		title = fm.title;
		album = fm.album;
		creator = fm.creator;
		artist = fm.artist;
		albumArtUri = fm.albumArtUri;
		playUri = fm.playUri;
		duration = fm.duration;
		sourceType = fm.sourceType;

		sortOrder = fm.sortOrder;
		rating = fm.rating;

		publishTime = fm.publishTime;
		songId = fm.songId;
		singerId = fm.singerId;
		format = fm.format;
		size = fm.size;
		typeDescription = fm.typeDescription;
		type = fm.type;
		albumId = fm.albumId;
		coverArtPath = fm.coverArtPath;
	}

	/**
	 * Runs copyFrom first, so the given sourceType replaces the one just copied.
	 */
	public void copyFromWithSourceType(AlbumInfo fm, String sourceType) {
		copyFrom(fm);
		this.sourceType = sourceType;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	/**
	 * Returns null for a null item. A null creator becomes "Unknown" and is reused as artist;
	 * album and duration keep their defaults.
	 */
	public static AlbumInfo fromItem(Item it) {
		if (it == null)
			return null;

		AlbumInfo rt = new AlbumInfo();
		rt.title = it.getTitle();
		rt.creator = it.getCreator();
		rt.creator = rt.creator == null ? "Unknown" : rt.creator;
		rt.artist = rt.creator;

		// first resource with a non-blank value
		String uri = null;
		for (Res r : it.getResources()) {
			String value = r.getValue();
			if (value != null && value.trim().length() != 0) {
				uri = value;
				break;
			}
		}

		// With no usable resource, a fixed placeholder URL is stored, so playUri is not null after
		// this method.
		rt.playUri = uri == null ? "http://www.unknown.com/unknown.mp3" : uri;
		rt.albumArtUri = DIDLContentScanner.getAlbumArtURI(it);

		return rt;
	}

	/**
	 * Calls updateFromTrack first, then sets sourceType even when the track is null and nothing
	 * else changed.
	 */
	public void updateFromTrackWithSource(MusicTrack e, String sourceType) {
		updateFromTrack(e);
		this.sourceType = sourceType;
	}

	/**
	 * A null track leaves the object untouched. Every read from the track happens before any field
	 * is written, so an exception while reading is printed and leaves all fields as they were.
	 */
	public void updateFromTrack(MusicTrack e) {
		if (e == null)
			return;

		try {
			String title = e.getTitle();
			String creator = e.getCreator();
			String album = e.getAlbum();
			String artist = "";
			PersonWithRole[] artists = e.getArtists();
			if (null != artists && artists.length > 0) {
				// Joins artist names with ";" and no trailing separator: names A and B give "A;B";
				// with no artists the result stays empty.
				for (int i = 0; i < artists.length; i++)
					artist += (i == artists.length - 1) ? artists[i].getName()
							: artists[i].getName() + ";";
			}

			String albumarturi = "";
			// Takes the first property whose descriptor name equals albumarturi in any letter
			// case; without one the value stays empty.
			for (DIDLObject.Property item : e.getProperties()) {
				if (item.getDescriptorName().toLowerCase()
						.equals("albumarturi")) {
					albumarturi = item.getValue().toString();
					break;
				}
			}

			// title, creator and album change only when the track supplies a non-null value.
			if (title != null && !title.equals(this.title)) {
				this.title = title;
			}
			if (creator != null && !creator.equals(this.creator)) {
				this.creator = creator;
			}
			if (album != null && !album.equals(this.album)) {
				this.album = album;
			}
			// artist and albumarturi cannot be null here, so an empty result still overwrites the
			// stored value; for example, a track with no artists clears artist.
			if (artist != null && !artist.equals(this.artist)) {
				this.artist = artist;
			}
			if (albumarturi != null && !albumarturi.equals(this.albumArtUri)) {
				this.albumArtUri = albumarturi;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public String getAlbumArtUri() {
		return albumArtUri;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setAlbumArtUri(String albumArtURI) {
		this.albumArtUri = albumArtURI;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public int getRating() {
		return rating;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreator() {
		return creator;
	}

	public void setPlayUri(String playUri) {
		this.playUri = playUri;
	}

	public long getDuration() {
		return duration;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlayUri() {
		return playUri;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Omits rating, sortOrder, coverArtPath and the other extra fields.
	 */
	@Override
	public String toString() {
		return "AlbumInfo [title=" + title + ", album=" + album + ", creator="
				+ creator + ", artist=" + artist + ", albumArtURI="
				+ albumArtUri + ", playUri=" + playUri + ", duration="
				+ duration + ", sourceType=" + sourceType + ", song_id="
				+ songId + ", Singer_ID=" + singerId + ", Format=" + format
				+ ", Size=" + size + ", publish_time=" + publishTime
				+ ", Type_Description=" + typeDescription + ", type=" + type
				+ ", album_id=" + albumId + "]";
	}

	/**
	 * Delegates to Object, so two instances are equal only when they are the same object, even if
	 * every field matches.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

}
