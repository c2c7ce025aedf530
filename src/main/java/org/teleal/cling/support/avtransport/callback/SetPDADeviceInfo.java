/*
 * Builds a call to a device's SetPDAClientCfg UPnP action that carries client credentials,
 * certificate, private key and account and host strings. Every public constructor ends in the
 * eight-argument one, which looks up the action and sets each named input. success does nothing,
 * and since the class is abstract, failure handling is left to subclasses.
 */
package org.teleal.cling.support.avtransport.callback;

import com.android.wiimu.model.pda.LwaAccountParam;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class SetPDADeviceInfo extends ActionCallback
{
    protected SetPDADeviceInfo(ActionInvocation invocation)
    {
        super(invocation);
    }

    protected SetPDADeviceInfo(ActionInvocation invocation, ControlPoint controlPoint)
    {
        super(invocation, controlPoint);
    }

    public SetPDADeviceInfo(Service service, LwaAccountParam accountParam)
    {
        // Uses instance id 0 and passes the account's endpoint as the hostId argument.
        this(service, new UnsignedIntegerFourBytes(0L), accountParam.getClientId(), accountParam.getEndPoint(), accountParam.getCertificateCrt(), accountParam.getPrivateKey(), accountParam.getZentaliaAccountInfo(), accountParam.getZentaliaHostInfo());
    }

    /**
     * Variant without host info; sends an empty zentaliaHostInfo argument.
     */
    public SetPDADeviceInfo(Service service, String clientId, String hostId, String certificateCrt, String privateKey, String zentaliaAccountInfo)
    {
        this(service, new UnsignedIntegerFourBytes(0L), clientId, hostId, certificateCrt, privateKey, zentaliaAccountInfo, "");
    }

    /**
     * The action must exist on the given service; each setInput uses the argument name the device
     * expects, e.g. "zentalia_account_info" with underscores and "zentaliaHostInfo" in camel case.
     */
    public SetPDADeviceInfo(Service service, UnsignedIntegerFourBytes instanceId, String clientId, String hostId, String certificateCrt, String privateKey, String zentaliaAccountInfo, String zentaliaHostInfo)
    {
        super(new ActionInvocation(service.getAction("SetPDAClientCfg")));
        getActionInvocation().setInput("InstanceID", instanceId);
        getActionInvocation().setInput("clientId", clientId);
        getActionInvocation().setInput("hostId", hostId);
        getActionInvocation().setInput("certificateCrt", certificateCrt);
        getActionInvocation().setInput("privateKey", privateKey);
        getActionInvocation().setInput("zentalia_account_info", zentaliaAccountInfo);
        getActionInvocation().setInput("zentaliaHostInfo", zentaliaHostInfo);
    }

    @Override
    public void success(ActionInvocation invocation)
    {
    }
}
