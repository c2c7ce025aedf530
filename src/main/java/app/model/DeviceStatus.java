/*
 * Serializable bean holding a device's identity, network, media, retry and signal values, with
 * plain accessors and no logic besides isEnabled. The constructor gives every field declared after
 * the accessors an explicit starting value. The identity strings at the top and the firmware and
 * network fields at the bottom get their values from field initializers, which Java runs before
 * the constructor body. No method validates or copies its input, so callers see exactly what was
 * last stored.
 */
package app.model;

import java.io.Serializable;

public class DeviceStatus implements Serializable
{
    /**
     * These identity strings start empty through their initializers; the constructor does not
     * reassign them.
     */
    private String name = "";
    private String ipAddress = "";
    private String productName = "";
    private String macAddress = "";
    private String uuid = "";
    private String hardwareVersion = "";
    private String softwareVersion = "";
	
	/**
	 * The accessors from here on refer to fields declared further down, which Java permits; each
	 * returns or stores the value directly.
	 */
	public String getSizeInfo() {
		return sizeInfo;
	}
	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
	
	public int getPriority() {
		return priority;
	}
	public void setHeadline(String headline) {
		this.headline = headline;
	}
	public int getDeviceType() {
		return deviceType;
	}
	public void setAlbum(String album) {
		this.album = album;
	}
	
	public String getTimestamp() {
		return timestamp;
	}
	public void setGenre(String genre) {
		this.genre = genre;
	}
	public int getSignal() {
		return signal;
	}
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
	
