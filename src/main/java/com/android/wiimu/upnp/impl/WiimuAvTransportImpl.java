/*
 * Implements the AV transport operations for one device per call. Each method looks up the
 * device's AV transport service, wraps the matching action in an anonymous callback subclass, and
 * hands it to UpnpFacade.execute. On success the wrapper forwards the invocation's raw output map
 * to the caller's IWiimuActionCallback. On failure it forwards a WiimuActionFailureException built
 * from the invocation. Most methods return without touching the callback when the device or
 * service is missing; only the LwaToken overload of setPDAClientCfg reports those cases. The class
 * keeps no fields, so calls do not depend on each other or on call order.
 */
package com.android.wiimu.upnp.impl;

import android.text.TextUtils;

import com.android.wiimu.model.pda.LwaAccountParam;
import com.android.wiimu.model.pda.LwaAccountHolder;
import com.android.wiimu.model.pda.LwaToken;
import com.android.wiimu.upnp.IWiimuAVTransport;
import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.utils.GsonUtil2;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.callback.GetInfoEx;
import org.teleal.cling.support.avtransport.callback.GetMediaInfo;
import org.teleal.cling.support.avtransport.callback.GetPDADeviceInfo;
import org.teleal.cling.support.avtransport.callback.GetPositionInfo;
import org.teleal.cling.support.avtransport.callback.GetTransportInfo;
import org.teleal.cling.support.avtransport.callback.GetTransportSettings;
import org.teleal.cling.support.avtransport.callback.Next;
import org.teleal.cling.support.avtransport.callback.Pause;
import org.teleal.cling.support.avtransport.callback.Play;
import org.teleal.cling.support.avtransport.callback.Previous;
import org.teleal.cling.support.avtransport.callback.Seek;
import org.teleal.cling.support.avtransport.callback.SeekBackward;
import org.teleal.cling.support.avtransport.callback.SeekForward;
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;
import org.teleal.cling.support.avtransport.callback.SetPDADeviceInfo;
import org.teleal.cling.support.avtransport.callback.Stop;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.SeekMode;
import org.teleal.cling.support.model.TransportInfo;

/**
 * 媒体信息接口实现
 */
public class WiimuAvTransportImpl implements IWiimuAVTransport {

	public WiimuAvTransportImpl() {
	}

	/**
	 * Throws at once, before any device lookup, so a caller gets an exception from the call itself
	 * rather than a callback.
	 */
	@Override
	public void getCurrentTranportActions(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		throw WiimuActionFailureException.notImplemented("getCurrentTranportActions", "");
	}

	@Override
	public void getDeviceCapabilities(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		throw WiimuActionFailureException.notImplemented("getDeviceCapabilities", "");
	}

	@Override
	public void getInfoEx(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		// Returning here, or on a missing service just below, calls neither callback method, so
		// the caller gets no signal at all. The same silent return appears in most methods of this
		// class.
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		GetInfoEx getInfoEx = new GetInfoEx(avTransportService) {

			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);

				// An invocation can reach success with a failure still recorded on it. Such a
				// failure is sent as a plain Exception unless its error code is 200. With code 200
				// neither callback method runs. In both cases the output map is not forwarded.
				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}

