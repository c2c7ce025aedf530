/*
 * Describes one discovered network service: identity values fixed when it is built, plus address,
 * DNS record and bookkeeping fields. The constructor is protected, so objects are made through
 * Builder.build. Builder starts either from the five identity values or from a copy of an existing
 * service whose fields can then be overridden, which is how ZentaliaDatebase merges stored columns
 * into its result. getTimeStr uses the same pattern that the database writes and parses, and
 * toString lists every field except security for logging.
 */
package com.zentalia.bonjour.model;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class ZentaLiaService {

    /**
     * flags through domain are final and set only by the Builder constructors, so a service's
     * identity cannot change after it is built.
     */
    private final int flags;
    private final int ifIndex;
    private final String serviceName;
    private final String regType;
    private final String domain;
    private String fullName;
    private String hostName;
    private int port;
    /**
     * Passed by reference between builder and service, not copied.
     */
    private Map<String, String> txtRecord;
    private int rrtype;
    private int rrclass;
    /**
     * Shared by reference like txtRecord. The database stores it as a BLOB, and toString prints it
     * as a list of signed decimal bytes.
     */
    private byte[] rdata;


    /**
     * Carried through Builder and toString but not stored by ZentaliaDatebase.
     */
    private int ttl;

    private String ip;

    private String uuid;
    private String security;
    private String version;

    /**
     * Null means no time is known, and ZentaliaDatebase then stores an empty string.
     */
    private Date time;

    public int getFlags() {
        return flags;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRegType() {
        return regType;
    }

    public String getDomain() {
        return domain;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHostName() {
        return hostName;
    }

    public int getPort() {
        return port;
    }

    public Map<String, String> getTxtRecord() {
        return txtRecord;
    }

    public int getRrtype() {
        return rrtype;
    }

    public int getRrclass() {
        return rrclass;
    }

    public byte[] getRdata() {
        return rdata;
    }

    public int getTtl() {
        return ttl;
    }

    public String getIp() {
        return ip;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSecurity() {
        return security;
    }

    public String getVersion() {
        return version;
    }

    public Date getTime() {
        return time;
    }


    /**
     * Returns an empty string instead of null, so database writes always bind a string. The fields
     * are zero padded in 24-hour form, so 9:05:03 pm prints as 21:05:03 after the date.
     */
    public String getTimeStr() {
        if (time==null) return "";
        return formater.format(time);
    }

    /**
     * Uses the same pattern as ZentaliaDatebase's parser, so stored times survive a save and
     * reload to the second; milliseconds are dropped.
     */
    private static SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //-------------------------
    // 构建模式

    public static class Builder {
        /**
         * Matches the service's fields one for one, and the protected constructor copies each
         * across. A new field must be added here, to the copying Builder constructor and to that
         * constructor.
         */
        private final int flags;
        private final int ifIndex;
        private final String serviceName;
        private final String regType;
        private final String domain;
        private String fullName;
        private String hostName;
        private int port;
        private Map<String, String> txtRecord;
        private int rrtype;
        private int rrclass;
        private byte[] rdata;

        private int ttl;

        private String ip;

        private String uuid;
        private String security;
        private String version;

        private Date time;

        /**
         * 初始化
         */
        public Builder(int flags, int ifIndex, String serviceName, String regType, String domain) {
            this.flags = flags;
            this.ifIndex = ifIndex;
            this.serviceName = serviceName;
            this.regType = regType;
            this.domain = domain;
        }

        /**
         * 使用现有服务作为生成器的起点
         */
        public Builder(ZentaLiaService service) {
            // Reference fields such as txtRecord, rdata and time point to the same objects as the
            // source service, so changing those objects shows in both.
            this.flags = service.flags;
            this.ifIndex = service.ifIndex;
            this.serviceName = service.serviceName;
            this.regType = service.regType;
            this.domain = service.domain;

            this.fullName = service.fullName;
            this.hostName = service.hostName;
            this.port = service.port;
            this.txtRecord = service.txtRecord;

            this.rrtype = service.rrtype;
            this.rrclass = service.rrclass;
            this.rdata = service.rdata;

            this.ttl = service.ttl;

            this.ip = service.ip;
            this.uuid = service.uuid;
            this.security = service.security;
            this.version = service.version;
            this.time = service.time;
        }

        //-----------
        // 与构造函数中的参数不同的字段

        public Builder fullName(String fullName) {
            // Each setter returns this so that calls can be chained, as ZentaliaDatebase.get does.
            this.fullName = fullName;
            return this;
        }

        public Builder hostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder txtRecord(Map<String, String> txtRecord) {
            this.txtRecord = txtRecord;
            return this;
        }

        public Builder rrtype(int rrtype) {
            this.rrtype = rrtype;
            return this;
        }

        public Builder rrclass(int rrclass) {
            this.rrclass = rrclass;
            return this;
        }

        public Builder rdata(byte[] rdata) {
            this.rdata = rdata;
            return this;
        }

        public Builder ttl(int ttl) {
            this.ttl = ttl;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder security(String security) {
            this.security = security;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder time(Date time) {
            this.time = time;
            return this;
        }

        public ZentaLiaService build() {
            // Can be called more than once. Each call gives a separate service that shares the
            // builder's current references.
            return new ZentaLiaService(this);
        }
    }

    @Override
    public String toString() {
        // Time goes through the shared pattern, or prints as null when absent. String fields are
        // wrapped in single quotes, so a missing hostName shows as 'null'.
        return "ZentaLiaService{" +
                "flags=" + flags +
                ", ifIndex=" + ifIndex +
                ", serviceName='" + serviceName + '\'' +
                ", regType='" + regType + '\'' +
                ", domain='" + domain + '\'' +
                ", fullName='" + fullName + '\'' +
                ", hostName='" + hostName + '\'' +
                ", port=" + port +
                ", txtRecord=" + txtRecord +
                ", rrtype=" + rrtype +
                ", rrclass=" + rrclass +
                ", rdata=" + Arrays.toString(rdata) +
                ", ttl=" + ttl +
                ", ip='" + ip + '\'' +
                ", version='" + version + '\'' +
                ", uuid='" + uuid + '\'' +
                ", time=" + (time==null?"null":formater.format(time)) +
                '}';
    }
    // 将生成器打包到服务中的构造器
    protected ZentaLiaService(Builder builder) {
        // Copies every builder field, including ttl, security and version, which ZentaliaDatebase
        // never stores or reads.
        this.flags = builder.flags;
        this.ifIndex = builder.ifIndex;
        this.serviceName = builder.serviceName;
        this.regType = builder.regType;
        this.domain = builder.domain;
        this.fullName = builder.fullName;
        this.hostName = builder.hostName;
        this.port = builder.port;
        this.txtRecord = builder.txtRecord;
        this.rrtype = builder.rrtype;
        this.rrclass = builder.rrclass;
        this.rdata = builder.rdata;
        this.ttl = builder.ttl;
        this.ip = builder.ip;
        this.uuid = builder.uuid;
        this.security = builder.security;
        this.version = builder.version;
        this.time = builder.time;
    }

}
