/*
 * Keeps one LPDevice's in-memory playback state in step with its UPnP media renderer and tells
 * observers whenever that state changes. execute() first subscribes to AVTransport,
 * RenderingControl and PlayQueue events and fetches media info once. It then starts two timers: a
 * 5 s getInfoEx poll, which runs only under the cache or group conditions and whose reply
 * praseInfoEx writes into device info, media info and status; and a 1 s tick that advances the
 * play position. Event callbacks hand their parsed maps to parseAVTransport/parseMediaInfo,
 * parseRenderingControl and prasePlayQueue, and each of these writes fields on deviceItem and
 * sends LPNotification objects through LPDeviceObserverManager. stop() sets isStop and cancels
 * both timers.
 */
package com.zentalia.core.clingx;

import android.text.TextUtils;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.android.wiimu.upnp.sucription.IWiimuSubscriptionEventCallback;
import com.android.wiimu.upnp.sucription.SubscriptionEventDispatcher;
import com.android.wiimu.upnp.sucription.SubscriptionEventDispatcher2;
import com.google.gson.Gson;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.model.LPDeviceInfo;
import com.zentalia.core.model.LPDeviceStatus;
import com.zentalia.core.status.LPPendingMask;
import com.zentalia.core.status.LPPendingSlave;
import com.zentalia.core.status.LPPlayChannel;
import com.zentalia.core.status.LPPlayMode;
import com.zentalia.core.status.LPPlayStatus;
import com.zentalia.core.status.LPSpotifyPlayMode;
import com.zentalia.core.utils.LPWiFiResultUtils;
import com.zentalia.core.utils.ToolsUtil;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.observer.LPDeviceObserverManager;
import com.zentalia.lpmdpkit.observer.LPNotification;
import com.zentalia.lpmdpkit.observer.LPNotificationType;
import com.zentalia.lpmdpkit.utils.LPXmlUtil;
import com.zentalia.mediainfo.LPMediaInfo;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.RequestItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.config.AppConfig;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.gena.CancelReason;
import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;

public class LPDlnaServiceProvider {
	/**
	 * Device whose info, media info and status every parser and timer task writes into; most
	 * callbacks return early when it is null.
	 */
	private LPDevice deviceItem;
	/**
	 * Both timer tasks read this at the start of each run, so a run already queued when stop() is
	 * called returns without doing anything.
	 */
	private boolean isStop = false;
	/**
	 * Renderer most recently looked up by UUID through reloadMediaRender(); it is overwritten
	 * before each subscription or action, with null when no renderer is known for the UUID.
	 */
	Device mediaRender;
	/**
	 * Both timers are recreated in execute() because stop() cancels and nulls them, and a
	 * cancelled Timer cannot schedule again.
	 */
	private Timer dlnatimer;
	private Timer seekbarTimer;
	/**
	 * Construction time in ms; praseInfoEx ignores InternetAccess until NET_DELAY_TIME has passed.
	 * Example: a poll at +5000 ms is skipped, one at +10000 ms is applied because 10000 > 9000.
	 */
	private long showNetDelayTime = 0;
	private final long NET_DELAY_TIME = 9000;
	/**
	 * Cleared by the first praseInfoEx pass that takes the version 1000-and-up branch; only that
	 * pass copies CurrentChannel from the poll reply.
	 */
	private boolean firstLoad = true;

	/**
	 * Replaced on each execute(); a TimerTask can be scheduled only once, so a new instance is
	 * built every time.
	 */
	TimerTask dlnaGetInfoExTimerTask = null;
	TimerTask viewTimerTask = null;

	public LPDlnaServiceProvider(LPDevice deviceItem) {
		this.deviceItem = deviceItem;
		showNetDelayTime = System.currentTimeMillis();
	}

	/**
	 * Count of consecutive failed AVTransport subscriptions; each failure adds one and
	 * resubscribes, and any received event resets it to 0.
	 */
	int avtransportSubscriptTime = 0;
	int renderingControlSubscriptTime = 0;
	/**
	 * Retry guard. Traced from 0: attempts run at counts 0, 1, 2, 3 and 4, and after the fifth
	 * failure the count is 5 > 4, so the call resets to 0 and gives up. A later call then starts a
	 * fresh series.
	 */
	final int MinSubscriptTime = 4;

	/**
	 * Cancels any previous poll task before building a new one, so only the newest task can still
	 * fire.
	 */
	private void initGetInfoExTimerTask() {
		if (dlnaGetInfoExTimerTask != null) {
			dlnaGetInfoExTimerTask.cancel();
			dlnaGetInfoExTimerTask = null;
		}
		dlnaGetInfoExTimerTask = new TimerTask() {
			@Override
			public void run() {
				if(isStop || deviceItem == null) {
					return;
				}


				// Polls only when the cache is enabled, when the device is marked pending master,
				// or when it is pending slave with a pending mask while isWiFiConnectAP() is
				// false. In any other state the task runs but does nothing.
				if(AppConfig.enableCache
						||
						deviceItem.getDeviceStatus().getPendSlave() == LPPendingSlave.LP_PENDING_MASTER
						||
						(deviceItem.getDeviceStatus().getPendSlave() == LPPendingSlave.LP_PENDING_SLAVE && !LPWiFiResultUtils.isWiFiConnectAP()
								&& deviceItem.getDeviceStatus().getPendMask() == LPPendingMask.LP_PENDING_MASK)) {
					makeDlnaGetInfoEx();
				}
			}
		};
	}

	/**
	 * Subscribes first, then asks once for media info, so the track fields are filled before any
	 * event arrives.
	 */
	private void initServiceProvider() {
		makeDlnaSubscriptionAll();
		makeDlnaMediaInfo();
	}


