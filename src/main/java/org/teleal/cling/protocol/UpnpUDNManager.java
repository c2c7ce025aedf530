/*
 * Keeps a process-wide registry of UPnP device UDNs and answers whether a given UDN is already
 * known, guarded by one read/write lock. The shared list is reached through getInstance; addUDN
 * and removeUDN take the write lock and isExistUDN takes the read lock. addUDN calls isExistUDN
 * while still holding the write lock, which the reentrant lock permits. Every comparison first
 * normalises both strings with filterUUID and then matches them loosely with isSameDevice. The
 * nested UpnpUDNInstance holds what is known about one discovered device.
 */
package org.teleal.cling.protocol;

import android.net.Uri;
import android.text.TextUtils;

import com.zentalia.core.utils.LPBytesUtils;
import com.zentalia.log.ZentaliaLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.teleal.cling.model.types.UpnpDeviceType;

public class UpnpUDNManager
{
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static UpnpUDNManager intance = new UpnpUDNManager();
    private ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Can be set to null by clearAll; addUDN recreates it, and the readers treat null as an empty
     * registry.
     */
    private List<String> activeRetrievals = new ArrayList();

    private UpnpUDNManager()
    {
    }

    /**
     * Strips every lowercase "uuid:" and every hyphen, e.g. "uuid:AB-12" becomes "AB12"; an
     * uppercase "UUID:" prefix is kept, and null or empty input returns "".
     */
    private String filterUUID(String uuid)
    {
        if (TextUtils.isEmpty(uuid))
            return "";
        String withoutPrefix = uuid;
        if (uuid.contains("uuid:"))
            withoutPrefix = uuid.replaceAll("uuid:", "");
        uuid = withoutPrefix;
        if (withoutPrefix.contains("-"))
            uuid = withoutPrefix.replaceAll("-", "");
        return uuid;
    }

    public static UpnpUDNManager getInstance()
    {
        return intance;
    }

    /**
     * Two UDNs match when either normalised form contains the other, ignoring case, e.g.
     * "abcd1234" and "uuid:AB-CD" give true; null or empty on either side gives false.
     */
    private boolean isSameDevice(String first, String second)
    {
        boolean result = false;
        if (!TextUtils.isEmpty(first))
        {
            if (!TextUtils.isEmpty(second))
            {
                first = filterUUID(first);
                second = filterUUID(second);
                result = true;
                if (!first.toLowerCase().contains(second.toLowerCase()))
                {
                    result = second.toLowerCase().contains(first.toLowerCase());
                }
            }
        }
        return result;
    }

    /**
     * Empty UDNs, ones already matched by isExistUDN, and ones that normalise to nothing are
     * dropped, so the list holds at most one entry per matching device.
     */
    public void addUDN(String udn)
    {
        this.readWriteLock.writeLock().lock();
        if (!TextUtils.isEmpty(udn))
        {
            if (this.activeRetrievals == null)
                this.activeRetrievals = new ArrayList();
            if ((!isExistUDN(udn)) && (!isInValidUDN(udn)) && (!TextUtils.isEmpty(udn)))
            {
                this.activeRetrievals.add(udn);
                ZentaliaLog.i("UPNP-SEARCH", "UpnpUDNManager add uuid: " + udn);
            }
        }
        this.readWriteLock.writeLock().unlock();
    }

    /**
     * Drops every entry and nulls the list, so the next addUDN starts from a fresh list.
     */
    public synchronized void clearAll()
    {
        this.readWriteLock.writeLock().lock();
        if (this.activeRetrievals != null)
        {
            this.activeRetrievals.clear();
            this.activeRetrievals = null;
        }
        this.readWriteLock.writeLock().unlock();
    }

    /**
     * Walks the list in order and stops at the first stored entry that isSameDevice matches with
     * the argument; stored entries that normalise to empty are skipped.
     */
    public boolean isExistUDN(String udn)
    {
        this.readWriteLock.readLock().lock();
        boolean exists = false;
        if (!TextUtils.isEmpty(udn))
        {
            if ((this.activeRetrievals != null) && (this.activeRetrievals.size() > 0))
            {
                int size = this.activeRetrievals.size();
                int index = 0;

                while (index < size)
                {
                    String item = filterUUID(this.activeRetrievals.get(index));
                    if ((!TextUtils.isEmpty(item)) && (isSameDevice(item, udn)))
                    {
                        exists = true;
                        break;
                    }
                    index++;
                }
            }
        }
        this.readWriteLock.readLock().unlock();
        return exists;
    }

