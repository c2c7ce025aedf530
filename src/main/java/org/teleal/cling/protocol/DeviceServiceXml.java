/*
 * Generates each speaker service's SCPD document from a compact declaration: a getter chains
 * action calls on a fresh Scpd builder and ends with toXml. While arguments are declared, the
 * builder derives one state variable per distinct argument name. The state table is therefore only
 * complete after the last action, and toXml must come last. Each getter creates its own builder,
 * so nothing is shared between calls or between services, and a given getter always returns the
 * same text.
 */
package org.teleal.cling.protocol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Service descriptors (SCPD) of a speaker, bundled so that its services are described without
 * fetching them. They list the actions the SDK invokes with their arguments. Every argument is
 * tied to a state variable A_ARG_TYPE_&lt;argument&gt; of type string unless a type is given with
 * "name:type"; LastChange is the evented variable GENA events carry.
 */
public class DeviceServiceXml {

    /**
     * Direction text written into each argument element; action uses IN for its first array and
     * OUT for its second.
     */
    private static final String IN = "in";
    private static final String OUT = "out";

    /**
     * Only InstanceID carries a type (ui4), and every other argument becomes a string variable.
     * TrackDuration, TrackMetaData, TrackURI and RelTime occur in more than one action but still
     * produce one A_ARG_TYPE variable each.
     */
    public static String getAVTransportXML() {
        return new Scpd()
                .action("GetInfoEx", args("InstanceID:ui4"), args("CurrentTransportState", "TrackDuration",
                        "TrackMetaData", "TrackURI", "RelTime", "LoopMode", "PlayType", "CurrentVolume",
                        "CurrentChannel", "SlaveFlag", "SlaveList", "PlayMedium", "TrackSource", "InternetAccess",
                        "VerUpdateFlag", "BatteryFlag", "BatteryPercent", "TimeStamp", "SubNum"))
                .action("GetMediaInfo", args("InstanceID:ui4"), args("NrTracks", "MediaDuration", "CurrentURI",
                        "CurrentURIMetaData", "NextURI", "NextURIMetaData", "TrackSource", "PlayMedium",
                        "RecordMedium", "WriteStatus"))
                .action("GetPositionInfo", args("InstanceID:ui4"), args("Track", "TrackDuration", "TrackMetaData",
                        "TrackURI", "RelTime", "AbsTime", "RelCount", "AbsCount"))
                .action("GetTransportInfo", args("InstanceID:ui4"), args("CurrentTransportState",
                        "CurrentTransportStatus", "CurrentSpeed"))
                .action("GetTransportSettings", args("InstanceID:ui4"), args("PlayMode", "RecQualityMode"))
                .action("GetPDAClientCfg", args("InstanceID:ui4"), args("clientId", "hostId",
                        "zentalia_account_info", "zentaliaHostInfo"))
                .action("SetPDAClientCfg", args("InstanceID:ui4", "clientId", "hostId", "certificateCrt",
                        "privateKey", "zentalia_account_info", "zentaliaHostInfo"), args())
                .action("Play", args("InstanceID:ui4", "Speed"), args())
                .action("Pause", args("InstanceID:ui4"), args())
                .action("Stop", args("InstanceID:ui4"), args())
                .action("Next", args("InstanceID:ui4"), args())
                .action("Previous", args("InstanceID:ui4"), args())
                .action("Seek", args("InstanceID:ui4", "Unit", "Target"), args())
                .action("SeekForward", args("InstanceID:ui4"), args())
                .action("SeekBackward", args("InstanceID:ui4"), args())
                .action("SetAVTransportURI", args("InstanceID:ui4", "CurrentURI", "CurrentURIMetaData"), args())
                .toXml();
    }

    /**
     * Both actions take no input, so their argument lists contain out arguments only.
     */
    public static String getConnectionManagerXML() {
        return new Scpd()
                .action("GetProtocolInfo", args(), args("Source", "Sink"))
                .action("GetCurrentConnectionIDs", args(), args("ConnectionIDs"))
                .toXml();
    }

    /**
     * Apart from the ui4 InstanceID, DesiredMute is the only typed argument (boolean).
     * CurrentChannel is an out argument of GetChannel and an in argument of SetChannel, yet both
     * refer to the single variable A_ARG_TYPE_CurrentChannel.
     */
    public static String getRenderingControlXML() {
        return new Scpd()
                .action("GetControlDeviceInfo", args("InstanceID:ui4", "UDN"), args("MultiType", "SlaveMask",
                        "SlaveList", "Status"))
                .action("StreamServicesCapability", args("InstanceID:ui4"), args("StreamCapability"))
                .action("GetVolume", args("InstanceID:ui4", "Channel"), args("CurrentVolume"))
                .action("SetVolume", args("InstanceID:ui4", "Channel", "DesiredVolume"), args())
                .action("GetMute", args("InstanceID:ui4", "Channel"), args("CurrentMute"))
                .action("SetMute", args("InstanceID:ui4", "Channel", "DesiredMute:boolean"), args())
                .action("GetChannel", args("InstanceID:ui4"), args("CurrentChannel"))
                .action("SetChannel", args("InstanceID:ui4", "CurrentChannel"), args())
                .action("MultiPlaySlaveMask", args("InstanceID:ui4", "SlaveMask"), args())
                .action("GetAlarmQueue", args("AlarmName"), args("AlarmContext"))
                .action("SetAlarmQueue", args("AlarmContext"), args())
                .action("DeleteAlarmQueue", args("AlarmName"), args())
                .toXml();
    }

