/*
 * Keeps the media servers found during discovery in one shared ArrayAdapter<Device> guarded by a
 * read-write lock. resetDlnaPlayerData has to run first, because addMediaServer and
 * removeMediaServer use the adapter directly. The lookups, count and clear treat a missing adapter
 * as empty. Writers take the write lock and readers the read lock.
 */
package com.zentalia.core.clingx;

import android.app.Application;
import android.widget.ArrayAdapter;

import com.zentalia.log.ZentaliaLog;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.teleal.cling.model.meta.Device;

/**
 * This class stores the searched media server data.
 */
public class LPDlnaMediaServerData {
	private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	/**
	 * Replaces the adapter with an empty one bound to the given Application, dropping any servers
	 * held before.
	 */
	public void resetDlnaPlayerData(Application appContext) {
		lock.writeLock().lock();
		try {
			MediaServerAdapter = new ArrayAdapter<Device>(appContext,android.R.layout.simple_list_item_1);
		} finally {
			lock.writeLock().unlock();
		}
	}

	// 存储搜索到的媒体服务器
	private ArrayAdapter<Device> MediaServerAdapter;

	private LPDlnaMediaServerData() {
	}

	private static LPDlnaMediaServerData me = new LPDlnaMediaServerData();

	public static LPDlnaMediaServerData me() {
		return me;
	}

	/**
	 * getPosition uses Device equality to find duplicates. A device already present is replaced by
	 * the new object at the same index, so list order holds; otherwise it is appended.
	 */
	public void addMediaServer(Device device) {
		lock.writeLock().lock();
		try {
			int position = MediaServerAdapter.getPosition(device);
			if (position >= 0)
			{
				MediaServerAdapter.remove(device);
				MediaServerAdapter.insert(device, position);
			}
			else
				MediaServerAdapter.add(device);

			ZentaliaLog.i("ZENTALIA_SDK","add media server");

			MediaServerAdapter.notifyDataSetChanged();
		} finally {
			lock.writeLock().unlock();
		}
	}

	/**
	 * ArrayAdapter.clear notifies observers itself while notifyOnChange is left at its default.
	 */
	public void clearMediaServers() {
		try {
			lock.writeLock().lock();
			if (MediaServerAdapter != null) {
				ZentaliaLog.i("ZENTALIA_SDK","clear media server");
				MediaServerAdapter.clear();
			}

		} finally {
			lock.writeLock().unlock();
		}
	}

	/**
	 * Linear scan comparing each entry's UDN string with uuid; a null uuid, an absent adapter or
	 * an empty adapter all give null.
	 */
	public Device getMediaServerByuuid(String uuid) {
		try {
			lock.readLock().lock();
			Device foundDevice = null;
			if (MediaServerAdapter == null || MediaServerAdapter.getCount() == 0) {
				return foundDevice;
			}
			for (int i = 0; i < MediaServerAdapter.getCount(); i++) {
				Device deviceItem = MediaServerAdapter.getItem(i);
				if (deviceItem == null || deviceItem.getIdentity() == null) {
					continue;
				}
				String deviceId = deviceItem.getIdentity().getUdn().toString();
				if (deviceId == null || uuid == null) {
					continue;
				}
				if (deviceId.equals(uuid)) {
					foundDevice = deviceItem;
					break;
				}
			}
			return foundDevice;
		} finally {
			lock.readLock().unlock();
		}

	}

	public int getMediaServerCount() {
		lock.readLock().lock();
		try {
			if (MediaServerAdapter == null) {
				return 0;
			}
			return MediaServerAdapter.getCount();
		} finally {
			lock.readLock().unlock();
		}
	}

	public ArrayAdapter<Device> getMediaServers() {
		try {
			lock.readLock().lock();
			if (MediaServerAdapter != null) {
				return MediaServerAdapter;
			}
			return null;
		} finally {
			lock.readLock().unlock();
		}
	}

	public void removeMediaServer(Device device) {
		lock.writeLock().lock();
		try {
			if (MediaServerAdapter.getPosition(device) >= 0) {
				ZentaliaLog.i("ZENTALIA_SDK","remove media server");
				MediaServerAdapter.remove(device);
			}
			MediaServerAdapter.notifyDataSetChanged();
		} finally {
			lock.writeLock().unlock();
		}
	}

	/**
	 * Same scan under the write lock, then removes the first match and returns it, or null if none
	 * matched.
	 */
	public Device removeMediaServerByuuid(String uuid) {
		Device devItem = null;
		try {
			lock.writeLock().lock();

			if (MediaServerAdapter == null || MediaServerAdapter.getCount() == 0) {
				return devItem;
			}

			for (int i = 0; i < MediaServerAdapter.getCount(); i++) {
				Device deviceItem = MediaServerAdapter.getItem(i);
				String deviceId = deviceItem.getIdentity().getUdn().toString();
				if (deviceId == null) {
					continue;
				}
				if (deviceId.equals(uuid)) {
					devItem = deviceItem;
					break;
				}
			}

			if (devItem != null) {
				MediaServerAdapter.remove(devItem);
			}
			return devItem;
		} finally {
			lock.writeLock().unlock();
		}
	}
}
