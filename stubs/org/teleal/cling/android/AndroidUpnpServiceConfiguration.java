// Stands in for Cling 1.x org.teleal.cling.android.AndroidUpnpServiceConfiguration (not served): the
// jUPnP configuration of the app's control point. jUPnP's parsers, binders and SOAP/GENA processors;
// HTTP through StreamClientImpl/StreamServerImpl; remote devices expire after the max age set
// through AndroidUpnpServiceImpl.setMaxAgeSecons unless they announce themselves again.
package org.teleal.cling.android;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.binding.xml.DeviceDescriptorBinder;
import org.jupnp.binding.xml.ServiceDescriptorBinder;
import org.jupnp.binding.xml.UDA10DeviceDescriptorBinderImpl;
import org.jupnp.binding.xml.UDA10ServiceDescriptorBinderImpl;
import org.jupnp.model.Namespace;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.types.ServiceType;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.DatagramProcessorImpl;
import org.jupnp.transport.impl.GENAEventProcessorImpl;
import org.jupnp.transport.impl.MulticastReceiverConfigurationImpl;
import org.jupnp.transport.impl.SOAPActionProcessorImpl;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.spi.GENAEventProcessor;
import org.jupnp.transport.spi.MulticastReceiver;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.SOAPActionProcessor;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamServer;
import org.teleal.cling.transport.impl.MulticastReceiverImpl;
import org.teleal.cling.transport.impl.NetworkAddressFactoryImpl;
import org.teleal.cling.transport.impl.StreamClientImpl;
import org.teleal.cling.transport.impl.StreamServerImpl;

public class AndroidUpnpServiceConfiguration implements UpnpServiceConfiguration {

    private final int remoteDeviceMaxAgeSeconds;
    private final ExecutorService executor;
    private final DatagramProcessor datagramProcessor = new DatagramProcessorImpl();
    private final SOAPActionProcessor soapActionProcessor = new SOAPActionProcessorImpl();
    private final GENAEventProcessor genaEventProcessor = new GENAEventProcessorImpl();
    private final DeviceDescriptorBinder deviceDescriptorBinder = new UDA10DeviceDescriptorBinderImpl();
    private final ServiceDescriptorBinder serviceDescriptorBinder = new UDA10ServiceDescriptorBinderImpl();
    private final Namespace namespace = new Namespace();

    /**
     * Takes a max age, while Cling's constructor takes the WifiManager that its
     * AndroidUpnpServiceImpl passes in.
     */
    public AndroidUpnpServiceConfiguration(int remoteDeviceMaxAgeSeconds) {
        this.remoteDeviceMaxAgeSeconds = remoteDeviceMaxAgeSeconds;
        final AtomicInteger count = new AtomicInteger();
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "cling-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    public NetworkAddressFactory createNetworkAddressFactory() {
        // ephemeral ports for the HTTP server and for search responses
        return new NetworkAddressFactoryImpl(0, 0);
    }

    @Override
    public DatagramProcessor getDatagramProcessor() {
        return datagramProcessor;
    }

    @Override
    public SOAPActionProcessor getSoapActionProcessor() {
        return soapActionProcessor;
    }

    @Override
    public GENAEventProcessor getGenaEventProcessor() {
        return genaEventProcessor;
    }

    @Override
    public StreamClient createStreamClient() {
        return new StreamClientImpl(executor);
    }

    @Override
    public MulticastReceiver createMulticastReceiver(NetworkAddressFactory networkAddressFactory) {
        return new MulticastReceiverImpl(new MulticastReceiverConfigurationImpl(
                networkAddressFactory.getMulticastGroup(), networkAddressFactory.getMulticastPort()));
    }

    @Override
    public DatagramIO createDatagramIO(NetworkAddressFactory networkAddressFactory) {
        return new DatagramIOImpl(new DatagramIOConfigurationImpl());
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new StreamServerImpl(networkAddressFactory.getStreamListenPort());
    }

    @Override
    public ExecutorService getMulticastReceiverExecutor() {
        return executor;
    }

    @Override
    public ExecutorService getDatagramIOExecutor() {
        return executor;
    }

    @Override
    public ExecutorService getStreamServerExecutorService() {
        return executor;
    }

    @Override
    public DeviceDescriptorBinder getDeviceDescriptorBinderUDA10() {
        return deviceDescriptorBinder;
    }

    @Override
    public ServiceDescriptorBinder getServiceDescriptorBinderUDA10() {
        return serviceDescriptorBinder;
    }

    @Override
    public ServiceType[] getExclusiveServiceTypes() {
        return new ServiceType[0];
    }

    @Override
    public int getRegistryMaintenanceIntervalMillis() {
        return 1000;
    }

    /** This control point announces no devices of its own. */
    @Override
    public int getAliveIntervalMillis() {
        return 0;
    }

    @Override
    public boolean isReceivedSubscriptionTimeoutIgnored() {
        return false;
    }

    @Override
    public Integer getRemoteDeviceMaxAgeSeconds() {
        return remoteDeviceMaxAgeSeconds > 0 ? remoteDeviceMaxAgeSeconds : null;
    }

    @Override
    public UpnpHeaders getDescriptorRetrievalHeaders(RemoteDeviceIdentity identity) {
        return null;
    }

    @Override
    public UpnpHeaders getEventSubscriptionHeaders(RemoteService service) {
        return null;
    }

    @Override
    public ExecutorService getAsyncProtocolExecutor() {
        return executor;
    }

    @Override
    public ExecutorService getSyncProtocolExecutorService() {
        return executor;
    }

    @Override
    public Namespace getNamespace() {
        return namespace;
    }

    @Override
    public ExecutorService getRegistryMaintainerExecutor() {
        return executor;
    }

    @Override
    public ExecutorService getRegistryListenerExecutor() {
        return executor;
    }

    @Override
    public ExecutorService getRemoteListenerExecutor() {
        return executor;
    }

    @Override
    public void shutdown() {
        executor.shutdownNow();
    }
}