    /**
     * Only Index of PlayQueueWithIndex is typed (ui4). QueueName, QueueContext and Result recur
     * across many actions, and GetQueueLoopMode and GetKeyMapping take no input at all.
     */
    public static String getPlayQueueXML() {
        return new Scpd()
                .action("BrowseQueue", args("QueueName"), args("QueueContext"))
                .action("CreateQueue", args("QueueContext"), args())
                .action("ReplaceQueue", args("QueueContext"), args())
                .action("DeleteQueue", args("QueueName"), args())
                .action("BackUpQueue", args("QueueContext"), args())
                .action("AppendTracksInQueue", args("QueueContext"), args())
                .action("AppendTracksInQueueEx", args("QueueContext", "Direction", "StartIndex"), args())
                .action("RemoveTracksInQueue", args("QueueName", "RangStart", "RangEnd"), args())
                .action("PlayQueueWithIndex", args("QueueName", "Index:ui4"), args())
                .action("GetQueueIndex", args("QueueName"), args("CurrentIndex"))
                .action("GetQueueLoopMode", args(), args("LoopMode"))
                .action("SetQueueLoopMode", args("LoopMode"), args())
                .action("GetQueueOnline", args("QueueName", "QueueType", "SearchKey", "SelectOrder",
                        "SearchBackup"), args("Result"))
                .action("SearchQueueOnline", args("QueueName", "SearchKey", "SelectOrder"), args("QueueContext"))
                .action("SetQueueRecord", args("QueueName", "QueueType", "KeyRecord"), args())
                .action("SetSongsRecord", args("QueueName", "QueueType", "SongsRecord"), args())
                .action("GetKeyMapping", args(), args("QueueContext"))
                .action("SetKeyMapping", args("QueueContext"), args())
                .action("SetSpotifyPreset", args("KeyIndex"), args("Result"))
                .action("GetUserInfo", args("UserName", "Extension", "Keep"), args("Result"))
                .action("GetUserLogin", args("UserName", "UserID", "AccessToken", "UserInfo", "RefreshToken"),
                        args("Result"))
                .action("GetUserLogout", args("UserName"), args("Result"))
                .action("GetUserFavorites", args("UserName", "Password", "Token"), args("Result"))
                .action("UserRegister", args("UserName", "SNO", "Password"), args("Result"))
                .toXml();
    }

    /**
     * Single-action service: one input, Seed, and three string outputs.
     */
    public static String getQPlayXML() {
        return new Scpd()
                .action("QPlayAuth", args("Seed"), args("Code", "MID", "DID"))
                .toXml();
    }

    /**
     * Returns the array the compiler built from the varargs, so argument lists read as args(...).
     * args() yields an empty array, which emits no argument elements.
     */
    private static String[] args(String... names) {
        return names;
    }

    /** Builds one SCPD document. */
    private static class Scpd {
        /**
         * Action elements in declaration order, copied unchanged into the actionList by toXml.
         */
        private final StringBuilder actions = new StringBuilder();
        /**
         * Maps state variable name to data type and is filled as arguments are seen. The
         * LinkedHashMap keeps first-seen order for the state table, and a repeated name keeps its
         * original position.
         */
        private final Map<String, String> variables = new LinkedHashMap<>();

        /**
         * Writes in arguments before out arguments and returns this so declarations chain. An
         * action with neither still gets an empty argumentList element.
         */
        Scpd action(String name, String[] in, String[] out) {
            actions.append("<action><name>").append(name).append("</name><argumentList>");
            argumentList(in, IN);
            argumentList(out, OUT);
            actions.append("</argumentList></action>\n");
            return this;
        }

        private void argumentList(String[] arguments, String direction) {
            for (String argument : arguments) {
                // Example: "Index:ui4" splits into name Index and type ui4, giving variable
                // A_ARG_TYPE_Index of type ui4. "QueueName" has no colon and falls back to string.
                // Text after a second colon is ignored.
                String[] nameAndType = argument.split(":");
                String variable = "A_ARG_TYPE_" + nameAndType[0];
                // When a name reappears, put overwrites the type, so the last declared type wins
                // for the shared variable.
                variables.put(variable, nameAndType.length > 1 ? nameAndType[1] : "string");
                actions.append("<argument><name>").append(nameAndType[0]).append("</name><direction>")
                        .append(direction).append("</direction><relatedStateVariable>").append(variable)
                        .append("</relatedStateVariable></argument>");
            }
        }

        /**
         * Builds from the current builder state and does not reset it, so a second call repeats
         * the same actions plus any added since.
         */
        String toXml() {
            StringBuilder xml = new StringBuilder();
            xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
            xml.append("<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">\n");
            xml.append("<specVersion><major>1</major><minor>0</minor></specVersion>\n");
            xml.append("<actionList>\n").append(actions).append("</actionList>\n");
            xml.append("<serviceStateTable>\n");
            // LastChange always comes first and is the only evented variable; no argument refers
            // to it.
            xml.append("<stateVariable sendEvents=\"yes\"><name>LastChange</name><dataType>string</dataType></stateVariable>\n");
            // Every argument-derived variable is written as non-evented, in first-seen order.
            for (Map.Entry<String, String> variable : variables.entrySet()) {
                xml.append("<stateVariable sendEvents=\"no\"><name>").append(variable.getKey())
                        .append("</name><dataType>").append(variable.getValue()).append("</dataType></stateVariable>\n");
            }
            xml.append("</serviceStateTable>\n");
            xml.append("</scpd>\n");
            return xml.toString();
        }
    }
}
