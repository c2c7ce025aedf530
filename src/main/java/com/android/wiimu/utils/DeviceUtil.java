/*
 * Classifies cling UPnP devices as media servers or renderers, and builds DeviceInfo2 and
 * DeviceStatus objects from a device's identity or from JSON the device reports. Each parser
 * starts from a fresh object, copies only the keys that are present and catches every error, so
 * bad input yields a partly filled or empty object rather than an exception. Parsing stops at the
 * first failure, and fields set before it stay set. parseDeviceStatusJson often stores a key
 * through a setter whose name does not match it, so the key-to-setter pairs in that method are
 * what define where each value lives.
 */
package com.android.wiimu.utils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.model.DeviceInfo2;
import app.model.DeviceStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceIdentity;

public class DeviceUtil {
	
	public static boolean isMediaServer(Device paraDevice) {

		if(paraDevice == null) return false;

		try {
			// Compares the device type's type name ignoring case; a null anywhere in the call
			// chain throws, is swallowed, and gives false.
			if(paraDevice.getType().getType().toUpperCase().equals("MediaServer".toUpperCase())) {
				return true;
			}
		} catch (Exception e) {

		}

		return false;
	}

	public static boolean isMediaRenderer(Device paraDevice) {

		if(paraDevice == null) return false;

		try {
			if(paraDevice.getType().getType().toUpperCase().equals("MediaRenderer".toUpperCase())) {
				return true;
			}
		} catch (Exception e) {

		}

		return false;
	}

	public static DeviceInfo2 getDeviceInfo(Device device) {
		// This object is returned even when reading the identity fails, so the caller may get it
		// with no name or IP set.
		DeviceInfo2 devicesInfoBean = new DeviceInfo2();

		try {

			DeviceIdentity deviceIdentifier = device.getIdentity();
			devicesInfoBean.setDeviceName(deviceIdentifier.getUdn().toString());
			String deviceIdentifierStr = deviceIdentifier.toString();
			if (deviceIdentifierStr.contains("Descriptor")) {
				// the descriptor URL follows "Descriptor" and one separator character
				String lJson = deviceIdentifierStr.substring(deviceIdentifierStr.indexOf("Descriptor") + 11);
				// A text that is not a valid URL throws here; the catch leaves the IP address
				// unset.
				URL u = new URL(lJson);
				String ipaddress = u.getHost();
				devicesInfoBean.getStatus().setIpAddress(ipaddress);
			}
		}catch (Throwable e) {
		}

		return devicesInfoBean;
	}

