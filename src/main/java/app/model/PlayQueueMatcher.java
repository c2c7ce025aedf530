/*
 * Classifies a play-queue name into source kinds using static boolean tests against the name
 * constants of IWiimuPlayQueueType. Each test stands alone, returns false for a null name, and
 * shares no state, so calls can come in any order. Most tests use a case-sensitive endsWith, two
 * use exact equality, and four ignore case, by upper-casing or by equalsIgnoreCase. One name can
 * therefore pass several tests: this phone's own local queue satisfies both isLocalQueue and
 * isRemoteLocalQueue.
 */
package app.model;

import com.android.wiimu.model.IWiimuPlayQueueType;

public class PlayQueueMatcher implements IWiimuPlayQueueType {

    /**
     * 曲目队列是否为ALI-RPC
     */
    public static boolean isAliRpc(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // The constant is already upper case, so upper-casing the name makes this substring test
        // case-insensitive and position-free: "x-ali-rpc-y" becomes "X-ALI-RPC-Y" and matches.
        String _upp = currentPlayQueue.toUpperCase();
        return _upp.contains(IWiimuPlayQueueType.EXTALI_RPC);
    }

    /**
     * 曲目队列是否为自定义歌单
     */
    public static boolean isCustomListQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtCustomListQueue);
    }

    /**
     * 曲目队列是否为豆瓣电台
     */
    public static boolean isDoubanQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtDoubanRadio);
    }

    /**
     * 曲目队列是否为收藏队列
     */
    public static boolean isFavouriteQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // ExtFavouriteQueue holds the same text as ExtMyFavouriteQueue, so "A_MyFavouriteQueue"
        // matches while "a_myfavouritequeue" does not.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtFavouriteQueue);
    }

    /**
     * 曲目队列是否为IHeartRadio
     */
    public static boolean isIHeartRadioQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.EXTIHeartRadio);
    }

    /**
     * 曲目队列为手机本地队列的队列
     */
    public static boolean isLocalQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // ExtLocalQueue embeds this phone's UUID, so only the queue this device created is equal
        // to it; another phone's "Android_..._RemoteLocal" queue fails here but passes
        // isRemoteLocalQueue.
        return currentPlayQueue.equals(IWiimuPlayQueueType.ExtLocalQueue);
    }

    /**
     * 曲目队列是否为Pandora
     */
    public static boolean isPandoraQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // Both sides are upper-cased, so "xpandora" and "XPANDORA" both match;
        // isDoubanOrPandoraQueue compares case-sensitively and rejects "xpandora".
        return currentPlayQueue.toUpperCase().endsWith(IWiimuPlayQueueType.ExtPandoraRadio.toUpperCase());
    }

    /**
     * 曲目队列是否为Qplay
     */
    public static boolean isQplayQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        String _upp = currentPlayQueue.toUpperCase();
        // This is the same case-insensitive substring test as isAliRpc, run against the upper-case
        // QPLAY constant.
        return _upp.contains(IWiimuPlayQueueType.EXTQPLAY);
    }


    /**
     * 曲目队列是否为Douban或者Pandora
     */
    public static boolean isDoubanOrPandoraQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtDoubanRadio)
                || currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtPandoraRadio);
    }

    /**
     * 曲目队列是否为最近播放队列
     */
    public static boolean isRecentlyQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtRecentlyQueue);
    }

    /**
     * 曲目队列是否为远程本地队列
     */
    public static boolean isRemoteLocalQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // ExtLocalQueue ends with this suffix, so every name isLocalQueue accepts is also accepted
        // here, along with any other phone's remote local queue.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtRemoteLocalSuffix);
    }

    /**
     * 曲目队列是否为Spotify
     */
    public static boolean isSpotifyQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // The comparison uses ExtSpotify, "SPOTIFY", and is case-sensitive, so a name ending in
        // ExtSpotifySuffix ("_#~spotify") returns false.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtSpotify);
    }


    /**
     * 曲目队列是否为TTPod的搜索队列
     */
    private static boolean isTtpodSearchQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // This method is private, and its only caller is isTianTianMusicQueue, which counts names
        // with the "ttpod_search" ending as TianTian queues.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtTTPodSearchSuffix);
    }

    /**
     * 曲目队列是否为ttpodsearch后缀的搜索队列
     */
    public static boolean isTtpodSearchSuffixQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // ExtTianTianMusicSuffixSearch is "_#~ttpodsearch", which is a different ending from the
        // "ttpod_search" that isTtpodSearchQueue tests.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtTianTianMusicSuffixSearch);
    }

    /**
     * 曲目队列是否为TTDT搜索队列
     */
    public static boolean isTianTianMusicSearchQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtTianTianMusicSearchSuffix);
    }

    /**
     * 曲目队列是否为天天动听
     */
    public static boolean isTianTianMusicQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // A name ending with ExtTianTianMusicSearchSuffix has two more characters after
        // ExtTianTianMusicSuffix, so the first clause rejects it; only isTianTianMusicSearchQueue
        // accepts such a name.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtTianTianMusicSuffix)
                || PlayQueueMatcher.isTtpodSearchQueue(currentPlayQueue);
    }

    /**
     * 曲目队列是否为TuneIn队列
     */
    public static boolean isTuneInQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtTuneRadio);
    }

    /**
     * 曲目队列是否USB
     */
    public static boolean isUsbDiskQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // The whole name must equal the constant, with matching case: "USBDiskQueue" matches, but
        // "USBDiskQueue_1" and "usbdiskqueue" do not.
        return currentPlayQueue.equals(IWiimuPlayQueueType.ExtUSBDiskQueue);
    }

    /**
     * 曲目队列是否为UPnP服务器(忽略大小写)
     */
    public static boolean isUpnpServerQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // Case is ignored, but the whole name must still equal the constant, so "upnpserver"
        // matches and "MyUPnPServer" does not.
        return currentPlayQueue.equalsIgnoreCase(IWiimuPlayQueueType.ExtUpnpServer);
    }


    /**
     * 曲目队列是否是喜马拉雅
     */
    public static boolean isXimalayaQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.ExtXimalaya);
    }

    /**
     * 曲目队列是否是蜻蜓
     */
    public static boolean isQingTingFmQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.EXTQingtingFM);
    }


    /**
     * 曲目队列是否是vTuner
     */
    public static boolean isVTunerQueue(String currentPlayQueue) {
        if (currentPlayQueue == null)
            return false;
        // The test is case-sensitive, so a name ending in "vtuner" returns false.
        return currentPlayQueue.endsWith(IWiimuPlayQueueType.EXTVTUNER);
    }
}