				if (actionCallback != null) {
					// The caller receives the raw output map keyed by action argument name; no
					// parsing into model objects happens in this class.
					actionCallback.success(invocation.getOutputMap());
				}
			}

		};

		// The method itself returns nothing; the outcome reaches the caller only through the
		// overridden failure and success methods.
		UpnpFacade.execute(getInfoEx);
	}

	@Override
	public void getMediaInfo(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		GetMediaInfo getMediaInfo = new GetMediaInfo(avTransportService) {

			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			// Left empty: the typed MediaInfo is dropped, and callers read the same values from
			// the output map forwarded in success.
			@Override
			public void received(ActionInvocation invocation, MediaInfo info) {

			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);

				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}

				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}
		};

		UpnpFacade.execute(getMediaInfo);
	}
	
	@Override
	public void getPDADeviceInfo(Device device, final IWiimuActionCallback actionCallback) throws Exception{
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if(avTransportService == null)
		{
			return;
		}
		
		// Unlike the other getters, this wrapper does not inspect invocation.getFailure() and
		// calls the callback without a null check, so a non-null callback is required.
		GetPDADeviceInfo getPDADeviceInfo = new GetPDADeviceInfo(avTransportService) {

			@Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
	            
            }

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				actionCallback.success(invocation.getOutputMap());
			}
			
		};
		
		UpnpFacade.execute(getPDADeviceInfo);
	}

	@Override
	public void getPlayType(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// Reached only when both the device and its AV transport service exist; in every other
		// case the method returns quietly instead of throwing.
		throw WiimuActionFailureException.notImplemented("getPlayType", "");
	}

	@Override
	public void getPositionInfo(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		GetPositionInfo getPositionInfo = new GetPositionInfo(avTransportService) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			// As in getMediaInfo, the typed PositionInfo is ignored in favour of the output map.
			@Override
			public void received(ActionInvocation invocation, PositionInfo info) {
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);

				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}

				// No null check here, unlike getTransportInfo, so this call needs a non-null
				// callback once a successful response arrives.
				actionCallback.success(invocation.getOutputMap());
			}

		};

		UpnpFacade.execute(getPositionInfo);
	}

	@Override
	public void getTransportInfo(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		GetTransportInfo getTransportInfo = new GetTransportInfo(avTransportService) {

			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void received(ActionInvocation invocation, TransportInfo info) {
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);

				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}

				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}

		};

		UpnpFacade.execute(getTransportInfo);
	}

	@Override
	public void getTransportSettings(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		GetTransportSettings getTransportSettings = new GetTransportSettings(avTransportService) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				// Same recorded-failure rule as getInfoEx: a failure with error code 200 produces
				// no callback, and any other code becomes a plain Exception.
				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}
				actionCallback.success(invocation.getOutputMap());
			}

		};

		UpnpFacade.execute(getTransportSettings);
	}

	@Override
	public void next(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// Next carries no arguments beyond the service, so the device alone chooses which track
		// follows.
		Next next = new Next(avTransportService) {

			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);

				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}

				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}

		};
		UpnpFacade.execute(next);
	}

	@Override
	public void pause(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// Pause and next share the getInfoEx pattern: a null check on the callback, plus the
		// recorded-failure check before the output map is forwarded.
		Pause pause = new Pause(avTransportService) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);

				if (invocation.getFailure() != null) {
					if (invocation.getFailure().getErrorCode() != 200) {
						actionCallback.failure(new Exception(invocation.getFailure().getMessage()));
					}
					return;
				}

				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}
		};
		UpnpFacade.execute(pause);
	}

	@Override
	public void play(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		Play play = new Play(avTransportService) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			// Play forwards success without looking at invocation.getFailure() and without a null
			// check, so it needs a non-null callback.
			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				actionCallback.success(invocation.getOutputMap());
			}
		};
		UpnpFacade.execute(play);
	}

	@Override
	public void previous(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		Previous previous = new Previous(avTransportService) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			// Previous, seek, setAVTransportURI, stop and the two step-seek wrappers skip the
			// recorded-failure check in success but do guard against a null callback.
			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}
		};
		UpnpFacade.execute(previous);
	}

	@Override
	public void seek(int pos, Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// Splits a position given in whole seconds into hours, minutes and seconds. For example,
		// pos 3725 gives 3725/3600 = 1 hour, (3725 - 3600)/60 = 2 minutes and 3725 - 3600 - 120 =
		// 5 seconds.
		int hours, minutes, seconds;
		hours = pos / 3600;
		minutes = (pos - hours * 3600) / 60;
		seconds = pos - hours * 3600 - minutes * 60;

		// Zero-padded to two digits per field, so 3725 becomes "01:02:05". A value of 100 hours or
		// more just widens the hour field, because %02d only sets a minimum width.
		String poparm = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		// REL_TIME makes the target a time relative to the start of the current track, not an
		// absolute position.
		Seek seek = new Seek(avTransportService, SeekMode.REL_TIME, poparm) {

			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}
		};
		UpnpFacade.execute(seek);
	}

	@Override
	public void setAVTransportURI(String currentURI, String currentURIMetaData, Device device, final IWiimuActionCallback actionCallback)
			throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// The URI and metadata are passed through unchanged; nothing in this method checks either
		// one.
		SetAVTransportURI setAVTransportURI = new SetAVTransportURI(avTransportService, currentURI, currentURIMetaData) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}
		};
		UpnpFacade.execute(setAVTransportURI);
	}

	/**
	 * Takes an LwaAccountParam and passes it straight to SetPDADeviceInfo. The try covers building
	 * and submitting the action, so an exception from either goes to the callback instead of the
	 * caller. The callback is used without null checks in both paths, so it must be non-null.
	 */
	@Override
    public void setPDAClientCfg(Device device, LwaAccountParam accountParam, final IWiimuActionCallback actionCallback) throws Exception{
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		try{
			SetPDADeviceInfo setPDADeviceInfo = new SetPDADeviceInfo(avTransportService, accountParam) {

				@Override
				public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}

				@Override
				public void success(ActionInvocation invocation) {
					super.success(invocation);
					actionCallback.success(invocation.getOutputMap());
				}

			};
			UpnpFacade.execute(setPDADeviceInfo);
		}catch (Exception e) {
			actionCallback.failure(e);
		}		
    }

    /**
     * Unlike the other overloads, every precondition failure here reaches the callback, when one
     * is given, as an Exception with a message.
     */
    @Override
    public void setPDAClientCfg(Device device, LwaToken lwaToken, final IWiimuActionCallback actionCallback) throws Exception
    {
        if (device == null){
            if(actionCallback != null){
                actionCallback.failure(new Exception("setPDAClientCfg mediaRender is null Ponter exception."));
            }
            return;
        }
        Service avTransportService = ServiceLookup.findAVTransportService(device);
        if (avTransportService == null)
        {
            if(actionCallback != null){
                actionCallback.failure(new Exception("setPDAClientCfg service is null Ponter exception."));
            }
            return;
        }

        // The token fields are checked in the order code, token, expires, userId, and checking
        // stops at the first empty one. The messages name them UserName, AccessToken, RefreshToken
        // and DeviceResigerResponse. lwaToken itself must be non-null, because these checks run
        // outside the try.
        if(TextUtils.isEmpty(lwaToken.getCode())){
            if(actionCallback != null){
                actionCallback.failure(new Exception("setPDAClientCfg UserName is Empty."));
            }
            return;
        }
        if(TextUtils.isEmpty(lwaToken.getToken())){
            if(actionCallback != null){
                actionCallback.failure(new Exception("setPDAClientCfg AccessToken is Empty."));
            }
            return;
        }
        if(TextUtils.isEmpty(lwaToken.getExpires())){
            if(actionCallback != null){
                actionCallback.failure(new Exception("setPDAClientCfg RefreshToken is Empty."));
            }
            return;
        }
        if(TextUtils.isEmpty(lwaToken.getUserId())){
            if(actionCallback != null){
                actionCallback.failure(new Exception("setPDAClientCfg DeviceResigerResponse is Empty."));
            }
            return;
        }

        try {
            // userId holds JSON that is parsed into an LwaAccountHolder whose param supplies host
            // info, endpoint, certificate and account info. Any exception from this point on is
            // caught below and sent to the callback, including one raised by a null holder or a
            // null param.
            LwaAccountHolder accountHolder = GsonUtil2.fromJson2(lwaToken.getUserId() , LwaAccountHolder.class);

            // Every quote in the format is written as a backslash-quote, so the result reads
            // {\"account\":\"<code>\",\"password\":\"\",\"accessToken\":\"<token>\",\"refreshToken\":\"<expires>\"},
            // with quotes escaped as they would be inside a JSON string value. The values
            // themselves are inserted verbatim, the password is left blank, and expires goes into
            // the refreshToken slot.
            String newAccountInfo = String.format("{\\\"account\\\":\\\"%s\\\",\\\"password\\\":\\\"%s\\\",\\\"accessToken\\\":\\\"%s\\\",\\\"refreshToken\\\":\\\"%s\\\"}",
                    lwaToken.getCode(), "", lwaToken.getToken(), lwaToken.getExpires());

            // The arguments follow the same order as the five-string overload below: host info,
            // endpoint, certificate, then the stored account info and finally the newly built
            // account string.
            SetPDADeviceInfo setPDADeviceInfo = new SetPDADeviceInfo(avTransportService,
                    accountHolder.getParam().getHostInfo(),
                    accountHolder.getParam().getEndPoint(),
                    accountHolder.getParam().getCertificate(),
                    accountHolder.getParam().getAccountInfo(),
                    newAccountInfo) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    if(actionCallback != null){
                        actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                    }
                }

                @Override
                public void success(ActionInvocation invocation) {
                    super.success(invocation);
                    if(actionCallback != null) {
                        actionCallback.success(invocation.getOutputMap());
                    }
                }
            };
            UpnpFacade.execute(setPDADeviceInfo);
        }catch (Exception e){
            if(actionCallback != null){
                actionCallback.failure(e);
            }
        }

    }

    /**
     * Takes the five strings directly and passes them on in order. Like the LwaAccountParam
     * overload, it returns quietly on a missing device or service and needs a non-null callback,
     * because neither wrapper method checks for null.
     */
    @Override
    public void setPDAClientCfg(Device device, String zentaliaHostInfo, String endPoint, String certificateCrt, String zentaliaAccountInfo, String accountInfo , final IWiimuActionCallback actionCallback) throws Exception{
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		try{
			SetPDADeviceInfo setPDADeviceInfo = new SetPDADeviceInfo(avTransportService, zentaliaHostInfo, endPoint, certificateCrt, zentaliaAccountInfo, accountInfo) {

				@Override
				public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}

				@Override
				public void success(ActionInvocation invocation) {
					super.success(invocation);
					actionCallback.success(invocation.getOutputMap());
				}

			};
			UpnpFacade.execute(setPDADeviceInfo);
		}catch (Exception e) {
			actionCallback.failure(e);
		}	
    }

    @Override
    public void stop(Device device, final IWiimuActionCallback actionCallback) throws Exception {
        if (device == null)
            return;
        Service avTransportService = ServiceLookup.findAVTransportService(device);
        if (avTransportService == null)
            return;

        // Stop takes no arguments beyond the service. Its wrapper forwards success without
        // inspecting invocation.getFailure().
        Stop stop = new Stop(avTransportService) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (actionCallback != null) {
                    actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                if (actionCallback != null) {
                    actionCallback.success(invocation.getOutputMap());
                }
            }
        };
        UpnpFacade.execute(stop);
    }

	@Override
	public void SeekForward(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// SeekForward receives no position or step argument, so the size of each step is not set
		// here.
		SeekForward seekForward = new SeekForward(avTransportService) {
			@Override
			public void failure(ActionInvocation actionInvocation, UpnpResponse response, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(actionInvocation, response, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invoke) {
				super.success(invoke);
				if (actionCallback != null) {
					actionCallback.success(invoke.getOutputMap());
				}
			}
		};
		UpnpFacade.execute(seekForward);
	}

	@Override
	public void BackForward(Device device, final IWiimuActionCallback actionCallback) throws Exception {
		if (device == null)
			return;
		Service avTransportService = ServiceLookup.findAVTransportService(device);
		if (avTransportService == null)
			return;

		// Issues the SeekBackward action, the counterpart of SeekForward above, with the same
		// null-guarded callbacks.
		SeekBackward seekBackward = new SeekBackward(avTransportService) {
			@Override
			public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
				if (actionCallback != null) {
					actionCallback.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
				}
			}

			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				if (actionCallback != null) {
					actionCallback.success(invocation.getOutputMap());
				}
			}
		};
		UpnpFacade.execute(seekBackward);
	}
}