	/**
	 * Builds the once-a-second task that moves the local play position forward between device
	 * reports.
	 */
	private void initViewTimerTask() {
		if (viewTimerTask != null) {
			viewTimerTask.cancel();
			viewTimerTask = null;
		}
		viewTimerTask = new TimerTask() {
			@Override
			public void run() {
				if(isStop || deviceItem == null) {
					return;
				}
				// While the app is in the background, the position is not advanced; it is later
				// overwritten from RelTime by praseInfoEx or from a seek event.
				if(!LPDeviceManager.getInstance().isAppOnForeground()) {
					return;
				}
				LPDeviceInfo deviceInfo = deviceItem.getDeviceInfo();
				LPMediaInfo mediaInfo = deviceItem.getMediaInfo();
				// Adds one second per run only while playing and below the total. Example: tick 59
				// and total 60 becomes 60, and the next run stops because 60 < 60 is false. With a
				// total of 0 or -1 it never ticks.
				if (mediaInfo.getTickTime() < mediaInfo.getTotalTime()
						&& deviceInfo.getPlayStatus().equals(LPPlayStatus.LP_PLAY_STATUS_PLAYING)) {
					mediaInfo.setTickTime(mediaInfo.getTickTime() + 1);
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.REAL_TIME_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				}
			}
		};
	}

	///////////////////////////////////////////////////////////////////
	//////////////////////////订阅模块区//////////////////////////////////
	///////////////////////////////////////////////////////////////////

	// 订阅所有
	public void makeDlnaSubscriptionAll() {
		makeDlnaSubscriptionAVTransport();
		makeDlnaSubscriptionRenderingControl();
		makeDlnaSubscriptionPlayQueue();
	}

