/*
 * Forwards each request to subscribe to a device's AVTransport, RenderingControl or PlayQueue
 * events to a delegate that can be replaced at runtime. Callers reach one shared instance through
 * getInstance. The delegate starts as a DefaultSubscriptionEvent, and setDelegate can swap it for
 * every caller at once. The JVM creates the holder class, and so the instance, only on the first
 * getInstance call.
 */
package com.android.wiimu.upnp.sucription;

import org.teleal.cling.model.meta.Device;

public class SubscriptionEventDispatcher2 implements IWiimuSubscriptionEvent
{
    IWiimuSubscriptionEvent delegate = new com.android.wiimu.upnp.sucription.DefaultSubscriptionEvent();
    
    public static SubscriptionEventDispatcher2 getInstance()
    {
        return InstanceHolder.INSTANCE;
    }
    
    private SubscriptionEventDispatcher2()
    {
    }
    
    /**
     * The instance is shared, so this changes where every caller's subscriptions go; passing null
     * turns all three subscribe methods into no-ops.
     */
    public void setDelegate(IWiimuSubscriptionEvent delegate)
    {
        this.delegate = delegate;
    }
    
    public IWiimuSubscriptionEvent getDelegate()
    {
        return this.delegate;
    }
    
    @Override
    public void subscriptEventAVTransport(Device device, IWiimuSubscriptionEventCallback callback)
        throws Exception
    {
        // With a null delegate the request is dropped and the callback is never invoked.
        if (this.delegate != null)
        {
            this.delegate.subscriptEventAVTransport(device,callback);
        }
    }
    
    @Override
    public void subscriptEventRenderingControl(Device device, IWiimuSubscriptionEventCallback callback)
        throws Exception
    {
        if (this.delegate != null)
        {
            this.delegate.subscriptEventRenderingControl(device,callback );
        }
    }

    @Override
    public void subscriptEventPlayQueue(Device device,IWiimuSubscriptionEventCallback callback)
            throws Exception
    {
        if (this.delegate != null)
        {
            this.delegate.subscriptEventPlayQueue(device,callback);
        }
    }
    
    private static class InstanceHolder
    {
        static SubscriptionEventDispatcher2 INSTANCE = new SubscriptionEventDispatcher2();
        
        private InstanceHolder()
        {
        }
    }
}