    /**
     * True for null, empty, or strings made only of "uuid:" and hyphens, such as "uuid:--".
     */
    public boolean isInValidUDN(String udn)
    {
        boolean invalid;
        if ((TextUtils.isEmpty(udn)) || (TextUtils.isEmpty(filterUUID(udn))))
            invalid = true;
        else
            invalid = false;
        return invalid;
    }

    /**
     * Removes at most one entry, the first that matches loosely; remove(item) drops the first
     * element equal to that stored string.
     */
    public void removeUDN(String udn)
    {
        this.readWriteLock.writeLock().lock();
        if (!TextUtils.isEmpty(udn))
        {
            String filteredUdn = filterUUID(udn);
            if (!TextUtils.isEmpty(filteredUdn))
            {
                if ((this.activeRetrievals != null) && (this.activeRetrievals.size() > 0))
                {
                    int size = this.activeRetrievals.size();
                    int index = 0;

                    while (true)
                    {
                        if (index < size)
                        {
                            String item = (String)this.activeRetrievals.get(index);
                            String filteredItem = filterUUID(item);
                            if ((!TextUtils.isEmpty(filteredItem)) && (isSameDevice(filteredItem, filteredUdn)))
                            {
                                ZentaliaLog.i("UPNP-SEARCH", "UpnpUDNManager get Removed item = " + (String)this.activeRetrievals.get(index));
                                this.activeRetrievals.remove(item);
                                ZentaliaLog.i("UPNP-SEARCH", "UpnpUDNManager remove uuid = " + item);
                                break;
                            }
                        }
                        else
                        {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        this.readWriteLock.writeLock().unlock();
    }

    /**
     * Mutable description of one discovered device; every string field starts empty except
     * mediaType, which defaults to the MediaRenderer header string.
     */
    public static class UpnpUDNInstance
    {
        private String bootid = "";
        private String descriptionUrl = "";
        private String mediaType = UpnpDeviceType.MediaRenderer.getHeaderString();
        private String security = "";
        private String serviceName = "";
        private String source = "";
        private String udn = "";

        public UpnpUDNInstance(String udn, String descriptionUrl)
        {
            this.udn = udn;
            this.descriptionUrl = descriptionUrl;
        }

        public String getBootid()
        {
            return this.bootid;
        }

        public String getDescriptionUrl()
        {
            return this.descriptionUrl;
        }

        public String getIP()
        {
            try
            {
                Uri uri = Uri.parse(this.descriptionUrl);
                return uri.getHost();
            }
            catch (Exception e)
            {
            }
            return null;
        }

        public String getMediaType()
        {
            return this.mediaType;
        }

        public String getSecurity()
        {
            return this.security;
        }

        public String getServiceName()
        {
            return this.serviceName;
        }

        public String getSource()
        {
            return this.source;
        }

        public String getUdn()
        {
            return this.udn;
        }

        public void setBootid(String bootid)
        {
            this.bootid = bootid;
        }

        public void setMediaType(String mediaType)
        {
            this.mediaType = mediaType;
        }

        public void setSecurity(String security)
        {
            this.security = security;
        }

        /**
         * Null or empty names are ignored, keeping the previous value.
         */
        public void setServiceName(String serviceName)
        {
            if (!TextUtils.isEmpty(serviceName))
            {
                // names prefixed with "##hexStr##" carry a hex-encoded value
                if (serviceName.startsWith("##hexStr##"))
                    serviceName = LPBytesUtils.hexStr2Str(serviceName.substring(10));
                this.serviceName = serviceName;
            }
        }

        public void setSource(String source)
        {
            this.source = source;
        }

        /**
         * Lists udn, descriptionUrl, mediaType, security and bootid; serviceName and source are
         * not included.
         */
        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append("UpnpUDNInstance{udn='");
            builder.append(this.udn);
            builder.append('\'');
            builder.append(", descriptionUrl='");
            builder.append(this.descriptionUrl);
            builder.append('\'');
            builder.append(", mediaType='");
            builder.append(this.mediaType);
            builder.append('\'');
            builder.append(", security='");
            builder.append(this.security);
            builder.append('\'');
            builder.append(", bootid='");
            builder.append(this.bootid);
            builder.append('\'');
            builder.append('}');
            return builder.toString();
        }
    }
}