	// 订阅AVTransport
	public void makeDlnaSubscriptionAVTransport() {
	    // Once the retry limit is exceeded, this resets the counter and skips this attempt.
	    if(avtransportSubscriptTime > MinSubscriptTime) {
			avtransportSubscriptTime = 0;
	        return;
        }
		// The renderer is looked up again on every attempt, so a retry can use a renderer that has
		// been found since the last try.
		reloadMediaRender();
		if (mediaRender == null) {
            ZentaliaLog.i("ZENTALIA_SDK", "mediaRender == null makeDlnaSubscriptionAVTransport");
			return;
		}
		try {
			SubscriptionEventDispatcher2.getInstance().subscriptEventAVTransport(mediaRender, new IWiimuSubscriptionEventCallback() {

				@Override
				public void established(GENASubscription sub) {
					ZentaliaLog.i("ZENTALIA_SDK", "AVTransport:Subscription:established:" + sub.getSubscriptionId());

				}

				@Override
				public void eventReceived(GENASubscription sub) {
                    // A working subscription clears the failure count, so the next failure series
                    // again gets five attempts.
                    avtransportSubscriptTime = 0;
					// Returns early when the parsed map is null; otherwise parseAVTransport picks
					// the handler by the keys present.
					Map<String, String> results = SubscriptionEventDispatcher.getInstance().parseAVTransportEvent(sub);
					if (results == null) {
						return;
					}
					parseAVTransport(results);
				}

				@Override
				public void failed(GENASubscription sub, UpnpResponse responseStatus, Exception exception,
						String defaultMsg) {
					if (exception != null)
						ZentaliaLog.e("ZENTALIA_SDK", "subscriptionAVTransport:Subscription:failed " + exception.getLocalizedMessage());
					// Failure retries at once from inside the callback; the chain ends at the
					// guard at the top of this method.
					avtransportSubscriptTime++;
					makeDlnaSubscriptionAVTransport();
				}

				@Override
				public void ended(GENASubscription sub, CancelReason reason, UpnpResponse response) {
					ZentaliaLog.i("ZENTALIA_SDK", "AVTransport:Subscription:ended:" + sub.getSubscriptionId());
				}

				@Override
				public void eventsMissed(GENASubscription sub, int numberOfMissedEvents) {
					ZentaliaLog.e("ZENTALIA_SDK", "AVTransport:Subscription:missed:" + sub.getSubscriptionId());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps carrying track duration or metadata go to parseMediaInfo, which also applies
	 * TransportState. Other maps with TransportState either apply a seek, when
	 * A_ARG_TYPE_SeekTarget is present, or update play status and reset the times on stop. Any
	 * exception is swallowed, so the fields set before it stay and later notifications are not
	 * sent.
	 */
	private void parseAVTransport( Map<String, String> stringStringMap) {
		try {
			if (stringStringMap.containsKey("CurrentTrackDuration") || stringStringMap.containsKey("CurrentTrackMetaData")) {
				parseMediaInfo(stringStringMap);
			} else if (stringStringMap.containsKey("TransportState")) {
				// A seek event carries both the state and the new position; the status is sent to
				// device-info observers and the position to media-info observers.
				if (stringStringMap.containsKey("A_ARG_TYPE_SeekTarget")) {
					if (deviceItem == null) {
						return;
					}
					if (stringStringMap.containsKey("TransportState")) {
						String playStatus = stringStringMap.get("TransportState");
						LPDeviceInfo deviceInfo = deviceItem.getDeviceInfo();
						if (deviceInfo != null) {
							deviceInfo.setPlayStatus(LPPlayStatus.byOrdinal(playStatus));
							LPNotification lpNotification = new LPNotification.NotifiyBuilder()
									.setType(LPNotificationType.DEVICE_INFO_CHANGE)
									.setUuid(deviceItem.getUpnpUUID())
									.setPayload("")
									.build();
							LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
						}
					}
					// The seek target string becomes the new tick. Example: "0:01:30" gives 90,
					// and the view task goes on from 90.
					long seekTime = ModelUtil.fromTimeString(stringStringMap.get("A_ARG_TYPE_SeekTarget"));
					LPMediaInfo mediaInfo = deviceItem.getMediaInfo();
					if (mediaInfo == null) {
						return;
					}
					mediaInfo.setTickTime(seekTime);
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.META_DATA_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				} else if (stringStringMap.containsKey("CurrentTrackDuration")) {
					if (deviceItem == null) {
						return;
					}
					if (stringStringMap.containsKey("")) {
						LPDeviceInfo deviceInfo = deviceItem.getDeviceInfo();
						if (deviceInfo != null) {
							deviceInfo.setPlayStatus(LPPlayStatus.byOrdinal(stringStringMap.get("TransportState")));
							LPNotification lpNotification = new LPNotification.NotifiyBuilder()
									.setType(LPNotificationType.DEVICE_INFO_CHANGE)
									.setUuid(deviceItem.getUpnpUUID())
									.setPayload("")
									.build();
							LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
						}
					}
					long totalTime = ModelUtil.fromTimeString(stringStringMap.get("CurrentTrackDuration"));
					LPMediaInfo mediaInfo = deviceItem.getMediaInfo();
					if (mediaInfo == null) {
						return;
					}
					mediaInfo.setTotalTime(totalTime);
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.META_DATA_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				} else {
					// Starts empty, so when TransportState is missing neither stop reset below
					// matches and only META_DATA_CHANGED is sent.
					String playState = "";
					if (stringStringMap.containsKey("TransportState")) {
						playState = stringStringMap.get("TransportState");
						LPDeviceInfo deviceInfo = deviceItem.getDeviceInfo();
						deviceInfo.setPlayStatus(LPPlayStatus.byOrdinal(playState));
						LPNotification lpNotification = new LPNotification.NotifiyBuilder()
								.setType(LPNotificationType.DEVICE_INFO_CHANGE)
								.setUuid(deviceItem.getUpnpUUID())
								.setPayload("")
								.build();
						LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
					}
					if (deviceItem == null) {
						return;
					}
					LPMediaInfo mediaInfo = deviceItem.getMediaInfo();
					if (mediaInfo == null) {
						return;
					}
					// On stop, the tick goes back to 0. For a TrackSource containing "Prime" the
					// total becomes -1, otherwise 0. In both cases the view task's tick < total
					// test fails, so the position stays frozen.
					if (playState.equals(LPPlayStatus.LP_PLAY_STATUS_STOPPED) && mediaInfo.getTrackSource().contains("Prime")) {
						mediaInfo.setTickTime(0);
						mediaInfo.setTotalTime(-1);
					} else if (playState.equals(LPPlayStatus.LP_PLAY_STATUS_STOPPED)) {
						mediaInfo.setTickTime(0);
						mediaInfo.setTotalTime(0);
					}
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.META_DATA_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				}
			} else if (stringStringMap.containsKey("TransportState")) {
			    if(stringStringMap.containsKey("A_ARG_TYPE_SeekTarget")) {

                }
            }
		} catch (Exception e) {
		}
	}

	/**
	 * Three independent sections: transport state or medium, track fields, and current track. A
	 * single event can therefore send up to three notifications, and keys that are absent leave
	 * the matching fields as they were.
	 */
	private void parseMediaInfo(Map<String, String> stringStringMap) {
		try {
			if (deviceItem == null) {
				return;
			}
			if (stringStringMap.containsKey("TransportState") || stringStringMap.containsKey("PlaybackStorageMedium")) {
				String playStatus = stringStringMap.get("TransportState");
				String playMedium = stringStringMap.get("PlaybackStorageMedium");
				LPDeviceInfo deviceInfo = deviceItem.getDeviceInfo();
				if (deviceInfo != null) {
					if (playMedium != null) {
						// The medium and status are each updated only if their own key is present,
						// but the notification is sent whenever either key is present.
						deviceInfo.setPlayMedium(LPPlayHeader.LPPlayMediaType.byOrdinal(playMedium));
					}
					if (playStatus != null) {
						deviceInfo.setPlayStatus(LPPlayStatus.byOrdinal(playStatus));
					}
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.DEVICE_INFO_CHANGE)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
				}
			}
			if (stringStringMap.containsKey("TrackSource") || stringStringMap.containsKey("CurrentTrackMetaData")
					|| stringStringMap.containsKey("CurrentTrackDuration")) {
				String trackSource = stringStringMap.get("TrackSource");
				String trackMetaData = stringStringMap.get("CurrentTrackMetaData");
				String trackDuration = stringStringMap.get("CurrentTrackDuration");
				LPMediaInfo mediaInfo = deviceItem.getMediaInfo();
				if (mediaInfo != null) {
					if (trackSource != null) {
						// TrackSource and metadata arrive XML-encoded inside the event, so they
						// are decoded before storage.
						mediaInfo.setTrackSource(LPXmlUtil.Decode(trackSource));
					}
					if (trackMetaData != null) {
						mediaInfo.setTrackMetaData(LPXmlUtil.Decode(trackMetaData));
					}
					if (trackDuration != null) {
						mediaInfo.setTotalTime(ModelUtil.fromTimeString(trackDuration));
					}
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.META_DATA_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				}
			}
			if (stringStringMap.containsKey("CurrentTrack")) {
				// The CurrentTrack value is passed on unparsed as the notification payload.
				String currentTrack = stringStringMap.get("CurrentTrack");
				LPNotification lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.CURRENT_QUEUE_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload(currentTrack)
						.build();
				LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
			}
		} catch (Exception e) {
		}
	}

	// 订阅PlayQueue
	public void makeDlnaSubscriptionPlayQueue() {
		// PlayQueue events have no retry counter; a failed subscription is left as it is.
		try {
			reloadMediaRender();
			if (mediaRender == null) {
                ZentaliaLog.i("ZENTALIA_SDK", "mediaRender is null makeDlnaSubscriptionPlayQueue");
				return;
			}
			SubscriptionEventDispatcher2.getInstance().subscriptEventPlayQueue(mediaRender,
					new IWiimuSubscriptionEventCallback() {

						@Override
						public void established(GENASubscription sub) {
                            ZentaliaLog.i("ZENTALIA_SDK",
									"AVTransport:Subscription:established:" + sub.getSubscriptionId());
						}

						@Override
						public void eventReceived(GENASubscription sub) {
							Map<String, String> results = SubscriptionEventDispatcher.getInstance().parsePlayQueueEvent(sub);
							if (results == null) {
								return;
							}
							// prasePlayQueue has no catch of its own, for example around parseInt
							// of the loop mode, so exceptions are caught here.
							try {
								prasePlayQueue(results);
							} catch (Exception e) {
							}
						}

						@Override
						public void failed(GENASubscription sub, UpnpResponse responseStatus,
								Exception exception, String defaultMsg) {
						}

						@Override
						public void ended(GENASubscription sub, CancelReason reason, UpnpResponse response) {
							ZentaliaLog.i("ZENTALIA_SDK", "AVTransport:Subscription:ended:" + sub.getSubscriptionId());
						}

						@Override
						public void eventsMissed(GENASubscription sub, int numberOfMissedEvents) {
						}
					});
		} catch (Exception e) {
		}
	}

	// 订阅RenderingControl
	private void makeDlnaSubscriptionRenderingControl() {
        // Same five-attempt limit as AVTransport, kept in its own counter.
        if(renderingControlSubscriptTime > MinSubscriptTime) {
            renderingControlSubscriptTime = 0;
            return;
        }
		reloadMediaRender();
		if (mediaRender == null) {
            ZentaliaLog.i("ZENTALIA_SDK", "mediaRender is null makeDlnaSubscriptionRenderingControl");
			return;
		}
		try {
			// RenderingControl subscription.
			SubscriptionEventDispatcher2.getInstance().subscriptEventRenderingControl(mediaRender,
					new IWiimuSubscriptionEventCallback() {

						@Override
						public void established(GENASubscription sub) {
							ZentaliaLog.i("ZENTALIA_SDK",
									"AVTransport:Subscription:established:" + sub.getSubscriptionId());
						}

						@Override
						public void eventReceived(GENASubscription sub) {
                            // Any event resets the failure count; the parsed map is then routed by
                            // parseRenderingControl.
                            renderingControlSubscriptTime = 0;
							Map<String, String> results = SubscriptionEventDispatcher.getInstance().parseRenderingControlEvent(sub);
							if (results == null) {
								return;
							}
							parseRenderingControl(results);
						}

						@Override
						public void failed(GENASubscription sub, UpnpResponse responseStatus,
								Exception exception, String defaultMsg) {
							ZentaliaLog.e("ZENTALIA_SDK", "RenderingControl Subscription failed  :" + deviceItem.getDeviceStatus().getSSID());
							renderingControlSubscriptTime++;
							// Logs the device SSID, then retries; deviceItem must be non-null
							// here, because nothing checks it before the call.
							makeDlnaSubscriptionRenderingControl();
						}

						@Override
						public void ended(GENASubscription sub, CancelReason reason, UpnpResponse response) {
							ZentaliaLog.e("ZENTALIA_SDK",
									"AVTransport:Subscription:ended:" + sub.getSubscriptionId());
						}

						@Override
						public void eventsMissed(GENASubscription sub, int numberOfMissedEvents) {
							ZentaliaLog.e("ZENTALIA_SDK",
									"RenderingControl:Subscription:missed:" + sub.getSubscriptionId());
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * NextInvalid is handled on its own first. After that, only the first matching key in the
	 * if-chain is handled. Branches that leave lpNotification set end in the single
	 * notifyDeviceInfoObserver call at the bottom; branches that return send their own
	 * notification or none.
	 */
	private void parseRenderingControl( Map<String, String> stringStringMap) {
		try {
			if (stringStringMap.containsKey("NextInvalid")) {
				String skipLimit = stringStringMap.get("NextInvalid");
				LPNotification lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.ALEXA_PANDORA_SKIP_LIMIT_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload(skipLimit)
						.build();
				LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
			}
			LPNotification lpNotification = null;
			// Both Mute and Volume are required; a map with only Volume skips this branch and
			// usually ends in the generic DEVICE_INFO_CHANGE at the end.
			if (stringStringMap.containsKey("Mute") && stringStringMap.containsKey("Volume")) {
				int volume = Integer.parseInt(stringStringMap.get("Volume"));
				// The stored UPnP version is parsed as an integer: below 1000 the volume is stored
				// without a timestamp, and at 1000 or above it is stored with TimeStamp, or "0"
				// when that key is absent.
				if (Integer.parseInt(this.deviceItem.getDeviceStatus().getUpnpVersion()) < 1000) {
					if (deviceItem != null) {
						this.deviceItem.getDeviceStatus().setCurrentVolume(volume);
					}

				} else if (Integer.parseInt(this.deviceItem.getDeviceStatus().getUpnpVersion()) >= 1000) {
					String timeStamp = "0";
					if (stringStringMap.containsKey("TimeStamp")) {
						timeStamp = stringStringMap.get("TimeStamp").toString();
					}
					if (deviceItem != null) {
						this.deviceItem.getDeviceStatus().setCurrentVolume(volume, timeStamp);
					}
				}
				lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.VOLUME_CHANED)
						.setUuid(this.deviceItem.getUpnpUUID())
						.setPayload("")
						.build();
			} else if (stringStringMap.containsKey("slave_rm")) {
				return;
			} else if (stringStringMap.containsKey("slave_add")) {
				return;
			} else if (stringStringMap.containsKey("SlaveMask")) {
				String mask = stringStringMap.get("SlaveMask");
				// The pending mask is written to the instance that LPDeviceManager holds for this
				// UUID, and a notification goes out only when that lookup succeeds.
				LPDevice device = LPDeviceManager.getInstance().deviceForID(this.deviceItem.getUpnpUUID());
				if (device != null) {
					device.getDeviceStatus().setPendMask(LPPendingMask.byOrdinal(mask));
					lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.DEVICE_PENDING_MASK_UNMASK)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				}
				return;
			} else if (stringStringMap.containsKey("Channel")) {
				// The channel index is parsed as an integer and mapped through
				// LPPlayChannel.byOrdinal.
				String channelIndex = stringStringMap.get("Channel");
				if (deviceItem == null) {
					return;
				}
				deviceItem.getDeviceInfo().setPlayChannel(
						LPPlayChannel.byOrdinal(Integer.parseInt(channelIndex)));
				lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.CHANNEL_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload("")
						.build();
			} else if (stringStringMap.containsKey("Slave")) {
				// Slave events describe another group member: its volume or channel is written to
				// the device found by slaveUUID, and the notification carries that device's UUID,
				// not this one.
				if (!stringStringMap.containsKey("slaveUUID")) {
					return;
				}
				String slaveUUID = stringStringMap.get("slaveUUID");
				if (stringStringMap.containsKey("volumechange")) {
					String volumeChange = stringStringMap.get("volumechange");
					String timestamp = stringStringMap.get("volumechangeTimeStamp");
					if (deviceItem == null) {
						return;
					}
					LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(slaveUUID);
					if (lpDevice == null) {
						return;
					}
					// The slave's volume is stored together with the event's timestamp string,
					// which may be null when volumechangeTimeStamp is missing.
					lpDevice.getDeviceStatus().setCurrentVolume(Integer.parseInt(volumeChange), timestamp);
					lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.VOLUME_CHANED)
							.setUuid(lpDevice.getUpnpUUID())
							.setPayload("")
							.build();
				} else if (stringStringMap.containsKey("channelchange")) {
					String channelChange = stringStringMap.get("channelchange");
					String timestamp = stringStringMap.get("channelchangeTimeStamp");
					LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(slaveUUID);
					if (lpDevice == null) {
						return;
					}
					LPDeviceInfo deviceInfo = lpDevice.getDeviceInfo();
					if (deviceInfo == null) {
						return;
					}
					deviceInfo.setPlayChannel(LPPlayChannel.byOrdinal(Integer.
							parseInt(channelChange)), timestamp);
					lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.CHANNEL_CHANGED)
							.setUuid(lpDevice.getUpnpUUID())
							.setPayload("")
							.build();
				} else {
					// A Slave event carrying neither volumechange nor channelchange is dropped.
					return;
				}
			} else if (stringStringMap.containsKey("DeviceName")) {
				if (stringStringMap.containsKey("DeviceName")) {
					String deviceName = stringStringMap.get("DeviceName");
					if (deviceItem != null) {
						deviceItem.getDeviceStatus().setFriendlyName(deviceName);
					}
				}
				// The name notification is sent at once. GroupName, when present, is stored
				// afterwards and its GROUP_NAME_CHANGED goes through the shared notify at the end.
				lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.DEVICE_NAME_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload("")
						.build();
				LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);

				if (!stringStringMap.containsKey("GroupName")) {
					return;
				}
				String groupName = stringStringMap.get("GroupName");
				if (deviceItem != null) {
					deviceItem.getDeviceStatus().setGroupName(groupName);
				}
				lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.GROUP_NAME_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload("")
						.build();
			} else if (stringStringMap.containsKey("BtPairState") || stringStringMap.containsKey("BtPairDevAddr")) {
				String btPairState = stringStringMap.get("BtPairState");
				// Sent only when ToolsUtil.isNumDigits accepts BtPairState. The JSON keys differ
				// in case, "btPairState" and "BtPairDevAddr", and observers must read them exactly
				// as written.
				if (ToolsUtil.isNumDigits(btPairState)) {
					String btPairDevAddr = "";
					if (stringStringMap.containsKey("BtPairDevAddr")) {
						btPairDevAddr = stringStringMap.get("BtPairDevAddr");
					}
					Map<String, String> jsonOb = new HashMap<String, String>();
					jsonOb.put("btPairState", btPairState);
					jsonOb.put("BtPairDevAddr", btPairDevAddr);
					String payload = new Gson().toJson(jsonOb);
					lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.PASSTHROUGH_MESSAGE_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload(payload)
							.build();
					LPDeviceObserverManager.getInstance().notifyPassthroughObserver(lpNotification);
				}
				return;
			} else if (stringStringMap.containsKey("PassThrough")) {
				// The decoded PassThrough text goes to the device's HTTP passthrough handler; no
				// notification is built here.
				if (deviceItem != null && deviceItem.getPassthroughViaHTTP() != null) {
					String passThrough = LPXmlUtil.Decode(stringStringMap.get("PassThrough"));
					deviceItem.getPassthroughViaHTTP().passthroughViaHTTPNotify(passThrough);
				}
				return;
			} else if (stringStringMap.containsKey("PDALoginStatus")) {
				String accountStatus = stringStringMap.get("PDALoginStatus");
				// LOGINSUCCESS is true when the status string contains that word anywhere; the raw
				// status is sent as well, and it goes to data observers.
				boolean isUserLogin = accountStatus.contains("LOGINSUCCESS") ? true : false;
				Map<String, Object> jsonOb = new HashMap<String, Object>();
				jsonOb.put("PDALoginStatus", accountStatus);
				jsonOb.put("LOGINSUCCESS", isUserLogin);
				String payload = new Gson().toJson(jsonOb);
				lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.PASSTHROUGH_MESSAGE_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload(payload)
						.build();
				LPDeviceObserverManager.getInstance().notifyDataObserver(lpNotification);
				return;
			} else {
				// Any other key set still tells device-info observers that something changed.
				lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.DEVICE_INFO_CHANGE)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload("")
						.build();
			}
			LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
		} catch (Exception e) {
            e.printStackTrace();
        }
	}

	public LPDevice getDeviceItem() {
		return deviceItem;
	}

	/**
	 * Reads the renderer from LPDlnaPlayerData by this device's UPnP UUID and caches it in
	 * mediaRender.
	 */
	private Device reloadMediaRender() {
		mediaRender = LPDlnaPlayerData.me().getMediaRenderByuuid(deviceItem.getUpnpUUID());
		return mediaRender;
	}

	/**
	 * Calls stop() first so that old timers are cancelled and never stack. It then subscribes,
	 * clears isStop, and schedules the poll every 5000 ms and the tick every 1000 ms, both with no
	 * initial delay.
	 */
	public void execute() {

		stop();
		initServiceProvider();
		isStop = false;
		if (dlnatimer == null) {
			dlnatimer = new Timer();
		}
		initGetInfoExTimerTask();
		dlnatimer.scheduleAtFixedRate(dlnaGetInfoExTimerTask, 0, 5000);
		if (seekbarTimer == null) {
			seekbarTimer = new Timer();
		}
		initViewTimerTask();
		seekbarTimer.scheduleAtFixedRate(viewTimerTask, 0, 1000);
	}

	/**
	 * Touches only the flag and the timers; GENA subscriptions stay in place, and their callbacks
	 * do not check isStop.
	 */
	public void stop() {
		isStop = true;
		if(dlnatimer != null) {
			dlnatimer.cancel();
			dlnatimer = null;
		}
		if(seekbarTimer != null) {
			seekbarTimer.cancel();
			seekbarTimer = null;
		}
	}

	/**
	 * Asynchronous; a successful reply is applied by praseInfoEx and a failure is ignored.
	 */
	public void makeDlnaGetInfoEx() {
		try {
			UpnpFacade.getAVTransport().getInfoEx(reloadMediaRender(), new IWiimuActionCallback() {
				@Override
				public void success(Map results) {
					if (deviceItem == null) {
						return;
					}
					praseInfoEx(results);
				}

				@Override
				public void failure(Exception e) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the values as received, without the XML decoding that parseMediaInfo applies.
	 * DEVICE_INFO_CHANGE is sent only when PlayMedium is present, while META_DATA_CHANGED is
	 * always sent on success.
	 */
	public void makeDlnaMediaInfo() {
		try {
			UpnpFacade.getAVTransport().getMediaInfo(reloadMediaRender(), new IWiimuActionCallback() {
				@Override
				public void success(Map results) {
					if (deviceItem == null) {
						return;
					}
					LPMediaInfo mediaInfo = deviceItem.getMediaInfo();
					LPDeviceInfo deviceInfo = deviceItem.getDeviceInfo();
					//TrackSource
					if (results.containsKey("TrackSource")) {
						mediaInfo.setTrackSource(results.get("TrackSource").toString());
					}
					//CurrentURI
					if (results.containsKey("CurrentURI")) {
						mediaInfo.setPlayUri(results.get("CurrentURI").toString());
					}
					//PlayMedium
					if (results.containsKey("PlayMedium")) {
						deviceInfo.setPlayMedium(LPPlayHeader.LPPlayMediaType.byOrdinal(results.get("PlayMedium").toString()));
						LPNotification lpNotification = new LPNotification.NotifiyBuilder()
								.setType(LPNotificationType.DEVICE_INFO_CHANGE)
								.setUuid(deviceItem.getUpnpUUID())
								.setPayload("")
								.build();
						LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
					}
					//CurrentURIMetaData
					if (results.containsKey("CurrentURIMetaData")) {
						mediaInfo.setTrackMetaData(results.get("CurrentURIMetaData").toString());
					}
					LPNotification lpNotification = new LPNotification.NotifiyBuilder()
							.setType(LPNotificationType.META_DATA_CHANGED)
							.setUuid(deviceItem.getUpnpUUID())
							.setPayload("")
							.build();
					LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
				}

				@Override
				public void failure(Exception e) {
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Copies each reply field into a string with a default, then applies them by UPnP version and
	 * sends two notifications. Any Integer.parseInt on an empty or non-numeric field, such as a
	 * missing CurrentVolume, LoopMode or CurrentChannel, throws. The catch then skips the
	 * remaining setters and both notifications.
	 */
	private void praseInfoEx( Map results) {
		try {
			// Defaults: timestamp, SlaveFlag, VerUpdateFlag and the battery values are "0", and
			// InternetAccess becomes "1" when absent. All other fields start empty.
			String currentTrackDuration = "", trackPlayUri = "", reltime = "", loopMode = "",
					volume = "", status = "", trackSource = "", trackMetaData = "", mediaType = "",
					timestamp = "0", currentChannel = "", slaveList = "",
					slaveFlag = "0", playType = "", verupdateflag = "0", internet = "";
			String batteryFlag = "0", batteryPercent = "0";

			if (results.containsKey("CurrentTransportState")) {
				status = results.get("CurrentTransportState").toString();
			}

			if (results.containsKey("TrackDuration")) {
				currentTrackDuration = results.get("TrackDuration").toString();
			}
			if (results.containsKey("TrackMetaData")) {
				trackMetaData = results.get("TrackMetaData").toString();
			}
			if (results.containsKey("TrackURI")) {
				trackPlayUri = results.get("TrackURI").toString();
			}
			if (results.containsKey("RelTime")) {
				reltime = results.get("RelTime").toString();
			}
			if (results.containsKey("LoopMode")) {
				loopMode = results.get("LoopMode").toString();
			}
			if (results.containsKey("CurrentVolume")) {
				volume = results.get("CurrentVolume").toString();
			}
			if (results.containsKey("TimeStamp")) {
				timestamp = results.get("TimeStamp").toString();
			}
			String subnum = "0";
			if (results.containsKey("SubNum")) {
				subnum = results.get("SubNum").toString();
				// Fewer than 2 subscriptions reported by the device triggers a full resubscribe
				// through the provider the pool holds for this UUID. One is created and registered
				// if none exists. Example: SubNum "1" resubscribes, "2" does not.
				if (Integer.parseInt(subnum) < 2 && deviceItem != null) {
					LPDlnaServiceProvider helper = LPDlnaServiceProviderPool.me().getDlanHelper(deviceItem.getUpnpUUID());
					if (helper == null) {
						helper = new LPDlnaServiceProvider(deviceItem);
						LPDlnaServiceProviderPool.me().addDlnaHelper(deviceItem.getUpnpUUID(), helper);
					}
					helper.makeDlnaSubscriptionAll();
					deviceItem.getDeviceStatus().setTimeStamp("0");
				}
			}

			if (results.containsKey("CurrentChannel")) {
				currentChannel = results.get("CurrentChannel").toString();
			}

			if (results.containsKey("SlaveList")) {
				slaveList = results.get("SlaveList").toString();
			}
			if (results.containsKey("SlaveFlag")) {
				slaveFlag = results.get("SlaveFlag").toString();
			}
			if (results.containsKey("PlayType")) {
				playType = results.get("PlayType").toString();
			}
			// In cache mode, SlaveFlag changes group membership. "1" while group 0 fetches status
			// over HTTP and, on success, marks the device pending slave, sets router to the master
			// UUID and group to 1. "0" while group 1 reverses this at once. Both re-add the device
			// to the manager.
			if (AppConfig.enableCache) {
				if (slaveFlag.equals("1")) {
					if (deviceItem.getDeviceStatus().getGroup() == 0) {
						RequestItem requestItem = new RequestItem.Builder()
								.ip(deviceItem.getDeviceStatus().getIP())
								.security(deviceItem.getDeviceStatus().getSecurity())
								.build();
						LPRequestAction.getInstance().getStatusEx(requestItem, new LPRequestAction.IRequestListener() {
							@Override
							public void onFailed(Throwable error) {

							}

							@Override
							public void onSuccess(String statusExInfo) {
								deviceItem.getDeviceStatus().setDeviceStatus(statusExInfo);
								deviceItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
								deviceItem.getDeviceStatus().setRouter(deviceItem.getDeviceStatus().getMaster_uuid());
								deviceItem.getDeviceStatus().setGroup(1);
								LPDeviceManager.getInstance().addLPDevice(deviceItem);
							}
						});
					}
				} else if (slaveFlag.equals("0")) {
					if (deviceItem.getDeviceStatus().getGroup() == 1) {
						deviceItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
						deviceItem.getDeviceStatus().setGroup(0);
						deviceItem.getDeviceStatus().setMaster_uuid("");
						deviceItem.getDeviceStatus().setRouter("");
						LPDeviceManager.getInstance().addLPDevice(deviceItem);
					}
				}
			}


			if (results.containsKey("TrackSource")) {
				trackSource = results.get("TrackSource").toString();
			}
			if (results.containsKey("PlayMedium")) {
				mediaType = results.get("PlayMedium").toString();
			}
			if (results.containsKey("InternetAccess")) {
				internet = results.get("InternetAccess").toString();
			} else {
				internet = "1";
			}

			if (results.containsKey("BatteryFlag")) {
				batteryFlag = results.get("BatteryFlag").toString();
			}
			if (results.containsKey("BatteryPercent")) {
				batteryPercent = results.get("BatteryPercent").toString();
			}

			//VerUpdateFlag
			if (results.containsKey("VerUpdateFlag")) {
				verupdateflag = results.get("VerUpdateFlag").toString();
			}
			// Only the exact string "1" sets the update flag; setVersionUpdate uses the parsed
			// number.
			this.deviceItem.getDeviceStatus().setVerUpdateFlag(verupdateflag.equals("1") ? 1 : 0);
			this.deviceItem.getDeviceStatus().setVersionUpdate(Integer.parseInt(verupdateflag));
			// When an update is flagged but NewVer is empty or starts with "0", a status request
			// is sent without a listener.
			if(verupdateflag.equals("1") && (TextUtils.isEmpty(this.deviceItem.getDeviceStatus().getNewVer())
					|| this.deviceItem.getDeviceStatus().getNewVer().startsWith("0"))) {
				RequestItem requestItem = new RequestItem.Builder()
						.ip(deviceItem.getDeviceStatus().getIP())
						.security(deviceItem.getDeviceStatus().getSecurity())
						.build();
				LPRequestAction.getInstance().getStatusEx(requestItem, null);
			}

			LPMediaInfo mediaInfo = this.deviceItem.getMediaInfo();
			LPDeviceInfo deviceInfo = this.deviceItem.getDeviceInfo();
			LPDeviceStatus deviceStatus = deviceItem.getDeviceStatus();
			int iInternet = Integer.parseInt(internet);
			// InternetAccess is applied only after the start-up delay described at
			// showNetDelayTime.
			if(System.currentTimeMillis() - showNetDelayTime > NET_DELAY_TIME) {
				deviceStatus.setInternet(iInternet);
			}
			deviceInfo.setPlayType(playType);
			// Both branches set the same track, medium, status, mode, times and battery fields.
			// Below 1000, volume is stored without a timestamp and the channel is set on every
			// poll; at 1000 or above, volume carries the timestamp and the channel is set only on
			// the first load.
			int verCode = Integer.parseInt(deviceStatus.getUpnpVersion());
			if (verCode < 1000) {
				mediaInfo.setTrackSource(trackSource);
				deviceInfo.setPlayMedium(LPPlayHeader.LPPlayMediaType.byOrdinal(mediaType));
				mediaInfo.setMediaType(LPPlayHeader.LPPlayMediaType.byOrdinal(mediaType));
				mediaInfo.setPlayUri(trackPlayUri);
				deviceInfo.setPlayStatus(LPPlayStatus.byOrdinal(status));
				deviceStatus.setCurrentVolume(Integer.parseInt(volume));
				if(!ToolsUtil.isSpotifyTrackSource(deviceItem)) {
					deviceInfo.setPlayMode(LPPlayMode.byOrdinal(Integer.parseInt(loopMode)));
				} else {
					deviceInfo.setSpotifyPlayMode(LPSpotifyPlayMode.byOrdinal(Integer.parseInt(loopMode)));
				}

				// Stopped clears both time strings before they are parsed, so the position and
				// length are not taken from the reply.
				if(deviceInfo.getPlayStatus() == LPPlayStatus.LP_PLAY_STATUS_STOPPED) {
					reltime = "";
					currentTrackDuration = "";
				}

				mediaInfo.setTickTime(ModelUtil.fromTimeString(reltime));
				mediaInfo.setTotalTime(ModelUtil.fromTimeString(currentTrackDuration));

				// With the cache enabled, the slave list is not copied from the poll.
				if (!AppConfig.enableCache) {
					deviceStatus.setSlaveList(slaveList);
				}
				mediaInfo.setTrackMetaData(trackMetaData);

				deviceInfo.setPlayChannel(LPPlayChannel.byOrdinal(Integer.parseInt(currentChannel)));
				deviceStatus.setBatteryPercent(Integer.parseInt(batteryFlag), Integer.parseInt(batteryPercent));
			} else if (verCode >= 1000) {
				mediaInfo.setPlayUri(trackPlayUri);
				mediaInfo.setTrackSource(trackSource);
				mediaInfo.setMediaType(LPPlayHeader.LPPlayMediaType.byOrdinal(mediaType));
				deviceInfo.setPlayMedium(LPPlayHeader.LPPlayMediaType.byOrdinal(mediaType));
				deviceInfo.setPlayStatus(LPPlayStatus.byOrdinal(status));

				if(!ToolsUtil.isSpotifyTrackSource(deviceItem)) {
					deviceInfo.setPlayMode(LPPlayMode.byOrdinal(Integer.parseInt(loopMode)));
				} else {
					deviceInfo.setSpotifyPlayMode(LPSpotifyPlayMode.byOrdinal(Integer.parseInt(loopMode)));
				}
				if (!AppConfig.enableCache) {
					deviceStatus.setSlaveList(slaveList);
				}
				if(deviceInfo.getPlayStatus() == LPPlayStatus.LP_PLAY_STATUS_STOPPED) {
					reltime = "";
					currentTrackDuration = "";
				}
				deviceStatus.setBatteryPercent(Integer.parseInt(batteryFlag), Integer.parseInt(batteryPercent));
				mediaInfo.setTickTime(ModelUtil.fromTimeString(reltime));
				mediaInfo.setTotalTime(ModelUtil.fromTimeString(currentTrackDuration));
				mediaInfo.setTrackMetaData(trackMetaData);
				deviceStatus.setCurrentVolume(Integer.parseInt(volume), timestamp);
				// The first pass also sets the play mode a second time, using the same value as
				// above.
				if(firstLoad) {
					firstLoad = false;
					if(!ToolsUtil.isSpotifyTrackSource(deviceItem)) {
						deviceInfo.setPlayMode(LPPlayMode.byOrdinal(Integer.parseInt(loopMode)));
					} else {
						deviceInfo.setSpotifyPlayMode(LPSpotifyPlayMode.byOrdinal(Integer.parseInt(loopMode)));
					}
					deviceInfo.setPlayChannel(LPPlayChannel.byOrdinal(Integer.parseInt(currentChannel)));
				}
			}
			// Media observers are told first, then device-info observers, on every successful
			// parse.
			LPNotification lpNotification = new LPNotification.NotifiyBuilder()
					.setType(LPNotificationType.META_DATA_CHANGED)
					.setUuid(deviceItem.getUpnpUUID())
					.setPayload("")
					.build();
			LPDeviceObserverManager.getInstance().notifyMediaInfoObserver(lpNotification);
			lpNotification = new LPNotification.NotifiyBuilder()
					.setType(LPNotificationType.DEVICE_INFO_CHANGE)
					.setUuid(deviceItem.getUpnpUUID())
					.setPayload("")
					.build();
			LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Sends queue name and index as JSON when either is present, applies the loop mode when
	 * LoopMpde is present, and then always sends account status. When neither online nor userinfo
	 * is present, that payload is "{}".
	 */
	private void prasePlayQueue(Map<String, String> result) {
		if (deviceItem == null) {
			return;
		}
		deviceItem.getUpnpUUID();
		Map<String, Object> jsonOb = new HashMap<String, Object>();
		if (result.containsKey("CurretPlayListName")) {
			jsonOb.put("CurretPlayListName", result.get("CurretPlayListName"));
		}
		if (result.containsKey("CurrentIndex")) {
			jsonOb.put("CurrentIndex", result.get("CurrentIndex"));
		}
		if (jsonOb.size() > 0) {
			String payload = new Gson().toJson(jsonOb);
			LPNotification lpNotification = new LPNotification.NotifiyBuilder()
					.setType(LPNotificationType.CURRENT_QUEUE_CHANGED)
					.setUuid(deviceItem.getUpnpUUID())
					.setPayload(payload)
					.build();
			LPDeviceObserverManager.getInstance().notifyDataObserver(lpNotification);
		}

		if (result.containsKey("LoopMpde")) {
			if (deviceItem != null) {
				if(!ToolsUtil.isSpotifyTrackSource(deviceItem)) {
					// The loop mode value is stored as a Spotify play mode when
					// ToolsUtil.isSpotifyTrackSource is true for the device, otherwise as a normal
					// play mode.
					deviceItem.getDeviceInfo().setPlayMode(LPPlayMode.byOrdinal(Integer.parseInt(result.get("LoopMpde"))));
				} else {
					deviceItem.getDeviceInfo().setSpotifyPlayMode(LPSpotifyPlayMode.byOrdinal(Integer.parseInt(result.get("LoopMpde"))));
				}
				LPNotification lpNotification = new LPNotification.NotifiyBuilder()
						.setType(LPNotificationType.PLAYMODE_CHANGED)
						.setUuid(deviceItem.getUpnpUUID())
						.setPayload("")
						.build();
				LPDeviceObserverManager.getInstance().notifyDeviceInfoObserver(lpNotification);
			}
		}
		// The map is reused, so it is cleared first to keep the queue fields out of the account
		// payload.
		jsonOb.clear();
		String online = "";
		if (result.containsKey("online")) {
			online = result.get("online");
			jsonOb.put("online", online);
		}
		if (result.containsKey("userinfo")) {
			String userinfo = result.get("userinfo");
			// userinfo is XML-decoded only when online is one of the two names checked here;
			// otherwise it is passed on as received.
			if (online.equals("deezer") || online.equals("primemusic")) {
				userinfo = LPXmlUtil.Decode(userinfo);
			}
			jsonOb.put("userinfo", userinfo);
		}
		String json2 = new Gson().toJson(jsonOb);
		LPNotification lpNotification = new LPNotification.NotifiyBuilder()
				.setType(LPNotificationType.USER_ACCOUNT_STATUS_CHANGED)
				.setUuid(deviceItem.getUpnpUUID())
				.setPayload(json2)
				.build();
		LPDeviceObserverManager.getInstance().notifyAccountStatusObserver(lpNotification);
	}
}
