package app.model;

import java.io.Serializable;

public class PlayerState implements Serializable
{
	private String currentUri ="";
	private long position;
	private long duration;
	private String volume = "0";
	private int errorCode = 0;
	private String mediaType = "UNKNOWN";
	private String artist = "";
	private String transportState = "STOPPED";
	private int playMode = 1;
	private int maxVolume = 4;
	private String lastUrl ="";
	private int bufferPercent = 0;
	private String metadata = "";

	//信道//
	private int channel = 0;
	//音量水平//
	private int volumeLevel = 0;

	public int getVolumeLevel() {
		return volumeLevel;
	}

	public void setBufferPercent(int bufferPercent) {
		this.bufferPercent = bufferPercent;
	}
	/**
	 * Volumes at or above 100 are stored as 100; negative values pass through unchanged.
	 */
	public void setChannelVolume(int channel,int volume) {
		this.channel = channel;
		if(volume < 100) {
			this.volumeLevel = volume;
		}else{
			this.volumeLevel = 100;
		}
	}

	/**
	 * 更新播放详情
	 * @param newPlayMode 新的播放模式//
	 * @param newVolume 新的音量//
	 * **/
	public synchronized void updatePlayModeAt(int newPlayMode, String newVolume)
	{
		int nvm = Integer.parseInt(newVolume);
		int vm = Integer.parseInt(getVolume());
		//判断音量与上次的差值//
		int vg = Math.abs(vm-nvm);
		// A jump of more than 60000 from the stored volume resets it to "0" before comparing.
		if(vg > 60000)
		{
			setVolume("0");
			vm = Integer.parseInt(getVolume()); 
		
		}
		//如果不相等则为状态改变//
		if(this.playMode != newPlayMode)
		{
			// The mode and volume change only when the mode differs and the new volume is not
			// lower than the old one, or is 0. For example, from volume 30, a request with volume
			// 20 is ignored but 0 or 40 is applied.
			if(nvm >= vm || nvm == 0)
			{
				setVolume(newVolume);
				setPlayMode(newPlayMode); 
			}
		}
		 
	}
	
	/**
	 * @return the duration
	 */
	//获取持续时间//
	public long getDuration() {
		return duration;
	}
	/**
	 * @param duration the duration to set
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}
	/**
	 * @return the volume
	 */
	//获取音量//
	public String getVolume() {
		return volume;
	}
	/**
	 * @param volume the volume to set
	 */
	//设置音量//
	public void setVolume(String volume) {
		this.volume = volume;
	}
	/**
	 * @return the position
	 */
	//定位位置//
	public long getPosition() {
		return position;
	}
	/**
	 * @param position the position to set
	 */
	public void setPosition(long position) {
		this.position = position;
	}
	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the mediaType
	 */
	//播放媒体类型//
	public String getMediaType() {
		return mediaType;
	}
	/**
	 * @param mediaType the mediaType to set
	 */
	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	/**
	 * @return the artist
	 */
	public String getArtist() {
		return artist;
	}
	/**
	 * @param artist the artist to set
	 */
	public void setArtist(String artist) {
		this.artist = artist;
	}
	
	/**
	 * @return the transportState
	 */
	public String getTransportState() {
		return transportState;
	}
	/**
	 * @param transportState the transportState to set
	 */
	public void setTransportState(String transportState) {
		this.transportState = transportState;
	}
	
	/**
	 * @return the currentUri
	 */
	public String getCurrentUri() {
		return currentUri;
	}
	/**
	 * @param currentUri the currentUri to set
	 */
	public void setCurrentUri(String currentUri) {
		this.currentUri = currentUri;
	}
	public int getPlayMode() {
		return playMode;
	}
	public void setPlayMode(int playMode) {
		// Assigning only when different has the same effect as always assigning.
		if(this.playMode != playMode)
		{
			this.playMode = playMode; 
		}
	}
	public int getMaxVolume() {
		return maxVolume;
	}
	public void setMaxVolume(int maxVolume) {
		this.maxVolume = maxVolume;
	}
	public String getLastUrl() {
		return lastUrl;
	}
	public void setLastUrl(String lastUrl) {
		this.lastUrl = lastUrl;
	}
	public int getBufferPercent() {
		return bufferPercent;
	}
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}
	public String getMetadata() {
		return metadata;
	}
}