	public int getCount() {
		return count;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getUuid() {
		return uuid;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public String getTitle() {
		return title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getFormatText() {
		return formatText;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTypeDescription() {
		return typeDescription;
	}
	
	public void setEnableFlag(String enableFlag) {
		this.enableFlag = enableFlag;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
	
	public String getArtist() {
		return artist;
	}
	public String getUserName() {
		return userName;
	}
	public String getArtistName() {
		return artistName;
	}
	
	public String getHeadline() {
		return headline;
	}
	public int getMaxValue() {
		return maxValue;
	}
	public String getAlbum() {
		return album;
	}
	
	public int getMinValue() {
		return minValue;
	}
	public String getGenre() {
		return genre;
	}
	public String getCoverUrl() {
		return coverUrl;
	}
	
	public int getTrackCount() {
		return trackCount;
	}
	public int getPageCount() {
		return pageCount;
	}
	/**
	 * sampleRate and bitRate are boxed Integers. They start at 0, but a setter given null stores
	 * null, and unboxing that result into an int then throws NullPointerException.
	 */
	public Integer getSampleRate() {
		return sampleRate;
	}
	
	public String getProductName() {
		return productName;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getUrl() {
		return url;
	}
	
	/**
	 * state starts at 0 and is stored without any range check.
	 */
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setOnline(boolean online) {
		this.online = online;
	}
	
	public String getName() {
		return name;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setLatency(int latency) {
		this.latency = latency;
	}
	public void setSampleRate(Integer sampleRate) {
		this.sampleRate = sampleRate;
	}
	public void setLyric(String lyric) {
		this.lyric = lyric;
	}
	public String getEnableFlag() {
		return enableFlag;
	}
	public String getLyric() {
		return lyric;
	}
	public void setPingTime(int pingTime) {
		this.pingTime = pingTime;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getStatusText() {
		return statusText;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setMaxRetry(int maxRetry) {
		this.maxRetry = maxRetry;
	}
	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}
	/**
	 * Requires enableFlag to be non-null. The constructor sets "0", so a fresh object reports
	 * false, and only the exact text "1" reports true.
	 */
	public boolean isEnabled() {
		return this.enableFlag.equals("1");
	}
	public int getLatency() {
		return latency;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	/**
	 * Boolean getter named with get rather than is; online starts false.
	 */
	public boolean getOnline() {
		return online;
	}
	public int getPingTime() {
		return pingTime;
	}
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
	public void setPlaylistName(String playlistName) {
		this.playlistName = playlistName;
	}
	public Integer getBitRate() {
		return bitRate;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}
	
	public String getNextUrl() {
		return nextUrl;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}
	public String getExtraInfo() {
		return extraInfo;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getMaxRetry() {
		return maxRetry;
	}
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	public String getPlaylistName() {
		return playlistName;
	}
	public void setSignal(int signal) {
		this.signal = signal;
	}
	
	public void setLocation(String location) {
		this.location = location;
	}
	public String getSourceUrl() {
		return sourceUrl;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}
	public String getHardwareVersion() {
		return hardwareVersion;
	}
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public int getChannel() {
		return channel;
	}
	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}
	public void setLyricUrl(String lyricUrl) {
		this.lyricUrl = lyricUrl;
	}
	public String getDescription() {
		return description;
	}
	
	public void setTrackCount(int trackCount) {
		this.trackCount = trackCount;
	}
	/**
	 * The parameter is called name, but this writes sourceName and leaves the name field alone.
	 */
	public void setSourceName(String name) {
		this.sourceName = name;
	}
	public String getMacAddress() {
		return macAddress;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public String getLocation() {
		return location;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	
	public String getSoftwareVersion() {
		return softwareVersion;
	}
	public void setSizeInfo(String sizeInfo) {
		this.sizeInfo = sizeInfo;
	}
	public String  getIpAddress() {
		return ipAddress;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getLyricUrl() {
		return lyricUrl;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public int getRetryCount() {
		return retryCount;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public void setFormatText(String formatText) {
		this.formatText = formatText;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}
	public int getLevel() {
		return level;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	
	public String getProtocol() {
		return protocol;
	}
	public void setArtist(String artist) {
		this.artist = artist;
	}
	public String getAuthToken() {
		return authToken;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Declared after the methods and without initializers, so until the constructor body runs they
	 * hold Java defaults (0, null, false); the constructor replaces each one.
	 */
	private int deviceType ;
	private String sourceName;
	private String protocol;
	private String groupName;
	private String location;
	private String description;
	private String userName;
	private String extraInfo;
	private String authToken;
	private String sizeInfo;
	private String typeDescription;
	private String enableFlag;
	private String timestamp;
	private String publishTime;
	private int retryCount;
	private int maxRetry;
	private int priority;
	private String headline;
	private String subtitle;
	private String statusText;
	private String title;
	private String artistName;
	private String album;
	private String artist;
	private int count;
	private String genre;
	private String url;
	private String filePath;
	private String lyricUrl;
	private String coverUrl;
	private String playlistName;
	private String lyric;
	private String sourceUrl;
	private String formatText;
	private String nextUrl;
	private int trackCount;
	private int pageCount;
	private Integer sampleRate;
	private Integer bitRate;
	private boolean online;
	private int level;
	private int minValue;
	private int maxValue;
	private int channel;
	private int signal;
	private int pingTime;
	private int latency;
	private int state;
	private int errorCode;


	/**
	 * Assigns every field from the block above in declaration order, so no String there stays null
	 * in a fresh object.
	 */
	public DeviceStatus() {
		this.deviceType = 0;
		this.sourceName = "";
		this.protocol = "";
		this.groupName = "";
		this.location = "";
		this.description = "";
		this.userName = "";
		this.extraInfo = "";
        this.authToken = "";
        this.sizeInfo = "";
        this.typeDescription = "";
        this.enableFlag = "0";
        // timestamp starts as "0.0.0" rather than empty, so a check for an empty string will not
        // treat a fresh object's timestamp as blank.
        this.timestamp = "0.0.0";
        this.publishTime = "";
        // retryCount and maxRetry start at -1, unlike the other counters, which start at 0.
        this.retryCount = -1;
        this.maxRetry = -1;
        this.priority = 0;
        this.headline = "";
        // subtitle, statusText and artistName start as "0", not as empty strings like the other
        // text fields.
        this.subtitle = "0";
        this.statusText = "0";
        this.title = "";
        this.artistName = "0";
        this.album = "";
        this.artist = "";
        this.count = 0;
        this.genre = "";
        this.url = "";
        this.filePath = "";
        this.lyricUrl = "";
        this.coverUrl = "";
        this.playlistName = "";
        this.lyric = "";
        this.sourceUrl = "";
        this.formatText = "";
        this.nextUrl = "";
        this.trackCount = 0;
        this.pageCount = 0;
        // The boxed fields are set to 0, so getSampleRate and getBitRate return a value rather
        // than null on a fresh object.
        sampleRate = 0;
        bitRate = 0;
        this.online = false;
        this.level = 0;
        // minValue, maxValue, signal, pingTime and latency all start at -100, so code that
        // compares them against 0 must allow for that starting value.
        this.minValue = -100;
        this.maxValue = -100;
        this.channel = 0;
        this.signal = -100;
        this.pingTime = -100;
        this.latency = -100;
        this.state = 0;
        this.errorCode = 0;
	}

	// Firmware update and network fields the poller reads and writes.
	private String verUpdateFlag = "0";
	private String updateVersion = "";
	private String currentVersion = "0";
	private String security = "";
	private int internetAccess;

	/**
	 * Stores the flag text with no check on its content.
	 */
	public void setVerUpdateFlag(String verUpdateFlag) {
		this.verUpdateFlag = verUpdateFlag;
	}

	public String getUpdateVersion() {
		return updateVersion;
	}

	/** The UPnP firmware generation as a number, such as "1005". */
	public String getCurrentVersion() {
		return currentVersion;
	}

	public String getSecurity() {
		return security;
	}

	/**
	 * Stores the value as given, replacing the default 0.
	 */
	public void setInternetAccess(int internetAccess) {
		this.internetAccess = internetAccess;
	}
}