	/**
	 * Expects {"slave_list":[{...},...]} and builds one slave DeviceInfo2 for each array entry; a
	 * missing or empty array gives an empty list.
	 */
	public static List<DeviceInfo2> parseSlaveList(String slaveListString) {

		List<DeviceInfo2> slaveDeviceInfoList = new ArrayList<DeviceInfo2>();

		try {
			JSONObject jsonObject = new JSONObject(slaveListString);
			if (jsonObject.has("slave_list")) {
				JSONArray slavelist = jsonObject.getJSONArray("slave_list");
				if (slavelist != null && slavelist.length() != 0) {
					int len = slavelist.length();
					for (int i = 0; i < len; i++) {
						DeviceInfo2 deviceinfo = new DeviceInfo2();
						DeviceStatus status = new DeviceStatus();

						JSONObject infoData = slavelist.getJSONObject(i);

						if (infoData.has("uuid")) {
							status.setName(infoData.getString("uuid"));
							// The product name is set to the same uuid value.
							status.setProductName(status.getName());
						}
						if (infoData.has("ip")) {
							status.setIpAddress(infoData.getString("ip"));
						}
						if (infoData.has("ssid")) {
							status.setUserName(infoData.getString("ssid"));
						}
						if (infoData.has("name")) {
							status.setExtraInfo(infoData.getString("name"));
						}
						if (infoData.has("version")) {
							deviceinfo.setVersion(infoData.getString("version"));
						}
						if (infoData.has("mask")) {
							// "0" maps to "unmask" and any other value to "mask".
							deviceinfo.setSubnetMask(infoData.getString("mask").equals("0")?"unmask":"mask");
						}

						deviceinfo.setFirmware("slave");
						deviceinfo.setStatus(status);
						slaveDeviceInfoList.add(deviceinfo);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Throwable t){

		}

		return slaveDeviceInfoList;
	}


	public static String stripQuotes(String output) {

		// Removes every double quote, not only those at the ends, then trims; null stays null.
		return output != null ? output.replace("\"", "").trim() : null;
	}

	public static DeviceStatus parseDeviceStatusJson(String deviceStatusJson) {

		DeviceStatus deviceStatus = new DeviceStatus();

		try {
			JSONObject js = new JSONObject(deviceStatusJson);

			if (js.has("uuid")) {
				deviceStatus.setName(js.getString("uuid"));
			}
			if (js.has("apcli0")) {
				deviceStatus.setIpAddress(js.getString("apcli0"));
			}
			if (js.has("ssid")) {
				deviceStatus.setUserName(js.getString("ssid"));
			}
			if (js.has("hideSSID")) {
				deviceStatus.setSoftwareVersion(js.getString("hideSSID"));
			}
			if (js.has("upnp_uuid")) {
				deviceStatus.setProductName(js.getString("upnp_uuid"));
			}
			if (js.has("GroupName")) {
				deviceStatus.setMacAddress(js.getString("GroupName"));
			}
			if (js.has("project")) {
				deviceStatus.setUuid(js.getString("project"));
			}
			if (js.has("mcu_ver")) {
				deviceStatus.setAuthToken(js.getString("mcu_ver"));
			}
			if (js.has("mcu_ver_new")) {
				deviceStatus.setSizeInfo(js.getString("mcu_ver_new"));
			}
			if (js.has("Release")) {
				deviceStatus.setTypeDescription(js.getString("Release"));
			}
			if (js.has("build")) {
				deviceStatus.setGroupName(js.getString("build"));
			}

			if (js.has("VersionUpdate")) {
				deviceStatus.setEnableFlag(js.getString("VersionUpdate"));
			}

			if (js.has("upnp_version")) {
				deviceStatus.setSubtitle(js.getString("upnp_version"));
			}

			if (js.has("new_version")) {
				deviceStatus.setTimestamp(js.getString("new_version"));
			}

			// When both keys are present, NewVer overwrites the value taken from new_version.
			if (js.has("NewVer")) {
				deviceStatus.setTimestamp(js.getString("NewVer"));
			}
			if (js.has("DeviceName")) {
				deviceStatus.setExtraInfo(js.getString("DeviceName"));
			}
			if (js.has("hardware")) {
				deviceStatus.setLocation(js.getString("hardware"));
			}
			if (js.has("firmware")) {
				deviceStatus.setDescription(js.getString("firmware"));
			}
			if (js.has("WifiChannel")) {
				deviceStatus.setStatusText(js.getString("WifiChannel"));
			}
			if (js.has("eth2")) {
				deviceStatus.setHardwareVersion(js.getString("eth2"));
			}
			if (js.has("internet")) {
				// getInt throws on a value that is not numeric, and that skips every field after
				// this one.
				deviceStatus.setRetryCount(js.getInt("internet"));
			}
			if (js.has("netstat")) {
				deviceStatus.setDeviceType(js.getInt("netstat"));
			}
			if (js.has("language")) {
				deviceStatus.setSourceName(js.getString("language"));
			}

			if (js.has("languages")) {
				// parseHexToLong caps the value at 31 bits, so this int cast never gives a
				// negative number; the same holds for the other hex fields below.
				deviceStatus.setLevel((int)(BytesUtils.parseHexToLong(js.getString("languages"))));
			}
			if (js.has("Release")) {
				deviceStatus.setTypeDescription(js.getString("Release"));
			}
			if (js.has("RSSI")) {
				deviceStatus.setArtist(js.getString("RSSI"));
			}
			if (js.has("securemode")) {
				deviceStatus.setArtistName(js.getString("securemode"));
			}

			// A securemode of "0" clears the title; for any other value the psk, if present, goes
			// into it.
			if (deviceStatus.getArtistName().equals("0")) {
				deviceStatus.setTitle("");
			} else {
				if (js.has("psk")) {
					deviceStatus.setTitle(js.getString("psk"));
				}
			}

			if (js.has("uart_pass_port")) {
				// Integer.parseInt throws on text that is not a number; the catch then skips every
				// field after this one.
				deviceStatus.setSampleRate(Integer.valueOf(Integer.parseInt(js.getString("uart_pass_port"))));
			}
			if (js.has("communication_port")) {
				deviceStatus.setBitRate(Integer.valueOf(Integer.parseInt(js.getString("communication_port"))));
				// The online flag is set only when communication_port is present.
				deviceStatus.setOnline(true);
			}
			if (js.has("streams")) {
				deviceStatus.setMinValue((int)(BytesUtils.parseHexToLong(js.getString("streams"))));
			}

			if (js.has("streams_all")) {
				deviceStatus.setMaxValue((int)(BytesUtils.parseHexToLong(js.getString("streams_all"))));
				// Stores the bits of the max value in reverse, so character i is bit i: 0x6 gives
				// "110", which is stored as "011".
				deviceStatus.setAlbum(new StringBuffer(Long.toBinaryString(deviceStatus.getMaxValue())).reverse().toString());
			} else {
				// -1 marks that streams_all was not reported.
				deviceStatus.setMaxValue(-1);
			}

			if (js.has("external")) {
				deviceStatus.setChannel((int)(BytesUtils.parseHexToLong(js.getString("external"))));
			}

			// A preset_key of 0, or no preset_key at all, defaults the count to 6.
			if (js.has("preset_key")) {
				deviceStatus.setCount(js.getInt("preset_key"));
				if (deviceStatus.getCount() == 0) {
					deviceStatus.setCount(6);
				}
			} else {
				deviceStatus.setCount(6);
			}

			if (js.has("plm_support")) {
				deviceStatus.setSignal((int)(BytesUtils.parseHexToLong(js.getString("plm_support"))));
			}
			if (js.has("usb")) {
				deviceStatus.setUrl(js.getString("usb"));
			}

			if (js.has("capability")) {
				deviceStatus.setPingTime((int)(BytesUtils.parseHexToLong(js.getString("capability"))));
			}
			if (js.has("cap1")) {
				deviceStatus.setLatency((int)(BytesUtils.parseHexToLong(js.getString("cap1"))));
			}

			if (js.has("time")) {
				deviceStatus.setGenre(js.getString("time"));
			}
			if (js.has("alexa_ver")) {
				deviceStatus.setFilePath(js.getString("alexa_ver"));
			}
			if (js.has("iheartradio_new")) {
				deviceStatus.setLyricUrl(js.getString("iheartradio_new"));
			}
			if (js.has("tvs_ver")) {
				deviceStatus.setCoverUrl(js.getString("tvs_ver"));
			}
			if (js.has("dueros_ver")) {
				deviceStatus.setPlaylistName(js.getString("dueros_ver"));
			}
			if (js.has("auth")) {
				deviceStatus.setLyric(js.getString("auth"));
			}
			if (js.has("encry")) {
				deviceStatus.setSourceUrl(js.getString("encry"));
			}
			if (js.has("region")) {
				deviceStatus.setFormatText(js.getString("region"));
			}
			if (js.has("date")) {
				deviceStatus.setNextUrl(js.getString("date"));
			}
			if (js.has("tz")) {
				deviceStatus.setTrackCount(js.getInt("tz"));
			}
			if (js.has("tz2")) {
				deviceStatus.setPageCount(js.getInt("tz2"));
			}
			if (js.has("security")) {
				deviceStatus.setHeadline(js.getString("security"));
			}
			if (js.has("device_status")) {
				deviceStatus.setMaxRetry(js.getInt("device_status"));
			}
			if (js.has("AlexaStatus")) {
				deviceStatus.setState(js.getInt("AlexaStatus"));
			}
			if (js.has("IotStatus")) {
				deviceStatus.setErrorCode(js.getInt("IotStatus"));
			}

			if(js.has("MAC")){
				deviceStatus.setProtocol(js.getString("MAC"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Throwable t){

		}

		return deviceStatus;
	}

}
