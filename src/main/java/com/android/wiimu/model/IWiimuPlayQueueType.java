/*
 * Defines the string constants that name play queues and their sources, which PlayQueueMatcher
 * compares queue names against with endsWith, contains or equality. Several values are built from
 * others when the interface initializes. Local-queue names start with ExtLocalPreffix, and many
 * source tags append a word to ExtBaseSuffix. ExtLocalPreffix calls PhoneUUIDBuilder.uuidBuild
 * once during that initialization, so ExtLocalQueue, ExtTTPodSearch and ExtTianTianMusic all carry
 * the same UUID.
 */
package com.android.wiimu.model;

import com.zentalia.lpmdpkit.utils.PhoneUUIDBuilder;

public interface IWiimuPlayQueueType {

    // "Android_" followed by this phone's UUID
    String ExtLocalPreffix = "Android_" + PhoneUUIDBuilder.uuidBuild();

    String ExtBaseSuffix = "_#~";

    String ExtTianTianMusicSuffix = "天天动听";

    String ExtTianTianMusicSearchSuffix = "天天动听搜索";

    /**
     * This is "_#~ttpodsearch", the value isTtpodSearchSuffixQueue tests for, and it is distinct
     * from ExtTianTianMusicSearchSuffix.
     */
    String ExtTianTianMusicSuffixSearch = ExtBaseSuffix + "ttpodsearch";

    /**
     * USB盘
     */
    String ExtUSBDiskQueue = "USBDiskQueue";
    /**
     * Favourite Play Queue
     */
    String ExtFavouriteQueue = "MyFavouriteQueue";
    /**
     * It has the same text as ExtFavouriteQueue, so testing against either constant gives the same
     * result.
     */
    String ExtMyFavouriteQueue = "MyFavouriteQueue";
    /**
     * History Play Queue
     */
    String ExtHistoryQueue = "HistoryDiskQueue";
    /**
     * Total Play Queue
     */
    String ExtTotalQueue = "TotalQueue";
    /**
     * Current Play Queue
     */
    String ExtCurrentQueue = "CurrentQueue";

    String ExtUpnpServer = "UPnPServer";

    /**
     * Douban Radio
     */
    String ExtDoubanRadio = "Douban";
    /**
     * Pandora Radio
     */
    String ExtPandoraRadio = "Pandora";
    /**
     * TuneIn Radio
     */
    String ExtTuneRadio = "TuneIn";

    /**
     * PresetSongs Play Queue
     */
    String ExtPreset = "PresetSongs";

    /**
     * Android remote local
     */
    String ExtLocalQueue = IWiimuPlayQueueType.ExtLocalPreffix + IWiimuPlayQueueType.ExtRemoteLocalSuffix;

    /**
     * Recently Play Queue
     */
    String ExtRecentlyQueue = "RecentlyQueue";


    String ExtSpotifySuffix = ExtBaseSuffix + "spotify";

    String ExtTFCardSuffix = ExtBaseSuffix + "mytfcard";

    String ExtQingTingSuffix = ExtBaseSuffix + "qingting";

    String ExtTianTianDongTingSuffix = ExtBaseSuffix + "ttdt";

    String ExtXimalayaSuffix = ExtBaseSuffix + "xmly";

    String ExtRemoteLocalSuffix = "_RemoteLocal";

    String ExtTTPodSearchSuffix = "ttpod_search";

    /**
     * This constant and ExtTianTianMusic put this phone's ExtLocalPreffix before a suffix, so the
     * matcher's ending tests accept them.
     */
    String ExtTTPodSearch = ExtLocalPreffix + ExtTTPodSearchSuffix;
    /**
     * Custom list queue
     */
    String ExtCustomListQueue = "WiimuCustomList";

    String ExtTianTianMusic = IWiimuPlayQueueType.ExtLocalPreffix + IWiimuPlayQueueType.ExtTianTianMusicSuffix;

    /**
     * This value is upper case, unlike ExtSpotifySuffix, and isSpotifyQueue matches it
     * case-sensitively.
     */
    String ExtSpotify = "SPOTIFY";

    String ExtXimalaya = "Ximalaya";

    String EXTIHeartRadio = "iHeartRadio";

    String EXTTIDAL = "Tidal";

    String EXTDEEZER = "Deezer";

    String EXTRHAPSODY = "Rhapsody";

    String EXTQingtingFM = "Qingtingfm";

    String EXTVTUNER = "vTuner";

    String SiriusXM = "SIRIUSXM";

    String EXTQPLAY = "QPLAY";

    String EXTALEXA = "ALEXA";

    String EXTALI_RPC = "ALI-RPC";

    String RADIODE = "RadioNet";

    String SAAVN = "SAAVN";

    String ALDI_LIFE_MUSIK = "AldiLife";

    String Qobuz = "Qobuz";

    String AmazonMusic = "Amazon Music";

    String Kindle = "Kindle Books";
}
