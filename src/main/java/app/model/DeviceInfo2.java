/*
 * Serializable holder for one device's name, model, firmware, subnet mask and version strings,
 * plus a DeviceStatus and a PlayerState. Each instance creates both nested objects with their
 * defaults, so getStatus and getPlayerState return non-null until a setter replaces them. The
 * setters store the given reference itself, so the caller's later changes to it show here.
 */
package app.model;

import java.io.Serializable;

public class DeviceInfo2 implements Serializable{
	private String deviceName ="";
	private String model = "";
	private String firmware = "unkown";
	private String subnetMask = "mask";
	private String version = "0.0";

	private DeviceStatus status = new DeviceStatus();
	private PlayerState playerState = new PlayerState();

	public DeviceStatus getStatus() {
		return status;
	}
	public void setPlayerState(PlayerState playerState) {
		this.playerState = playerState;
	}
		
	public void setStatus(DeviceStatus status) {
		this.status = status;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public PlayerState getPlayerState() {
		return playerState;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}
	public String getModel() {
		return model;
	}

	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public String getSubnetMask() {
		return subnetMask;
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public String getFirmware() {
		return firmware;
	}

	public void setVersion(String version) {
}

	public String getDeviceName() {
		return deviceName;
	}
	public String getVersion() {
		return version;
	}

	
}
